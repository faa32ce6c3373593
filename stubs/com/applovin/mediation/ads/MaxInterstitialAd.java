// Stand-in for AppLovin MAX (applovin-sdk, not served here): interstitial ad; never ready, every load answers "no fill".
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Always false here, where AppLovin answers true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    /**
     * Posts onAdLoadFailed with code 204 where the SDK would request an ad.
     */
    public void loadAd() {
        Log.d("MaxInterstitialAd", "loadAd " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdListener l = listener;
            if (l != null) l.onAdLoadFailed(adUnitId, MaxAdView.NO_FILL);
        });
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void showAd(Activity activity) {
        Log.d("MaxInterstitialAd", "showAd " + adUnitId + ": not ready");
    }
}
