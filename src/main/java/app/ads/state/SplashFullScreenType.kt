/*
 * Models the splash screen's full-screen ad as a sealed choice, so callers can match exhaustively
 * on an interstitial or on no ad.
 */
package app.ads.state

import adconfig.AdBackupConfig
import ads.appopen.AdUnitIdentifier

sealed interface SplashFullScreenType {
    val adUnit: AdUnitIdentifier?
    val adInfo: AdBackupConfig?

    data class InterstitialAd(
        val adUnitId: AdUnitIdentifier
    ) : SplashFullScreenType { // luôn có adUnitId khác NULL
        override val adUnit: AdUnitIdentifier
            get() = adUnitId
        // Neither variant supplies a backup config, so adInfo is null in every case.
        override val adInfo: AdBackupConfig?
            get() = null
    }

    data object NoAd : SplashFullScreenType { // adUnitId LUÔN NULL
        override val adUnit: AdUnitIdentifier?
            get() = null
        override val adInfo: AdBackupConfig?
            get() = null
    }
}
