/*
 * Wraps an AdConfig as the base backup config, taking the ad unit id, layout id and show and
 * reload flags from it; toString prints those values, while equality and hashing use only the
 * wrapped config.
 */
package app.ad.backup

import app.flow.AdConfig
import nativead.AdBackupConfigBase

class NativeAdBackupConfig(
    val foNative: AdConfig,
) : AdBackupConfigBase(
        adUnitId = foNative.adUnitId.toAdUnitId(),
        layoutId = foNative.layoutId(),
        canShowAds = foNative.canShowAds(),
        canReloadAds = foNative.adSettings().canReloadAds(),
    ) {
    override fun toString(): String =
        "NativeAdBackupConfig(adUnitId=${foNative.adUnitId}, layoutId=${layoutId}, canShowAds=${canShowAds}, canReloadAds=${canReloadAds})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdBackupConfig) return false

        // Only the wrapped config is compared, which keeps equals consistent with hashCode.
        if (this.foNative != other.foNative) return false

        return true
    }

    override fun hashCode(): Int = foNative.hashCode()
}
