/*
 * Serves an already preloaded native ad before falling back to a normal load. When no ad is
 * current, loadNativeAd first tries the entry under preloadKey(), but only if it came from the
 * first (high floor) unit. It then tries the ad under the backup key, and finally the inherited
 * load. requestAds starts a backup preload before each request when none is stored.
 * createAdStrategy uses PreloadAdapter whenever the config is a NativeAdBackupConfig.
 */
package app.ad.backup

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ads.appopen.AdUnitIdentifier
import appopen.preloadBackupAds
import appopen.restoreBackupAd
import loading.AdState
import loading.LoadResult.NativeAd2
import nativead.NativeAdHelper
import strategy.AdStrategy

class NativeAdPreloadLoader(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    config: NativeAdBackupConfig,
) : NativeAdHelper(context, lifecycleOwner, config) {
    override fun createAdStrategy(): AdStrategy {
        val strategy = adConfig()
        if (strategy is NativeAdBackupConfig) {
            return PreloadAdapter(strategy.foNative)
        }
        return super.createAdStrategy()
    }

    private fun getBackupNativeAd(): Result<NativeAd2> =
        runCatching {
            adManager().peekAd("PRELOAD_KEY_BACKUP") ?: throw NullPointerException("NativeAd is null")
        }

    private fun getHighFloorNativeAd(): Result<NativeAd2> =
        runCatching {
            // Only double and triple ids name a first unit; for single or missing ids adUnit is
            // null.
            val adUnitId = (adConfig() as? NativeAdBackupConfig)?.foNative?.adUnitId
            val adUnit =
                when (adUnitId) {
                    null -> null
                    is AdUnitIdentifier.SingleAdUnitId -> null
                    is AdUnitIdentifier.DoubleAdUnitId -> adUnitId.firstAdUnit.id()
                    is AdUnitIdentifier.TripleAdUnitId -> adUnitId.firstAdUnit.id()
                }
            // A preloaded ad from any other unit throws, so runCatching turns it into a failure
            // and the caller sees null.
            adManager().getEntry(preloadKey())?.takeNow()?.let { ad ->
                if (ad.adUnit().id() == adUnit) ad else throw IllegalStateException("NativeAd is not high floor")
            } ?: throw NullPointerException("NativeAd is null")
        }

    override suspend fun loadNativeAd(): NativeAd2? {
        if (currentAd() == null) {
            // Both lookups run before choosing, so the backup ad is peeked even when the high
            // floor ad wins; any failure becomes null.
            val highFloorNativeAd = getHighFloorNativeAd().getOrNull()
            val backupNativeAd = getBackupNativeAd().getOrNull()
            if (highFloorNativeAd != null) {
                // Calls takeAd on preloadKey() so the served high floor entry is consumed rather
                // than only peeked.
                adManager().takeAd(preloadKey())
                return highFloorNativeAd
            } else if (backupNativeAd != null) {
                restoreBackupAd(adManager(), context())
                return backupNativeAd
            } else {
                return super.loadNativeAd()
            }
        } else {
            return super.loadNativeAd()
        }
    }

    override fun requestAds(param: AdState) {
        // A backup preload starts only when the backup key holds no ad; the normal request always
        // follows.
        if (!adManager().hasAd("PRELOAD_KEY_BACKUP")) {
            preloadBackupAds(adManager(), context())
        }
        super.requestAds(param)
    }
}
