package app.ads.state

import adconfig.AdBackupConfig
import ads.appopen.AdUnitIdentifier
import adunit.AdUnit
import app.ad.backup.NativeAdBackupConfig
import highfloor.HighFloorAdConfig

/**
 * Returns the first ad unit of a double or triple ad unit id
 * @param source Ad unit identifier
 * @return First ad unit, or null for a single ad unit id or a null source
 */
fun toAdModel(source: AdUnitIdentifier?): AdUnit? {
    // A single ad unit id yields null here, unlike toAdModelOrNull, which returns its unit.
    return when (source) {
        is AdUnitIdentifier.SingleAdUnitId -> null
        is AdUnitIdentifier.DoubleAdUnitId -> source.firstAdUnit
        is AdUnitIdentifier.TripleAdUnitId -> source.firstAdUnit
        null -> null
    }
}

/**
 * Returns null only for a null source; a single id gives its own unit.
 */
fun toAdModelOrNull(source: AdUnitIdentifier?): AdUnit? {
    return when (source) {
        null -> null
        is AdUnitIdentifier.SingleAdUnitId -> source.adUnit
        is AdUnitIdentifier.DoubleAdUnitId -> source.firstAdUnit
        is AdUnitIdentifier.TripleAdUnitId -> source.firstAdUnit
    }
}

/**
 * Labels treat the last unit as all-price and any earlier units as high-floor.
 */
fun describeAdUnit(source: AdUnitIdentifier?): String {
    return when (source) {
        is AdUnitIdentifier.SingleAdUnitId -> {
            """
                AdUnitId: ${source.adUnit.adUnitId()}
            """.trimIndent()
        }

        is AdUnitIdentifier.DoubleAdUnitId -> {
            """
                AdUnitHighFloor: ${source.firstAdUnit.adUnitId()}
                AdUnitAllPrice: ${source.secondAdUnit.adUnitId()}
            """.trimIndent()
        }

        is AdUnitIdentifier.TripleAdUnitId -> {
            """
                AdUnitHighFloor1: ${source.firstAdUnit.adUnitId()}
                AdUnitHighFloor2: ${source.secondAdUnit.adUnitId()}
                AdUnitAllPrice: ${source.thirdAdUnit.adUnitId()}
            """.trimIndent()
        }

        // Returns the text "null", never a null reference, so callers can print it directly.
        null -> {
            "null"
        }
    }
}

/**
 * Generates a formatted description of the ad config
 * @param info Ad config to describe
 * @return Multi-line description, or "null" for a null config
 */
fun describeAdInfo(info: AdBackupConfig?): String {
    // Any AdBackupConfig that is neither high-floor nor native falls to else and is described by
    // its one ad unit.
    return when (info) {
        is HighFloorAdConfig -> """
            AdUnitHighFloor: ${info.highFloorAdUnit()}
            AdUnitAllPrice: ${info.allPriceAdUnit()}
            CanShowAd: ${info.canShowAd()}
        """.trimIndent()

        is NativeAdBackupConfig -> {
            info.nativeAd.description()
        }

        null -> {
            "null"
        }

        else -> {
            """
                    AdUnitId: ${info.adUnit().adUnitId()}
                    CanShowAd: ${info.canShowAd()}
            """.trimIndent()
        }
    }
}

/**
 * Extracts the ad unit from a SplashFullScreenType
 * @return AdUnitIdentifier or null for NoAd state
 */
fun SplashFullScreenType.extractAdUnit(): AdUnitIdentifier? = when (this) {
    is SplashFullScreenType.InterstitialAd -> adUnitId
    is SplashFullScreenType.NoAd -> null
}
