/*
 * Draws a banner ad inside a Compose composition, using AdsProvider's banner view together with
 * its configured style and size. Compose calls invoke, which unboxes the composer and change flags
 * and hands them to drawContent. drawContent may skip entirely, brackets its work with trace
 * markers while tracing is on, and invoke always returns Unit.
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

final class RestoredFileLambda implements Function2 {

    public static final RestoredFileLambda INSTANCE = new RestoredFileLambda();

    public final void drawContent(Composer composer, int i) {
        // When the low two bits of i equal 2 (e.g. i = 6, since 6 & 3 = 2) and the composer allows
        // skipping, the earlier output is kept and nothing is redrawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Same key as the one RestoredFileComposables registers; every start here is paired with
        // the traceEventEnd after the ad call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    1880362925,
                    i,
                    -1,
                    "com.welrozo.melbenex.ui.activity" +
                            ".ComposableSingletons$RestoredFileActivityKt.lambda-1.<anonymous> " +
                            "(RestoredFileActivity.kt:105)"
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
        // Compose passes the change flags boxed, hence the Number unwrap.
        drawContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
