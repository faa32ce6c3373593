/*
 * Holds the splash banner type and helpers that read ad units from the full-screen request or from
 * an identifier.
 */
package splashconfig

import ads.appopen.AdUnitIdentifier
import ads.unit.AdUnit

/** The splash banner: none, or a banner on the given ad units. */
sealed interface SplashAdType {
    data object None : SplashAdType
    data class Banner(val adUnitId: AdUnitIdentifier) : SplashAdType
}

/** The splash's full-screen ad request. */
typealias SplashAdRequest = splash.SplashFullScreenType

/**
 * Returns null for SplashFullScreenType.None.
 */
fun SplashAdRequest.adUnitConfig(): AdUnitIdentifier? = getAdUnit()

/** The first (high-floor) unit of the identifier. */
fun AdUnitIdentifier?.primaryAdUnit(): AdUnit? = when (this) {
    is AdUnitIdentifier.SingleAdUnitId -> adUnit
    is AdUnitIdentifier.DoubleAdUnitId -> firstAdUnit
    is AdUnitIdentifier.TripleAdUnitId -> firstAdUnit
    // A missing identifier yields no unit instead of failing.
    null -> null
}
