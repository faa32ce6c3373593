/*
 * Loads an anchored adaptive banner into an AdView on the main thread and reports progress through
 * the inherited state values Loading, Ready, Failure and Shown. loadAd checks its gates, then
 * calls loadBanner one or more times inside a single timeout. loadBanner turns the SDK's listener
 * callbacks into one suspending result: the view on success, or an error on failure. computeAdSize
 * and buildAdRequest shape each request, and PaidEventListener passes paid events to revenue
 * tracking, while click and impression callbacks keep calling the caller's lambdas after loading.
 */
package ads

import android.app.Activity
import android.graphics.Insets
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowInsets
import android.view.WindowMetrics
import adformat.AdFormat
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.analytics.FirebaseAnalytics
import adstate.AdState
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import analytics.Analytics
import app.network.ConnectivityChecker
import admodel.AdError2
import adconfig.AdConfigManager
import revenue.AdRevenueTracker

/**
 * enabled decides whether loadBanner sends the collapsible request or a plain one.
 */
class BannerAdUnit(id : String, name : String, private val enabled : Boolean) : AdUnit(id, name) {
    var label : String? = null

    suspend fun loadAd(
        activity: Activity,
        timeout: Long = 30000,
        retries: Int = 0,
        impressionMessage: (String, String) -> Unit = { _: String, _: String -> },
        clickedMessage: (String) -> Unit = {}): Boolean {
        Log.i("BannerAdUnit", "loadAd: $name $id")
        // Any one of these three checks sets Failure and returns false before the SDK is touched.
        if (!allowed || !ConnectivityChecker.isNetworkConnected(activity) || AdConfigManager.getInstance().isAdFree()) {
            Log.i("BannerAdUnit", "loadAd: $name is disabled")
            stateLiveData.value = AdState.Failure
            return false
        }

        // When needsLoad reports no load is needed, this returns true and leaves the state
        // unchanged.
        if (!needsLoad()) {
            Log.i("BannerAdUnit", "loadAd: $name $id doesn't need to be loaded")
            return true
        } else {
            Log.i("BannerAdUnit", "loadAd: $name $id loading")
            stateLiveData.value = AdState.Loading
        }

        // The AdView is built and the state values are set on the main thread, which withContext
        // switches to.
        return withContext(Dispatchers.Main) {
            // The timeout covers all attempts together, not each one: with timeout 30000 and
            // retries 2, up to three loads share 30 seconds. On expiry the pending load is
            // cancelled and result becomes null.
            val result = withTimeoutOrNull(timeout) {
                // Load again up to `retries` times while no banner was returned.
                var retryCount = retries
                var result = loadBanner(activity, impressionMessage, clickedMessage)
                // A retry runs only when no view came back, so the number of attempts is at most
                // retries + 1; the error in the pair's second slot is not read here.
                while (result.first == null && retryCount > 0) {
                    retryCount--
                    result = loadBanner(activity, impressionMessage, clickedMessage)
                }
                return@withTimeoutOrNull result.first
            }

            // On success the view is attached, the load time is recorded and the state becomes
            // Ready; a timeout or a run of failed attempts ends in Failure.
            if (result != null) {
                attachView(result)
                label = activity.toString()
                lastLoadTime = System.currentTimeMillis()
                stateLiveData.value = AdState.Ready
            } else {
                stateLiveData.value = AdState.Failure
            }
            return@withContext result != null
        }
    }

    /**
     * Used only when enabled is true; otherwise loadBanner sends a request with no extras.
     */
    private fun buildAdRequest(): AdRequest {
        val builder = AdRequest.Builder()
        // Request a collapsible banner anchored to the bottom of the screen.
        val extras = Bundle()
        extras.putString("collapsible", "bottom")
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        return builder.build()
    }

    /**
     * Returns the ad width in dp. For example, a 1080 px width with no side insets at density 2.75
     * gives 1080 / 2.75 = 392.7, truncated to 392. On API 30+ the left and right system bar insets
     * are subtracted first; older versions use the full display width.
     */
    private fun computeAdSize(activity: Activity): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val windowMetrics: WindowMetrics
        val windowInsets: WindowInsets
        val bounds: Rect
        val adWidthPixels: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = activity.windowManager.currentWindowMetrics
            windowInsets = windowMetrics.windowInsets
            bounds = windowMetrics.bounds
            val insets: Insets =
                    windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            adWidthPixels = bounds.width() - (insets.left + insets.right)
        } else {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            @Suppress("DEPRECATION") display.getMetrics(outMetrics)
            adWidthPixels = outMetrics.widthPixels
        }
        // The SDK picks the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (adWidthPixels / activity.resources.displayMetrics.density).toInt())
    }

    /**
     * Resumes with (view, null) when the ad loads, or with (null, error) when loading fails or
     * setup throws.
     */
    private suspend fun loadBanner(
        activity: Activity,
        impressionMessage: (String, String) -> Unit,
        clickedMessage: (String) -> Unit) = suspendCancellableCoroutine<Pair<AdView?, AdError2?>> { continuation ->
        try {
            FirebaseAnalytics.getInstance(activity).logEvent("${name}_request", null)
            val adView = AdView(activity)
            attachView(adView)
            adView.adUnitId = id
            adView.adSize = computeAdSize(activity)
            // The listener is set before loadAd is called, so the load callbacks can reach this
            // continuation.
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("BannerAdUnit", "onAdFailedToLoad: ${name} ${id} ${loadAdError.message}")
                    FirebaseAnalytics.getInstance(activity).logEvent("${name}_failed", null)
                    // The continuation is resumed at most once, either here or in onAdLoaded.
                    // Clicks and impressions never resume it.
                    if (continuation.isActive) continuation.resume(Pair(null, AdError2(loadAdError)))
                }

                override fun onAdLoaded() {
                    Log.d("BannerAdUnit", "onAdLoaded ${name} $id")
                    FirebaseAnalytics.getInstance(activity).logEvent("${name}_loaded", null)
                    if (continuation.isActive) continuation.resume(Pair(adView, null))
                }

                override fun onAdClicked() {
                    Log.d("BannerAdUnit", "onAdClicked ${name} $id")
                    FirebaseAnalytics.getInstance(activity).logEvent("${name}_click", null)
                    clickedMessage(id)
                    Analytics.getInstance().logAdClick()
                }

                override fun onAdImpression() {
                    trackImpression(activity, "${id}(Banner)")
                    Log.d("BannerAdUnit", "onAdImpression ${name} $id")
                    FirebaseAnalytics.getInstance(activity).logEvent("${name}_view", null)
                    impressionMessage(id, name)
                    // Shown is set on every impression, which can come after Ready.
                    stateLiveData.value = AdState.Shown
                }

            }
            FirebaseAnalytics.getInstance(activity).logEvent("${name}_request", null)
            val adRequest = if (enabled) buildAdRequest() else AdRequest.Builder().build()
            // The paid listener is attached before the request goes out.
            adView.onPaidEventListener = PaidEventListener(adView, activity)
            adView.loadAd(adRequest)
            // On cancellation, for example by the timeout in loadAd, this handler only logs.
            continuation.invokeOnCancellation {
                Log.e(
                    "BannerAdUnit",
                    "loadAd: $name $id canceled: ${it?.message}"
                )
            }
        } catch (e : Exception) {
            // A setup exception becomes an error result, so loadAd treats it like a failed load
            // and can retry.
            e.printStackTrace()
            continuation.resume(Pair(null, AdError2(e.message)))
        }
    }

    private class PaidEventListener(private val view : AdView, private val activity : Activity) :
            OnPaidEventListener {
        /**
         * valueMicros is the paid amount in micro-units of currency. Revenue is tracked only when
         * the view has a non-null responseInfo.
         */
        override fun onPaidEvent(adValue: AdValue) {
            Log.d("BannerAdUnit", "OnPaidEvent banner:${adValue.valueMicros}")
            view.responseInfo?.let { responseInfo ->
                AdRevenueTracker.trackRevenue(activity, adValue, view.adUnitId, responseInfo, AdFormat.BANNER)
            }
        }
    }
}
