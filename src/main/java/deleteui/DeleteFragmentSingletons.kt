/*
 * Holds four composable content lambdas as single shared values. Three of them draw a drawable
 * resource as an icon with a tint and no content description. The fourth shows a native ad only
 * when ads are enabled. Because they are vals in an object, each lambda is created once and the
 * same instance is reused.
 */
package deleteui

import ads.nativeui.NativeAdContent
import ads3.AdsProvider
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.FeatureFlags
import com.welrozo.melbenex.databinding.NativeAdsWithMediaBinding
import com.welrozo.melbenex.databinding.NativeAdsWithMediaFacebookBinding
import com.trustedapp.photo.video.recovery.R
import h2.c_2
import k1.o1_2
import k1.q1_2
import n0.v_2

/**
 * Composable content lambdas used by DeleteFragment.
 */
internal object DeleteFragmentSingletons {

    /**
     * Unlike the back and home icons, which share the same tint call, this one is tinted with a
     * fixed color literal.
     */
    val closeIconLambda: @Composable () -> Unit = {
        v_2.a(
            painter = c_2.c(R.drawable.ic_close_clean),
            contentDescription = null,
            tint = q1_2.d(0xFF888888)
        )
    }

    val backIconLambda: @Composable () -> Unit = {
        v_2.a(
            painter = c_2.c(R.drawable.icon_back),
            contentDescription = null,
            tint = o1_2.b.a()
        )
    }

    val homeIconLambda: @Composable () -> Unit = {
        v_2.a(
            painter = c_2.c(R.drawable.ic_home),
            contentDescription = null,
            tint = o1_2.b.a()
        )
    }

    /**
     * The flag is checked each time this lambda composes, so when it is false nothing is emitted
     * at all.
     */
    val nativeAdsLambda: @Composable () -> Unit = {
        if (FeatureFlags.isAdEnabled()) {
            // Both binding inflaters are passed in, and NativeAdContent decides which layout to
            // use for the ad it is given.
            NativeAdContent(
                nativeAd = AdsProvider.getNativeCleanResult(),
                mediaInflate = NativeAdsWithMediaBinding::inflate,
                adInflate = NativeAdsWithMediaFacebookBinding::inflate,
                modifier = o_2.f(Modifier),
            )
        }
    }
}
