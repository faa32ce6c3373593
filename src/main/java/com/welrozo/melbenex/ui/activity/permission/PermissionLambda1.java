/*
 * Composable body that builds a modifier from Modifier.Companion and h_2.g(8), takes the native ad
 * state from AdsProvider, and passes both to NativeViewKt.showNativeAd. The call also gets three
 * layout resources and a remembered Function0 that returns true. Its key 175245925 matches the one
 * PermissionComposableSingletons registers.
 */
package com.welrozo.melbenex.ui.activity.permission;

import androidx.compose.ui.Modifier;

import ads.NativeAdState;

import app.nativead.NativeViewKt;

import ads3.AdsProvider;

import com.trustedapp.photo.video.recovery.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q0.l_2;
import q0.o_2;

import x2.h_2;

final class PermissionLambda1 implements Function2 {
    public static final PermissionLambda1 INSTANCE = new PermissionLambda1();

    /**
     * Body of the remembered Function0; it takes no input and yields true on every call.
     */
    private static final boolean alwaysTrue() {
        return true;
    }

    public final void renderContent(l_2 composer, int changed) {
        // The body is skipped only when (changed & 3) == 2 and composer.l() is true: changed = 6
        // gives 6 & 3 = 2 and defers to l(), while changed = 7 gives 3 and renders.
        if ((changed & 3) != 2 || !composer.l()) {
            if (o_2.H()) {
                o_2.P(175245925, changed, -1, "com.welrozo.melbenex.ui.activity.permission.ComposableSingletons$PermissionActivityKt.lambda-1.<anonymous> (PermissionActivity.kt:74)");
            }

            Modifier modifier = androidx.compose.foundation.layout.l_2.h(androidx.compose.foundation.layout.o_2.f(Modifier.Companion, 0.0F, 1, null), h_2.g(8));
            NativeAdState adState = AdsProvider.INSTANCE.getNativePermission();
            Integer facebookLayout = R.layout.native_large_facebook;
            composer.X(-1994904877);
            Object remembered = composer.F();
            // Only when F() returns the l_2.a.a() value is a new Function0 built and passed to
            // composer.v; otherwise the object F() returned is used as it is.
            if (remembered == l_2.a.a()) {
                remembered = (Function0) (() -> {
                    return alwaysTrue();
                });
                composer.v(remembered);
            }

            composer.R();
            NativeViewKt.showNativeAd(modifier, adState, R.layout.native_large, facebookLayout, R.layout.native_ads_with_media_shimmer, 0L, 0, true, (Function0) remembered, true, true, composer, NativeAdState.$stable << 3 | 0x36c06d86, 6, 96);
            if (o_2.H()) {
                o_2.O();
            }
        } else {
            composer.N();
        }

    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A changed argument that is not a Number makes this cast throw ClassCastException.
        this.renderContent((l_2) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
