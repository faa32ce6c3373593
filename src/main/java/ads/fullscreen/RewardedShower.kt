/*
 * Shows the ad from an app-open fallback result through showAd, with no activity. First it
 * installs a listener that forwards click, impression, next-action and dismiss events to the
 * caller's lambdas.
 */
package ads.fullscreen

internal object RewardedShower {

    fun show(
        result: AppOpenAdResult.AppOpenAdFallback,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        // The listener is assigned before showAd, so it is already in place when the ad starts
        // raising events.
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
        result.ad.showAd()
    }
}
