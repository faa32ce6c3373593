/*
 * Shows whichever ad a load produced, choosing the interstitial, app-open or interstitial-native
 * path from the AdLoadResult variant and passing the caller's four lambdas into it. The
 * interstitial-native path and the controller interstitial path receive an AdCallback built by
 * createCallbacks, while the other paths take the lambdas directly. A null result shows nothing
 * and continues the flow at once. showInterstitial marks AdDisplayState as showing, then delays
 * the controller call until the activity is resumed.
 */
package ads.appopen

import ads.core.AdCallback
import ads.core.AdsController
import ads.interstitial.InterstitialAds
import ads.model.LoadedAd
import ads.state.AdDisplayState
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import interstitial.InterstitialNativeAd
import com.elrino.firstopen.core.ads.intersnative.SplashInterstitialNativeAdActivity
import firstopen.core.FirstOpenSdk
import kotlinx.coroutines.launch

/**
 * Centralized ad presenter that handles showing different ad types
 * with their respective callbacks in a unified way
 */
object AdPresenter {
    /**
     * Create callbacks forwarding ad events to the given functions
     */
    private fun createCallbacks(
        onAdClicked: () -> Unit,
        onAdImpression: () -> Unit,
        onProceed: () -> Unit,
        onAdDismissed: () -> Unit
    ): AdCallback = object : AdCallback() {

        // Each override runs the base AdCallback behaviour first and then forwards the event to
        // the caller's lambda.
        override fun onAdClicked() {
            super.onAdClicked()
            onAdClicked.invoke()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            onAdDismissed()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            onAdImpression.invoke()
        }

        // The event names differ between the two sides: onAdClosed feeds onAdDismissed, and
        // onNextAction feeds onProceed.
        override fun onNextAction() {
            super.onNextAction()
            onProceed()
        }
    }

    /**
     * Show an ad with standard callback handling
     */
    fun showAd(
        activity: ComponentActivity,
        adType: AdLoadResult?,
        allowInterForNative: Boolean,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        when (adType) {
            is AdLoadResult.AppOpenAdStateLoaded -> {
                // The controller path is taken only when getShowMode() returns 0 and
                // allowInterForNative is true. Any other mode, or a false flag, falls through to
                // InterstitialAds with the same lambdas.
                if (AdsController.getInstance()
                        .getShowMode() == 0 && allowInterForNative
                ) {
                    showInterstitial(
                        activity = activity,
                        interstitialAd = adType.interstitialAd,
                        onAdClicked = onAdClick,
                        onAdImpression = onAdImpression,
                        onNextAction = onNextAction,
                        onAdClose = onAdClose
                    )
                }else{
                    InterstitialAds.showInterstitial(
                        activity = activity,
                        interstitialAd = adType.interstitialAd,
                        onAdClicked = onAdClick,
                        onAdImpression = onAdImpression,
                        onProceed = onNextAction,
                        onAdDismissed = onAdClose
                    )
                }
                // Runs as soon as the show call is issued. On the controller path the ad appears
                // later inside a coroutine, so this log comes before the ad is displayed.
                FirstOpenSdk.logDebug("showInterstitialAd")
            }

            is AdLoadResult.AppOpenAdStateResult -> {
                AppOpenAdFlow.showAppOpenAd(
                    activity = activity,
                    appOpenAd = adType.appOpenAd,
                    onAdClicked = onAdClick,
                    onAdImpression = onAdImpression,
                    onProceed = onNextAction,
                    onAdDismissed = onAdClose
                )
                FirstOpenSdk.logDebug("showAppOpenAd")
            }

            is AdLoadResult.AppOpenAdStateBackup -> {
                // A backup result that carries no activity class of its own opens
                // SplashInterstitialNativeAdActivity.
                val intentClass =
                    adType.intentClass ?: SplashInterstitialNativeAdActivity::class.java
                InterstitialNativeAd.show(
                    activity = activity,
                    interNative = adType.interNativeAd,
                    intentClass = intentClass,
                    sumoAdCallback = createCallbacks(
                        onAdClick,
                        onAdImpression,
                        onNextAction,
                        onAdClose
                    )
                )
            }

            // No ad was loaded, so the flow moves on immediately and no click, impression or close
            // callback fires.
            null -> {
                onNextAction.invoke()
            }
        }
    }

    /**
     * Returns at once, and the ad request happens asynchronously after the resume, so callers
     * learn what happened only through the lambdas.
     */
    fun showInterstitial(
        activity: ComponentActivity,
        interstitialAd: LoadedAd,
        onAdClicked: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        // Set synchronously before the coroutine starts, so the state already reads true while the
        // call waits for the activity to resume.
        AdDisplayState.getInstance().setAdShowing(true)
        // Use activity's lifecycle scope - automatically cancels when Activity is destroyed
        activity.lifecycleScope.launch {
            // Wait for Activity to reach RESUMED state before showing ad
            activity.whenResumed {
                // Activity is now resumed - show ad
                AdsController.getInstance().showInterstitial(
                    activity,
                    interstitialAd,
                    createCallbacks(
                        onAdClicked = onAdClicked,
                        onAdImpression = onAdImpression,
                        onProceed = onNextAction,
                        onAdDismissed = onAdClose
                    )
                )
            }
        }
    }
}
