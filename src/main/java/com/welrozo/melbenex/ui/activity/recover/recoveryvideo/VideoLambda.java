package com.welrozo.melbenex.ui.activity.recover.recoveryvideo;

import androidx.compose.ui.d_2;

import ads.nativeui.AdView2;

import ads3.AdsProvider;

import adunit.AdUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q0.l_2;
import q0.o_2;

final class VideoLambda implements Function2 {
    public static final VideoLambda INSTANCE = new VideoLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((l_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Same banner as the album screen, but it shows the recover-select ad slot.
     */
    public final void Content(l_2 composer, int changed) {
        // Nothing changed and recomposition may be skipped
        if ((changed & 3) == 2 && composer.l()) {
            composer.N();
            return;
        }
        if (o_2.H()) {
            o_2.P(840665880, changed, -1, "com.welrozo.melbenex.ui.activity.recover.recoveryvideo.ComposableSingletons$VideoActivityKt.lambda-1.<anonymous> (VideoActivity.kt:165)");
        }
        AdView2.Banner(AdsProvider.INSTANCE.getCollapRecoverSelect(), androidx.compose.foundation.layout.o_2.i(androidx.compose.foundation.layout.o_2.f(d_2.a_5, 0.0f, 1, null), x2.h_2.g(60), 0.0f, 2, null), null, true, AdsProvider.INSTANCE.getConfig().getBackgroundColor(), AdsProvider.INSTANCE.getConfig().getTextColor(), composer, AdUnit.stableFlags | 0xc30, 4);
        if (o_2.H()) {
            o_2.O();
        }
    }
}
