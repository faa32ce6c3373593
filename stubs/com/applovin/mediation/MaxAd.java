// Stand-in for AppLovin MAX (applovin-sdk, not served here): a loaded MAX ad (none loads here).
package com.applovin.mediation;

public interface MaxAd {}
