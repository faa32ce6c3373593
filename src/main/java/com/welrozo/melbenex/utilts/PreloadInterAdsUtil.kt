/*
 * Preloads the select-file interstitial into App.getInstance().storageCommon.interSelectFile and
 * later shows it on a throttled cadence. loadInterSelectFile should run ahead of
 * showInterSelectFile, because the show path only uses whatever the shared slot holds. If the slot
 * is empty, it just runs the caller's next action. The counter lives in the companion object, so
 * the cadence is shared by every caller for the life of the process.
 */
package com.welrozo.melbenex.utilts

import android.content.Context
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.billing.AppPurchase
import com.welrozo.melbenex.App

class PreloadInterAdsUtil {

    companion object {

        const val DEFAULT_FIRST_STEP_OPEN = 0

        /**
         * Returns silently for buyers, with the switch off, offline, or without consent. Unlike
         * the other helpers, there is no fail signal.
         */
        fun loadInterSelectFile(context: Context) {
            if (AppPurchase.getInstance()
                    .isPurchased(context) ||!AdsUtil.isShowInterstitialSelectFile || !Utils.isNetworkConnected(
                    context
                ) || !AperoAd.getInstance().getConsentResult(context)
            ) {
                return
            }
            loadInterSelectFileOld(context)
        }

        private fun loadInterSelectFileOld(activity: Context) {
            // A new load starts only when the slot is empty or not ready, so a ready ad is never
            // replaced.
            if (App.getInstance().storageCommon.interSelectFile == null
                || App.getInstance().storageCommon.interSelectFile.isNotReady
            ) {
                App.getInstance().storageCommon.interSelectFile =
                    AperoAd.getInstance()
                        .getInterstitialAds(activity, RemoteUtil.changeIdInterstitialSelectFile)
            }
        }

        fun showInterSelectFile(
            context: Context,
            onNextAction: () -> Unit
        ) {
            showInterSelectFileOld(context, onNextAction)
        }

        var countShowInterOpenFile = DEFAULT_FIRST_STEP_OPEN

        private fun showInterSelectFileOld(
            activity: Context,
            nextAction: () -> Unit
        ) {
            // The counter increases before the null check, so opens without a loaded ad still
            // advance the cadence.
            countShowInterOpenFile++
            // Show the interstitial on the first open and every third one after it
            if (App.getInstance().storageCommon.interSelectFile != null && countShowInterOpenFile % 3 == 1) {
                AperoAd.getInstance().forceShowInterstitial(
                    activity,
                    App.getInstance().storageCommon.interSelectFile,
                    object : AperoAdCallback() {

                        // Both callbacks invoke nextAction so the caller's flow continues whether
                        // the ad completes or fails to show.
                        override fun onNextAction() {
                            super.onNextAction()
                            nextAction.invoke()
                        }

                        override fun onAdFailedToShow(adError: ApAdError?) {
                            super.onAdFailedToShow(adError)
                            nextAction.invoke()
                        }
                    }, true
                )
            } else {
                nextAction.invoke()
            }
        }
    }
}
