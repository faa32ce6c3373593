/*
 * Joins a native ad setting's preload key and ad unit with a single space.
 */
package splash

import ad.preload2.NativeAdSettings

/** One line for the tester log: the full-screen native's preload key and ad units. */
object SplashTypeFormatter {
    fun format(nativeAd: NativeAdSettings): String = "${nativeAd.preloadKey} ${nativeAd.adUnitId}"
}
