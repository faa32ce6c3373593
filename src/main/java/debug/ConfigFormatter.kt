/*
 * Joins the values into one line; for example format(null, "Banner", true, false) gives "Banner:
 * remote=true, highFloor=false, null".
 */
package debug

import ads.appopen.AdUnitIdentifier

/** The tester-log text of one ad slot: its name, its two remote flags and its ad units. */
object ConfigFormatter {
    fun format(adUnit: AdUnitIdentifier?, adName: String, isRemoteFlag: Boolean, isHighFloor: Boolean): String =
        "$adName: remote=$isRemoteFlag, highFloor=$isHighFloor, $adUnit"
}
