/*
 * Resolves the language and onboarding screens' ad unit identifiers from NativeAdGroup placements
 * held by AdsProvider, all through idOf.
 */
package adsettings

import ads.appopen.AdUnitIdentifier
import ads.unit.AdUnit
import ads3.AdsProvider
import app.ads.NativeAdGroup

/** The first-open screens' native ad units, taken from the app's placements in [AdsProvider] (high floor first). */
object AdUnitProvider {
    fun nativeLanguage1(): AdUnitIdentifier = idOf(AdsProvider.nativeLanguage)

    fun nativeLanguage2(): AdUnitIdentifier = idOf(AdsProvider.nativeLanguageAlt)

    // The app has one onboarding placement; the three pages share it.
    fun nativeOnboarding1(): AdUnitIdentifier = idOf(AdsProvider.onboardNative())

    fun nativeOnboarding2(): AdUnitIdentifier = idOf(AdsProvider.onboardNative())

    fun nativeOnboarding3(): AdUnitIdentifier = idOf(AdsProvider.onboardNative())

    /**
     * Reads ids[0], so a group needs at least one unit; from two up only the first two are kept,
     * e.g. ids a, b, c give a double id of (a, b).
     */
    fun idOf(group: NativeAdGroup): AdUnitIdentifier {
        val ids = group.ads.map { it.id }
        return if (ids.size > 1) AdUnitIdentifier.DoubleAdUnitId(ids[0], ids[1])
        else AdUnitIdentifier.SingleAdUnitId(AdUnit.of(ids[0]))
    }
}
