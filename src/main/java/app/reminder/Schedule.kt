/*
 * Defines a parcelable sealed schedule of hour, minute and id; its one variant, Day, carries the
 * same three values.
 */
package app.reminder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Schedule(
    open val hour: Int,
    open val minute: Int,
    open val scheduleId: Int
) : Parcelable {

    @Parcelize
    data class Day(
        override val hour: Int,
        override val minute: Int,
        override val scheduleId: Int
    ) : Schedule(hour, minute, scheduleId)

    companion object
}
