/*
 * Manages one native ad slot. loadNativeAdCoroutine requests an ad through AdConfig, retrying
 * inside one timeout, stores the result, and sets the state to Loading and then to Ready or
 * Failure. The listener built for each request stays active after loading, so later clicks and
 * impressions log analytics, call the caller's callbacks and set the state to Shown. The stored ad
 * is read back through content() and its aliases.
 */
package ads

import android.app.Activity
import android.util.Log
import app.ads3.NativeAdListeners
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import adstate.AdState
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import admanager.AdConfig
import admodel.AdError2 as AdError
import admodel.NativeAd2

class NativeAdUnit(id: String, name : String) : AdUnit(id, name) {
    /**
     * Cleared by reset(); isShown returns it.
     */
    private var shown = false
    override fun reset() {
        shown = false
    }

    /**
     * Casts the value that AdUnit stores as loaded. The three methods below return the same value.
     */
    fun content(): NativeAd2? = loaded as NativeAd2?
    fun getAd(): NativeAd2? = content()
    fun getData(): NativeAd2? = content()
    fun getContent(): NativeAd2? = content()

    fun isShown(): Boolean {
        return shown
    }

    /**
     * Resumes once with either the ad or the error. onClick and onImpression are called later by
     * the same listener, after this function has returned.
     */
    private suspend fun loadNativeAdInternal(
        activity: Activity,
        onImpression: (String, String) -> Unit,
        onClick: (String) -> Unit
    ): Pair<NativeAd2?, AdError?> {
        return suspendCancellableCoroutine { cont ->
            FirebaseAnalytics.getInstance(activity).logEvent("${pre}_request", null)
            AdConfig.instance().loadNative(
                context = activity,
                id = id,
                layoutId = 0,
                listener = NativeAdListeners.createNativeAdListener(
                    onNativeAdLoaded = {
                        Log.i("NativeAdUnit", "loadAd: $pre $id onNativeAdLoaded")
                        FirebaseAnalytics.getInstance(activity).logEvent("${pre}_loaded", null)
                        cont.resume(Pair(it, null))
                    },
                    onAdFailedToLoad = {
                        Log.e(
                            "NativeAdUnit",
                            "loadAd: $pre $id onAdFailedToLoad: ${it?.message}"
                        )
                        FirebaseAnalytics.getInstance(activity).logEvent("${pre}_failed", null)
                        cont.resume(Pair(null, it))
                    },
                    onAdClicked = {
                        Log.i("NativeAdUnit", "onAdClicked $pre $id")
                        FirebaseAnalytics.getInstance(activity).logEvent("${pre}_click", null)
                        onClick(id)
                    },
                    onAdImpression = {
                        trackScreen(activity, "${id}(Native)")
                        Log.i("NativeAdUnit", "onAdImpression $pre $id")
                        FirebaseAnalytics.getInstance(activity).logEvent("${pre}_view", null)
                        onImpression(id, pre)
                        stateLiveData.value = AdState.Shown
                    }
                ))
                // Cancellation, for example by the timeout, is only logged.
                cont.invokeOnCancellation {
                    Log.e("NativeAdUnit", "loadAd: $pre $id canceled: ${it?.message}")
                }
            }
        }

    suspend fun loadNativeAdCoroutine(
        activity: Activity,
        timeout: Long = 30000,
        retries: Int = 0,
        onImpression: (String, String) -> Unit = { _, _ -> },
        onClick: (String) -> Unit
    ): Boolean {
        Log.i("NativeAdUnit", "loadAd: $pre $id")

        // A disabled unit is also moved to Failure, unlike the needsLoad case below, which leaves
        // the state unchanged.
        if (!isEnabled()) {
            Log.i("NativeAdUnit", "loadAd: $pre $id is disabled")
            stateLiveData.value = AdState.Failure
            return false
        }

        if (!needsLoad()) {
            Log.i("NativeAdUnit", "loadAd: $pre $id doesn't need to be loaded")
            return true
        }

        Log.i("NativeAdUnit", "loadAd: $pre $id loading")
        stateLiveData.value = AdState.Loading

        var clicked =false

        // The timeout spans every attempt. With retries = 1 and the 30000 ms default, a second
        // request still pending when time runs out yields null, and the state becomes Failure.
        val loadedAd = withTimeoutOrNull(timeout) {
            var retryCount = retries

            // Used only for the first attempt. On impression, it copies the NativeAd of whatever
            // is currently loaded into the companion field, then forwards the call.
            val onImpressionCallback = { id1: String, pre1: String ->
                nativeAd = (loaded as NativeAd2?)?.nativeAd
                onImpression(id1, pre1)
            }

            // Passed as the first attempt's click handler. It sets clicked and forwards the id to
            // onClick.
            val onFailCallback = { s: String ->
                clicked = true
                onClick(s)
            }
            var result = loadNativeAdInternal(activity, onImpressionCallback, onFailCallback)

            // Retries pass the caller's callbacks as they are
            while (result.first == null && retryCount > 0) {
                result = loadNativeAdInternal(activity, onImpression, onClick)
                retryCount--
            }

            result.first
        }

        var success = false
        // The ad and its load time are stored before Ready is published.
        if (loadedAd != null) {
            setLoaded(loadedAd)
            setLoadedTime(System.currentTimeMillis())
            stateLiveData.value = AdState.Ready
            success = true
        } else {
            stateLiveData.value = AdState.Failure
        }

        return success
    }

    companion object {
        /**
         * Shared by all NativeAdUnit instances, so the latest first-attempt impression from any
         * unit overwrites it.
         */
        var nativeAd: NativeAd? = null
    }
}
