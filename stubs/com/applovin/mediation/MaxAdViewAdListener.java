// Stand-in for AppLovin MAX (applovin-sdk, not served here): banner (MaxAdView) events.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
