/*
 * Models the splash's full-screen ad choice as a closed set. None has no unit, WithAd carries one,
 * and Injected is a WithAd subtype that callers can tell apart by type.
 */
package splash

import ad.preload2.NativeAdSettings
import ads.appopen.AdUnitIdentifier

/**
 * The splash's full-screen ad request: none, or an interstitial on the given ad units (Injected:
 * the units of the template's own ad-unit config). No request here carries a full-screen native.
 */
sealed interface SplashFullScreenType {
    fun getAdUnit(): AdUnitIdentifier?
    val nativeAdConfig: NativeAdSettings? get() = null

    data object None : SplashFullScreenType {
        override fun getAdUnit(): AdUnitIdentifier? = null
    }

    open class WithAd(val adUnitId: AdUnitIdentifier) : SplashFullScreenType {
        override fun getAdUnit(): AdUnitIdentifier = adUnitId
        /**
         * Always builds a plain WithAd, so calling this on an Injected value drops the Injected
         * type.
         */
        fun withAdUnit(adUnitId: AdUnitIdentifier): WithAd = WithAd(adUnitId)
        /**
         * Uses the runtime class name, so an Injected value prints as "Injected(…)".
         */
        override fun toString(): String = "${javaClass.simpleName}($adUnitId)"
    }

    class Injected(adUnitId: AdUnitIdentifier) : WithAd(adUnitId)
}
