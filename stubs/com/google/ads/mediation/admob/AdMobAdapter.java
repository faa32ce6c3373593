// Stand-in for Google Mobile Ads (play-services-ads, not served here): the AdMob adapter, named as the key of request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {}
}
