/*
 * Shows a preloaded native ad full-screen as an interstitial, looked up by a string key that the
 * companion's launch passes through the intent. launch stores the caller's callback in
 * InterstitialNativeAdManager. onCreate then loads the ad group and waits for Ready or Failure
 * before rendering into the container over the shimmer. Once the ad is Ready, the status bar is
 * tinted to the ad's background, and a countdown runs before the close button appears. finish only
 * goes through after the countdown, firing onAdClosed and onAdFinished once and then clearing the
 * stored callback.
 */
package com.ads.control.ads.interstitial.nativead

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import adcore.AdConfig
import adstate.AdState
import app.ads.NativeAdGroup
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.trustedapp.photo.video.recovery.R
import analytics.Analytics
import com.ads.control.funtion.AdCallback

open class InterstitialNativeAdActivity : ComponentActivity() {
    companion object {

        private const val EXTRA_AD_PRELOAD_KEY = "NATIVE_PRELOAD_KEY"
        /**
         * Shared by every instance through the companion; subclasses change the delay by
         * overriding getCloseDelayMillis instead.
         */
        private var closeDelayMillis = 5000L

        /**
         * The callback is stored before the lookup. If no group exists for the key, no activity
         * starts and the callback gets onAdClosed then onAdFinished straight away.
         */
        fun launch(activity: Activity, cls: Class<*>?, key: String, callback: AdCallback) {
            val nativeAdPreload = InterstitialNativeAdManager.getAdConfig(key)
            InterstitialNativeAdManager.setCallback(key, callback)
            if (nativeAdPreload != null) {
                // A null cls falls back to this class; any subclass passed in receives the same
                // extra.
                val intent = cls?.let { Intent(activity, it) } ?: Intent(
                    activity, InterstitialNativeAdActivity::class.java
                )
                intent.putExtra(EXTRA_AD_PRELOAD_KEY, key)
                activity.startActivity(intent)
            } else {
                callback.onAdClosed()
                callback.onAdFinished()
            }
        }
    }

    /**
     * The !! throws if the activity was started without the extra, that is, not through launch.
     */
    protected val preloadKey: String by lazy { intent.getStringExtra(EXTRA_AD_PRELOAD_KEY)!! }
    protected val adConfig: NativeAdGroup? by lazy {
        InterstitialNativeAdManager.getAdConfig(preloadKey)
    }

    @LayoutRes
    open fun getLayoutResId(): Int = R.layout.activity_interstitial_native_ad

    /**
     * Delay before showing the native ad close button.
     */
    open fun getCloseDelayMillis(): Long = closeDelayMillis

    /**
     * Reset in onCreate; every remaining-time check measures from this moment.
     */
    private var openedAtMillis: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())

        openedAtMillis = System.currentTimeMillis()

        val frInterstitialNativeAds = findViewById<FrameLayout?>(R.id.frInterstitialNativeAds)
        val shimmerContainerNative = findViewById<ShimmerFrameLayout?>(R.id.shimmer_container_native)
        val ivInterstitialNativeClose = findViewById<View?>(R.id.iconInterstitialNativeClose)

        // A layout supplied through getLayoutResId must contain all three ids, or onCreate throws
        // IllegalArgumentException here.
        requireNotNull(frInterstitialNativeAds) {
            "The view is required to display the interstitial native ad with id R.id.frInterstitialNativeAds"
        }
        requireNotNull(shimmerContainerNative) {
            "The view is required to display the interstitial native ad with id R.id.shimmer_container_native"
        }
        requireNotNull(ivInterstitialNativeClose) {
            "The view is required to display the interstitial native ad with id R.id.iconInterstitialNativeClose"
        }

        val adConfig = this.adConfig
        if (adConfig == null) {
            closeActivity()
            return
        }
        // The tap goes through the overridden finish, so it does nothing until the countdown is
        // over.
        ivInterstitialNativeClose.setOnClickListener { finish() }

        // The key's placement shows the ad it preloaded (or loads one) in the container, in place of
        // the shimmer.
        adConfig.load(this)
        lifecycleScope.launch {
            // Suspends until the first Ready or Failure. showNativeAd is still called on Failure,
            // when the ad unit's content may be null.
            adConfig.state.first { it == AdState.Ready || it == AdState.Failure }
            AdConfig.getInstance().showNativeAd(
                this@InterstitialNativeAdActivity, adConfig.getAdUnit(this@InterstitialNativeAdActivity)?.content(),
                frInterstitialNativeAds, shimmerContainerNative
            )
        }
        collectAdState(adConfig)

        // startCountdown only launches its own ticker and returns. waitCloseDelay then suspends
        // for the whole delay before the button is revealed.
        lifecycleScope.launch {
            startCountdown()
            waitCloseDelay()
            showCloseButton()
        }
    }

    override fun finish() {
        // Calls made while time remains are dropped. Clearing the callback after super.finish
        // keeps a second finish from firing it again.
        if (isCountdownFinished()) {
            InterstitialNativeAdManager.getCallback(preloadKey)?.let { callback ->
                callback.onAdClosed()
                callback.onAdFinished()
            }
            super.finish()
            InterstitialNativeAdManager.setCallback(preloadKey, null)
        }
    }

    protected open fun closeActivity() {
        finish()
    }

    /**
     * Example with a 5000 ms delay: after 3600 ms, 1400 ms remain, which is 1.4 and rounds to 1.
     * After 4600 ms, 0.4 rounds to 0, so the countdown counts as finished up to half a second
     * early.
     */
    private fun remainingSeconds(): Int {
        val elapsed = System.currentTimeMillis() - openedAtMillis
        val remaining = getCloseDelayMillis() - elapsed
        return (remaining / 1000f).roundToInt()
    }

    protected open fun isCountdownFinished(): Boolean = remainingSeconds() <= 0

    private fun isDarkColor(color: Int): Boolean {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)

        // Weighted luma scaled to 0..1. White gives 1.0 (not dark); pure blue (0,0,255) gives
        // 0.114, so 1 - 0.114 ≥ 0.5 and it counts as dark.
        val brightness = (0.299 * r + 0.587 * g + 0.114 * b) / 255

        return (1 - brightness) >= 0.5
    }

    private fun isLightColor(color: Int): Boolean = !isDarkColor(color)

    /**
     * take(1) reacts only to the first Ready. The colour comes from the first NativeAdView child's
     * background, and white is used when that is not a plain ColorDrawable.
     */
    protected open fun collectAdState(nativeAdHelper: NativeAdGroup) {
        nativeAdHelper.state
            .filter { it == AdState.Ready }
            .take(1)
            .onEach {
                withContext(Dispatchers.Main) {
                    val nativeAdView = findViewById<FrameLayout>(R.id.frInterstitialNativeAds)
                        ?.children
                        ?.filterIsInstance<NativeAdView>()
                        ?.firstOrNull()
                    val color = (nativeAdView?.background as? ColorDrawable)?.color ?: Color.WHITE
                    setStatusBarColorCompat(color)
                }
            }
            .launchIn(lifecycleScope)
    }

    protected open fun startCountdown() {
        val tvInterstitialCountdown = findViewById<View?>(R.id.tvInterstitialCountdown)
        // Without a TextView under this id, no countdown is shown, but the close button is still
        // hidden below.
        if (tvInterstitialCountdown is TextView) {
            tvInterstitialCountdown.visibility = View.VISIBLE
            lifecycleScope.launch {
                // Ticks once a second with the rounded remaining seconds, then clears and hides
                // the label.
                while (!isCountdownFinished()) {
                    tvInterstitialCountdown.text =
                        getString(R.string.interstitial_countdown, remainingSeconds())
                    delay(1_000L)
                }
                tvInterstitialCountdown.text = ""
                tvInterstitialCountdown.visibility = View.GONE
            }
        }
        val ivInterstitialNativeClose = findViewById<View?>(R.id.iconInterstitialNativeClose)
        ivInterstitialNativeClose?.visibility = View.GONE
    }

    protected open fun showCloseButton() {
        val ivInterstitialNativeClose = findViewById<View?>(R.id.iconInterstitialNativeClose)
        ivInterstitialNativeClose?.visibility = View.VISIBLE
    }

    /**
     * Measured from the call, not from openedAtMillis, so the button can appear slightly after
     * finish starts accepting calls.
     */
    protected suspend fun waitCloseDelay() {
        delay(getCloseDelayMillis())
    }

    private fun setStatusBarColorCompat(color: Int) {
        // Skips redundant updates. Light backgrounds get dark status-bar icons through
        // isAppearanceLightStatusBars.
        if (window.statusBarColor == color) return
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = isLightColor(color)
    }

    override fun onStart() {
        super.onStart()
        // A full-screen ad covers the app: no resume ad meanwhile.
        Analytics.getInstance().setAdShowing(true)
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop, pairing with onStart, so the flag only holds while this screen is
        // visible.
        Analytics.getInstance().setAdShowing(false)
    }


}
