package template

import ads.appopen.AdUnitIdentifier

/**
 * The splash template's ad units: [bannerId] for the splash banner (read as doubleAdUnit) and
 * [collapId] for the full-screen splash ad (read as adConfig).
 */
class AdUnitsConfig(
    collapId: AdUnitIdentifier.DoubleAdUnitId,
    bannerId: AdUnitIdentifier.DoubleAdUnitId,
) {
    val adConfig: AdUnitIdentifier.DoubleAdUnitId = collapId
    val doubleAdUnit: AdUnitIdentifier.DoubleAdUnitId = bannerId
}
