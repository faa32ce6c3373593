/*
 * Shows a splash interstitial native ad and tints the activity to match it. When the ad helper's
 * state first becomes Ready, the background colour of the first NativeAdView in the ad frame is
 * applied to the activity. The window colour is set from the SDK's shown flag at creation and
 * again on each focus change.
 */
package com.elrino.firstopen.core.ads.intersnative

import adstate.AdState
import app.ads.NativeAdGroup
import com.trustedapp.photo.video.recovery.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.talmezo.AppSettings
import com.ads.control.ads.interstitial.nativead.InterstitialNativeAdActivity
import com.google.android.gms.ads.nativead.NativeAdView
import firstopen.core.FirstOpenSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext
import utils.WindowUtils

open class SplashInterstitialNativeAdActivity : InterstitialNativeAdActivity() {

    /**
     * The close delay is read from the shared app settings on each call, not cached here.
     */
    override fun getCloseDelayMillis(): Long = AppSettings.getInstance().getInterstitialDelay()

    override fun collectAdState(nativeAdHelper: NativeAdGroup) {
        // take(1) means only the first Ready emission recolours the activity; later Ready states
        // are ignored, and the collection ends with the lifecycle scope.
        nativeAdHelper.state
            .filter { it == AdState.Ready }
            .take(1)
            .onEach {
                withContext(Dispatchers.Main) {
                    // Match the activity colour to the background of the loaded native ad
                    val frameLayout = findViewById<FrameLayout>(R.id.frInterstitialNativeAds)

                    val nativeAdView = frameLayout?.children
                        ?.filterIsInstance<NativeAdView>()
                        ?.firstOrNull()

                    // Only a plain ColorDrawable background is read, so a gradient, an image, no
                    // background or no NativeAdView all fall back to white.
                    val background = nativeAdView
                        ?.background as? ColorDrawable

                    val backgroundColor = background?.color ?: Color.WHITE

                    WindowUtils.setActivityColor(this@SplashInterstitialNativeAdActivity, backgroundColor)
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        WindowUtils.setWindowColor(window, FirstOpenSdk.interstitialShown)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window colour is set before super.onCreate, so it is already in place when the base
        // activity's creation code runs.
        WindowUtils.setWindowColor(window, FirstOpenSdk.interstitialShown)
        super.onCreate(savedInstanceState)
    }
}
