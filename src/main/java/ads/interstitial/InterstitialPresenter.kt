/*
 * Shows an interstitial from the imported ads SDK behind a loading dialog and maps its full-screen
 * events onto an AdCallback. presentInterstitial either skips straight to the next action, or
 * shows the dialog, optionally registers an AdTimeoutListener and attaches a FullScreenAdCallback.
 * It then posts the show 500 ms later on the main looper. Both classes share the dialog, callback
 * and ad; a normal dismissal and the timeout's cancel each dismiss the dialog, run the next action
 * and unregister the listener.
 */
package ads.interstitial

import analytics.Analytics
import analytics.AppSettings
import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import config.AdConfigManager
import core.AdCallback
import dialog.LoadingDialog
import model.AdError2
import revenue.AdRevenueTracker
import tracking.AdClickTracker
import tracking.AdTimeoutRegistry
import tracking.TimeoutListener

object InterstitialPresenter {

    class FullScreenAdCallback(
        private val loadingDialog: LoadingDialog,
        private val callback: AdCallback,
        private val activity: Activity,
        private val interstitialAd: InterstitialAd,
        private val timeoutListener: TimeoutListener?
    ) : FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            timeoutListener?.let { AdTimeoutRegistry.unregister(it) }
            loadingDialog.safeDismiss()
            // onNextAction2 runs before onAdDismissed, the same order AdTimeoutListener.cancel
            // uses.
            callback.onNextAction2()
            callback.onAdDismissed()
            Analytics.instance.setAdShowing(false)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            loadingDialog.safeDismiss()
            callback.onAdFailed(AdError2(adError))
        }

        override fun onAdClicked() {
            super.onAdClicked()
            callback.onAdClicked3()
            AdClickTracker.recordClick()
            // The click is always counted by AdClickTracker, but it is only sent to Analytics when
            // tracking is enabled in AppSettings.
            if (AppSettings.instance.isTrackingEnabled) {
                Analytics.instance.logAdClick()
            }
            AdRevenueTracker.trackRevenue(activity, interstitialAd.adUnitId)
        }

        override fun onAdImpression() {
            super.onAdImpression()
            callback.onAdImpression2()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            // Paired with setAdShowing(false) on dismissal.
            Analytics.instance.setAdShowing(true)
        }
    }

    class AdTimeoutListener(
        private val callback: AdCallback,
        private val interstitialAd: InterstitialAd,
        private val loadingDialog: LoadingDialog
    ) : TimeoutListener {
        override fun cancel() {
            callback.onNextAction2()
            callback.onAdDismissed()
            // Clearing the SDK callback means later events from this ad no longer reach
            // FullScreenAdCallback, so a late dismissal does not run the next action a second
            // time.
            interstitialAd.fullScreenContentCallback = null
            loadingDialog.safeDismiss()
            AdTimeoutRegistry.unregister(this)
        }

    }

    private fun showAd(interstitialAd: InterstitialAd, activity: Activity) {
        interstitialAd.show(activity)
    }

    fun presentInterstitial(
        activity: Activity,
        interstitialAd: InterstitialAd,
        withTimeout: Boolean,
        callback: AdCallback,
    ) {
        // When ads are skipped, no dialog is created and no listener is registered.
        if (AdConfigManager.instance.shouldSkipAds()) {
            callback.onNextAction2()
            return
        }
        val loadingDialog = LoadingDialog(activity).apply { show() }
        var timeoutListener: TimeoutListener? = null
        if (withTimeout) {
            timeoutListener = AdTimeoutListener(callback, interstitialAd, loadingDialog).also {
                AdTimeoutRegistry.register(it)
            }
        }

        val fullScreenContentCallback = FullScreenAdCallback(loadingDialog, callback, activity, interstitialAd, timeoutListener)
        // The callback is attached before the delayed show so that the showed and impression
        // events reach it.
        interstitialAd.fullScreenContentCallback = fullScreenContentCallback
        Handler(Looper.getMainLooper()).postDelayed({ showAd(interstitialAd, activity) }, 500)
    }
}
