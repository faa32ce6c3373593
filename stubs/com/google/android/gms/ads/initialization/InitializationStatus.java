// Stand-in for Google Mobile Ads (play-services-ads, not served here): the status MobileAds.initialize reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
