// Stand-in for AppLovin MAX (applovin-sdk, not served here): paid-impression callback.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
