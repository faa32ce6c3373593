/*
 * Composable body that calls AdView2.showAd with the ad from AdsProvider's getCollapRecoverResult.
 * It also passes a modifier chain built from Modifier.Companion and h_2.g(60), and the primary and
 * secondary styles read from AdsProvider's config.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryaudio;

import androidx.compose.ui.Modifier;

import ads.nativeui.AdView2;

import app.ads.AdManager;

import ads3.AdsProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q0.l_2;
import q0.o_2;

import x2.h_2;

final class AlbumAudioLambda1 implements Function2 {
    public static final AlbumAudioLambda1 INSTANCE = new AlbumAudioLambda1();

    public final void renderContent(l_2 composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and composer.l() is
        // true; for example, changed = 2 checks l(), while changed = 1 renders at once.
        if ((changed & 3) != 2 || !composer.l()) {
            if (o_2.H()) {
                o_2.P(-588296448, changed, -1, "com.welrozo.melbenex.ui.activity.recover.recoveryaudio.ComposableSingletons$AlbumAudioActivityKt.lambda-1.<anonymous> (AlbumAudioActivity.kt:81)");
            }

            AdsProvider adsProvider = AdsProvider.INSTANCE;
            AdView2.showAd(adsProvider.getCollapRecoverResult(), androidx.compose.foundation.layout.o_2.i(androidx.compose.foundation.layout.o_2.f(Modifier.Companion, 0.0F, 1, null), h_2.g(60), 0.0F, 2, null), null, true, adsProvider.getConfig().getPrimaryStyle(), adsProvider.getConfig().getSecondaryStyle(), composer, AdManager.$stable | 3120, 4);
            if (o_2.H()) {
                o_2.O();
            }
        } else {
            composer.N();
        }

    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument must be a Number, or the cast throws ClassCastException.
        this.renderContent((l_2) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
