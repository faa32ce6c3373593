/*
 * Shows the ad from an app-open success result on the given activity. First it installs a listener
 * that forwards click, impression, next-action and dismiss events to the caller's lambdas.
 * Impression maps to the moment the full-screen content is shown.
 */
package ads.fullscreen

import android.app.Activity

internal object InterstitialShower {

    fun show(
        activity: Activity,
        result: AppOpenAdResult.AppOpenAdSuccess,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        // The listener is assigned before show is called, so it is already in place when the ad
        // starts raising events.
        result.callbacks.fullScreenAdEventListener = object : FullScreenAdCallbacks() {
            override fun onAdClick() {
                onAdClick.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                onAdImpression.invoke()
            }

            override fun onNextAction() {
                onNextAction.invoke()
            }

            override fun onAdDismissedFullScreenContent() {
                onAdClose.invoke()
            }
        }
        result.ad.show(activity)
    }
}
