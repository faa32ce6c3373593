/*
 * Routes a loaded interstitial to the presenter that matches what it holds, and turns ad SDK
 * events into the caller's lambdas. showInterstitial and showInterstitialWithCallbacks wrap the
 * lambdas in an InterstitialCallback. Inside the activity's lifecycle scope they pick
 * interstitialAd if present, else maxInterstitialAd, else just run the next action.
 * InterstitialCallback forwards each AdCallback event after calling super and logs impressions
 * through AdLogger. On a failed show it re-enters showInterstitialWithCallbacks with no ad, so the
 * caller's flow still continues.
 */
package ads.interstitial

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.adutil.AdLogger
import core.AdCallback
import core.runOnActivity
import format.AdFormat2
import kotlinx.coroutines.launch
import model.AdError2
import model.LoadedAd

object InterstitialAds {

    /**
     * Keeps withTimeout so that the re-entry in onAdFailed passes on the same timeout setting the
     * original show used.
     */
    class InterstitialCallback(
        private val onNextAction: () -> Unit,
        private val onAdImpression: () -> Unit,
        private val activity: ComponentActivity,
        private val loadedAd: LoadedAd?,
        private val onAdClicked: () -> Unit,
        private val withTimeout: Boolean,
        private val onAdClose: () -> Unit
    ) : AdCallback() {

        override fun onNextAction2() {
            super.onNextAction2()
            onNextAction()
            Log.d("showInterstitialAd", "onNextAction()")
        }

        override fun onAdImpression2() {
            super.onAdImpression2()
            onAdImpression()
            // The impression is logged under the loaded ad's unit id, or under an empty id when
            // the callback was built without an ad.
            AdLogger.logShowAd(activity, AdFormat2.INTERSTITIAL, loadedAd?.adUnitId ?: "")
            Log.d("showInterstitialAd", "onAdImpression()")
        }

        override fun onAdClicked3() {
            super.onAdClicked3()
            onAdClicked()
            Log.d("showInterstitialAd", "onAdClicked()")
        }


        override fun onAdDismissed() {
            super.onAdDismissed()
            onAdClose()
        }

        // Falls back to the caller's next action without showing the same ad again
        override fun onAdFailed(adError: AdError2) {
            super.onAdFailed(adError)
            // A failed show is not retried with the same loadedAd; the caller's next action runs
            // instead.
            activity.lifecycleScope.launch {
                activity.runOnActivity {
                    showInterstitialWithCallbacks(
                        activity = activity,
                        loadedAd = null,
                        withTimeout = withTimeout,
                        onAdClicked = onAdClicked,
                        onAdImpression = onAdImpression,
                        onNextAction = onNextAction,
                        onAdClose = onAdClose,
                    )
                }
            }
        }
    }

    /**
     * No-op defaults for the optional lambdas of showInterstitialWithCallbacks.
     */
    private fun noopNextAction() {}
    private fun noopAdImpression() {}
    private fun noopAdClicked() {}
    private fun noopAdClose() {}


    /**
     * Entry point that fixes withTimeout to false, so InterstitialPresenter registers no
     * AdTimeoutListener for ads shown this way.
     */
    fun showInterstitial(
        activity: ComponentActivity,
        loadedAd: LoadedAd?,
        onAdClicked: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        showInterstitialWithCallbacks(
            activity = activity,
            loadedAd = loadedAd,
            withTimeout = false,
            onAdClicked = onAdClicked,
            onAdImpression = onAdImpression,
            onNextAction = onNextAction,
            onAdClose = onAdClose
        )
    }

    fun showInterstitialWithCallbacks(
        activity: ComponentActivity,
        loadedAd: LoadedAd?,
        withTimeout: Boolean,
        onAdClicked: () -> Unit = ::noopAdClicked,
        onAdImpression: () -> Unit = ::noopAdImpression,
        onNextAction: () -> Unit = ::noopNextAction,
        onAdClose: () -> Unit = ::noopAdClose
    ) {
        val callback = InterstitialCallback(
            onNextAction = onNextAction,
            onAdImpression = onAdImpression,
            activity = activity,
            loadedAd = loadedAd,
            onAdClicked = onAdClicked,
            withTimeout = withTimeout,
            onAdClose = onAdClose,
        )

        // A null loadedAd skips the coroutine and calls the raw onNextAction synchronously,
        // bypassing the callback, so nothing is logged.
        if (loadedAd != null) {
            activity.lifecycleScope.launch {
                activity.runOnActivity {
                    val interstitialAd = loadedAd.interstitialAd
                    val maxInterstitialAd = loadedAd.maxInterstitialAd

                    // interstitialAd takes precedence when both are set; if the LoadedAd holds
                    // neither, the callback's onNextAction2 still moves the caller on.
                    when {
                        interstitialAd != null -> {
                            InterstitialPresenter.presentInterstitial(
                                activity = activity,
                                interstitialAd = interstitialAd,
                                withTimeout = withTimeout,
                                callback = callback,
                            )
                        }
                        maxInterstitialAd != null -> {
                            InterstitialShower.showInterstitial(
                                activity = activity,
                                maxInterstitialAd = maxInterstitialAd,
                                callback = callback
                            )
                        }
                        else -> callback.onNextAction2()
                    }
                }
            }
        } else {
            onNextAction()
        }
    }
}
