/*
 * Returns the ad unit id behind any AdLoadResult: a fresh, fallback, already loaded or backup
 * app-open ad, each read from its own ad.
 */
package ads.appopen

import ads.fullscreen.AppOpenAdResult

fun AdLoadResult.resolveAdUnitId(): String = when (this) {
    is AdLoadResult.AppOpenAdStateResult -> when (val result = this.result) {
        is AppOpenAdResult.AppOpenAdSuccess -> result.ad.adUnitId
        is AppOpenAdResult.AppOpenAdFallback -> result.ad.adUnitId
    }

    is AdLoadResult.AppOpenAdStateLoaded -> this.loadedAd.adUnitId
    is AdLoadResult.AppOpenAdStateBackup -> this.backupState.backupAd.adUnit.adUnitId
}
