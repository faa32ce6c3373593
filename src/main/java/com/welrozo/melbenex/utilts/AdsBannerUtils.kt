/*
 * Requests one banner ad and publishes the outcome through two LiveData fields. bannerLiveData
 * receives the loaded AdView. bannerLoadFailLiveData carries true when no banner will come and
 * false while a request is in flight.
 */
package com.welrozo.melbenex.utilts

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ads.control.ads.AperoAd
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.AdCallback
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object AdsBannerUtils {
    private const val TAG = "AdsBannerUtils"

    var bannerLiveData: MutableLiveData<AdView?> = MutableLiveData()
    var bannerLoadFailLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun requestLoadBannerAds(context: Context) {
        // The request is skipped for buyers, without ad consent, with the remote flag or the
        // network off, or when a banner is already held. That last case also posts true, so
        // observers should check bannerLiveData first.
        if (AppPurchase.getInstance()
                .isPurchased || !AperoAd.getInstance()
                .getConsentResult(context) || !RemoteUtil.isShowAdsBannerMediaFile || !Utils.isNetworkConnected(
                context
            ) || bannerLiveData.value != null
        ) {
            bannerLoadFailLiveData.postValue(true)
            return
        }
        Log.d(TAG, "requestLoadBannerAds: ")
        bannerLoadFailLiveData.postValue(false)
        AperoAd.getInstance().requestLoadBanner(
            context as Activity,
            "YOUR_BANNER_AD_UNIT_ID",
            object : AdCallback() {

                override fun onBannerLoaded(adView: AdView?) {
                    super.onBannerLoaded(adView)
                    // A null adView leaves the value null, so a later call can request again.
                    bannerLiveData.postValue(adView)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                    super.onAdFailedToLoad(loadAdError)
                    bannerLoadFailLiveData.postValue(true)
                }
            })
    }
}
