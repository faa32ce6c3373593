/*
 * Lists the three ad formats: interstitial, rewarded and banner.
 */
package app.ads.model;

public enum AdFormatType {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
