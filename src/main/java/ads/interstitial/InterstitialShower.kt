/*
 * Shows an already loaded AppLovin MAX interstitial and reports each stage of its lifecycle to an
 * AdCallback. When ads are removed or the ad is not ready, the callback only gets onAdFinished and
 * nothing is shown. Otherwise a loading dialog goes up and a listener is installed that dismisses
 * the dialog on hide or display failure and keeps AdStateManager's showing flag in step. showAd is
 * then posted half a second later on the main looper. Revenue and click events go to the revenue
 * and click trackers alongside the callback.
 */
package ads.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import adclick.AdClickTracker
import adconfig.AdConfigManager
import aderror.AdError2
import adformat.AdFormat2
import adstate.AdStateManager
import app.adutil.AdLogger
import callback.AdCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import dialog.LoadingDialog
import revenue.AdRevenueTracker

object InterstitialShower {

    fun showInterstitial(
        activity: Activity,
        interstitialAd: MaxInterstitialAd,
        callback: AdCallback
    ) {
        if (AdConfigManager.getInstance().isAdsRemoved) {
            callback.onAdFinished()
            return
        }

        // The revenue listener is attached before the ready check, so it stays on the ad object
        // even when this call ends without showing it.
        interstitialAd.setRevenueListener { ad -> trackRevenue(activity, ad) }
        if (interstitialAd.isReady) {
            val progressDialog = LoadingDialog(activity)
            progressDialog.show()
            // The listener is set again on every call, so only the callback passed most recently
            // receives this ad's events.
            interstitialAd.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    callback.onAdLoaded()
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    AdLogger
                        .logShowAd(activity, AdFormat2.INTERSTITIAL, interstitialAd.adUnitId)
                    callback.onAdDisplayed()
                    AdStateManager.getInstance().setAdShowing(true)
                }

                // onAdHidden is followed by onAdFinished, and the showing flag set in
                // onAdDisplayed is cleared here.
                override fun onAdHidden(ad: MaxAd) {
                    progressDialog.dismiss()
                    callback.onAdHidden()
                    callback.onAdFinished()
                    AdStateManager.getInstance().setAdShowing(false)
                }

                override fun onAdClicked(ad: MaxAd) {
                    callback.onAdClicked()
                    AdClickTracker.track()
                    AdRevenueTracker.trackClick(activity, interstitialAd.adUnitId)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    callback.onAdLoadFailed(AdError2(error))
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    progressDialog.dismiss()
                    callback.onAdDisplayFailed(AdError2(error))
                }
            })
            // The 500 ms delay means the dialog is already on screen when showAd runs. The dialog
            // is dismissed only from onAdHidden or onAdDisplayFailed.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable {
                showLoadedAd(interstitialAd, activity)
            }, 500L)
        } else {
            callback.onAdFinished()
        }
    }

    private fun trackRevenue(activity: Activity, ad: MaxAd) {
        AdRevenueTracker.trackAdRevenue(activity, ad, AdFormat2.INTERSTITIAL)
    }

    private fun showLoadedAd(interstitialAd: MaxInterstitialAd, activity: Activity) {
        interstitialAd.showAd(activity)
    }
}
