/*
 * Renders the AdsProvider banner, with its configured style and size, from inside Compose on the
 * settings screen. invoke unwraps the composer and the boxed change flags and forwards them to
 * drawContent, then returns Unit. drawContent can skip when nothing changed, and wraps its work in
 * trace markers when tracing is active.
 */
package com.welrozo.melbenex.ui.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import ads3.AdsProvider;

import app.ads.AdManager;

import ads.nativeui.AdView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SettingLambda implements Function2 {

    public static final SettingLambda INSTANCE = new SettingLambda();

    public final void drawContent(Composer composer, int i) {
        // Skips when i & 3 equals 2 and the composer permits it; for instance i = 2 or i = 10 both
        // give 2, so the prior output stays.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Uses the key SettingComposables registered, and is matched by the traceEventEnd
            // after the ad is shown.
            ComposerKt.traceEventStart(
                    1549060131,
                    i,
                    -1,
                    "com.welrozo.melbenex.ui.activity" +
                            ".ComposableSingletons$SettingActivityKt.lambda-1.<anonymous> " +
                            "(SettingActivity.kt:81)"
            );
        }

        // Banner ad, 60dp high across the full width, with a 0.5dp border.
        AdView2.show(
                AdsProvider.INSTANCE.getBanner(),
                w.f_2.f(

                        androidx.compose.foundation.layout.o_2.i(
                                androidx.compose.foundation.layout.o_2.f(
                                        Modifier.Companion,
                                        0.0F,
                                        1,
                                        null
                                ),
                                x2.h_2.g(60),
                                0.0F,
                                2,
                                null
                        ),
                        x2.h_2.g((float) 0.5),
                        k1.o1_2.b.c(),
                        null,
                        4,
                        null
                ),
                null,
                true,
                AdsProvider.INSTANCE.getConfig().getBannerStyle(),
                AdsProvider.INSTANCE.getConfig().getBannerSize(),
                composer,
                AdManager.$stable | 0xc30,
                4
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument arrives as a boxed Integer carrying the change flags.
        drawContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
