// Stand-in for Google Mobile Ads (play-services-ads, not served here): a loaded native ad (none loads here).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
    public abstract ResponseInfo getResponseInfo();

    public abstract void destroy();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
