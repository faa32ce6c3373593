/*
 * Wraps one interstitial ad slot. ensureLoaded fetches an ad through AdConfig, retrying within a
 * single time budget, stores it with its load time, and moves the unit's state to Loading and then
 * to Ready or Failure. showAd acts on that state: it hands the stored ad to AdConfig only when the
 * state is Ready, and otherwise calls onNextAction. Show-time events pass through private helpers
 * that log analytics, mark the unit Shown on impression, and store the ad again if showing fails.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads3.InterstitialListeners
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import adstate.AdState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import admanager.AdConfig
import admodel.AdError2 as AdError
import admodel.LoadedAd

class InterstitialAdUnit(id: String, name: String): AdUnit(id, name) {
    /**
     * Turns the callback-based loader into a suspend call that resumes once. It returns the ad
     * with a null error on success, or a null ad with the error on failure, so callers check
     * result.first to decide whether to retry.
     */
    private suspend fun requestAd(context: Context): Pair<LoadedAd?, AdError?> {
        return suspendCancellableCoroutine { cont ->
            FirebaseAnalytics.getInstance(context).logEvent("${pre}_request", null)
            AdConfig.instance().loadInterstitial(
                context = context,
                id = id,
                listener = InterstitialListeners.createInterstitialLoadListener(
                onInterstitialLoad = {
                    Log.i("InterstitialAdUnit", "loadAd: $pre $id onInterstitialLoad")
                    FirebaseAnalytics.getInstance(context).logEvent("${pre}_loaded", null)
                    cont.resume(Pair(it, null))
                },
                onAdFailedToLoad = {
                    Log.e(
                        "InterstitialAdUnit",
                        "loadAd: $pre $id onAdFailedToLoad: ${it?.message}"
                    )
                    FirebaseAnalytics.getInstance(context).logEvent("${pre}_failed", null)
                    cont.resume(Pair(null, it))
                }
            ))

            // This handler only logs the cancellation, for example when the timeout in
            // ensureLoaded expires.
            cont.invokeOnCancellation {
                Log.e("InterstitialAdUnit", "loadAd: $pre $id cancelled: ${it?.message}")
            }
        }
    }

    /**
     * The timeout covers all attempts together. With retries = 2, up to three requests run; if the
     * 30000 ms default runs out during the second, the result is null, the state becomes Failure
     * and false is returned.
     */
    suspend fun ensureLoaded(
        context: Context, timeout: Long = 30000, retries: Int = 0
    ): Boolean {
        Log.i("InterstitialAdUnit", "loadAd $pre $id")
        if (!isEnabled()) {
            Log.i("InterstitialAdUnit", "loadAd: $pre $id is disabled")
            return false
        }

        // When needsLoad is false, the existing ad counts as success and the state is left
        // unchanged.
        if (!needsLoad()) {
            Log.i("InterstitialAdUnit", "loadAd: $pre $id doesn't need to be loaded")
            return true
        }

        Log.i("InterstitialAdUnit", "loadAd: $pre $id loading")

        // The state changes, the stored ad and the suspended load requests all run on the main
        // dispatcher.
        return withContext(Dispatchers.Main) {
            stateLiveData.value = AdState.Loading
            val loadedAd = withTimeoutOrNull(timeout) {
                var retryCount = retries
                var result = requestAd(context)

                // Only a missing ad triggers another attempt; the error half of the pair is never
                // inspected.
                while (result.first == null && retryCount > 0) {
                    result = requestAd(context)
                    retryCount--
                }

                result.first
            }

            // The ad and its load time are stored before Ready is published, so anything reacting
            // to Ready finds them already set.
            if (loadedAd != null) {
                setLoaded(loadedAd)
                setLoadedTime(System.currentTimeMillis())
                stateLiveData.value = AdState.Ready
            } else {
                stateLiveData.value = AdState.Failure
            }

            loadedAd != null
        }
    }


    /**
     * Runs on the impression event. Marking the unit Shown makes later showAd calls go straight to
     * onNextAction.
     */
    private fun reportImpression(
        unit: InterstitialAdUnit, activity: Activity, callback: () -> Unit
    ) {
        unit.trackScreen(activity, "${unit.id}(Banner)")
        FirebaseAnalytics.getInstance(activity).logEvent("${unit.pre}_view", null)
        unit.stateLiveData.value = AdState.Shown
        callback()
    }

    private fun reportClick(
        activity: Activity, unit: InterstitialAdUnit, callback: () -> Unit
    ) {
        FirebaseAnalytics.getInstance(activity).logEvent("${unit.pre}_click", null)
        callback()
    }

    /**
     * The ad captured before the show call is wrapped in a new LoadedAd and stored again, so the
     * unit still holds it after a failed show; the state is not changed.
     */
    private fun onShowFailed(
        onAdFailedToShow: (AdError?) -> Unit,
        unit: InterstitialAdUnit,
        ad: InterstitialAd?,
        it: AdError?
    ) {
        onAdFailedToShow(it)
        unit.setLoaded(LoadedAd(ad))
    }

    fun showAd(
        activity: Activity,
        onAdClosed: () -> Unit,
        onNextAction: () -> Unit,
        onInterstitialShow: () -> Unit,
        onAdFailedToShow: (AdError?) -> Unit,
        onAdImpression: () -> Unit,
        onAdClicked: () -> Unit
    ) {
        Log.d("InterstitialAdUnit", "showAd: $pre $id")

        if (!isEnabled()) {
            Log.e("InterstitialAdUnit", "showAd: $pre $id is disabled")
            onNextAction()
            return
        }

        // Every state other than Ready ends in onNextAction, so the caller's flow continues when
        // no ad can appear.
        when (state) {
            AdState.None, AdState.Loading -> {
                Log.e("InterstitialAdUnit", "showAd: $pre $id not ready")
                onNextAction()
            }

            AdState.Ready -> {
                val ad: InterstitialAd? = (loaded as LoadedAd?)?.ad
                AdConfig.instance().showInterstitial(
                    activity,
                    loaded as LoadedAd?, InterstitialListeners.createInterstitialShowListener(
                        onAdClosed = onAdClosed,
                        onNextAction = onNextAction,
                        onInterstitialShow = onInterstitialShow,
                        onAdFailedToShow = { onShowFailed(onAdFailedToShow, this, ad, it) },
                        onAdImpression = { reportImpression(this, activity, onAdImpression) },
                        onAdClicked = { reportClick(activity, this, onAdClicked) }
                    )
                )
            }

            AdState.Shown -> {
                Log.e("InterstitialAdUnit", "showAd: $pre $id already shown")
                onNextAction()
            }

            AdState.Failure -> {
                Log.e("InterstitialAdUnit", "showAd: $pre $id failed to load")
                onNextAction()
            }
        }
    }
}
