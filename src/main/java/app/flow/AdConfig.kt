/*
 * Describes one native ad slot and builds its tester log line from the settings' ad unit id, the
 * analytics name and the two remote flags. Nothing is cached, so the line is rebuilt on every read
 * of label.
 */
package app.flow

import ad.preload2.NativeAdSettings
import debug.ConfigFormatter

/**
 * One native ad slot of the first-open flow: its ad settings, its two remote flags (the slot
 * itself and its high-floor request) and the name it is logged under.
 */
interface AdConfig {
    val nativeConfig: NativeAdSettings
    val isRemoteEnabled: Boolean
    /**
     * This flag reaches the log line as its high-floor mark, through the isHighFloor argument.
     */
    val isRemoteAutoLoad: Boolean
    val analyticsName: String

    /** The slot's line in the tester log, in the same form as the splash ads' lines. */
    val label: String
        get() = ConfigFormatter.format(
            adUnit = nativeConfig.adUnitId,
            adName = analyticsName,
            isRemoteFlag = isRemoteEnabled,
            isHighFloor = isRemoteAutoLoad,
        )
}
