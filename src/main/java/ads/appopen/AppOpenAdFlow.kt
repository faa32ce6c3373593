/*
 * Single entry point that passes an app-open result and its four callbacks, unchanged and in
 * order, to AppOpenAds.instance.showAppOpenAd.
 */
package ads.appopen

import androidx.activity.ComponentActivity
import ads.fullscreen.AppOpenAdResult
import ads.interstitial.AppOpenAds

object AppOpenAdFlow {
    fun showAppOpenAd(
        activity: ComponentActivity,
        appOpenResult: AppOpenAdResult,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit,
    ) {
        AppOpenAds.instance.showAppOpenAd(
            activity,
            appOpenResult,
            onAdClick,
            onAdImpression,
            onNextAction,
            onAdClose,
        )
    }
}
