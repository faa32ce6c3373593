/*
 * Defines a parcelable sealed reminder type whose one variant carries an id and a notify time
 * paired with its TimeUnit.
 */
package app.reminder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

sealed class Reminder(open val reminderId: Int) : Parcelable {
    @Parcelize
    data class OneTimeReminder(
        override val reminderId: Int,
        val notifyTime: Long,
        val notifyTimeUnit: TimeUnit
    ) : Reminder(reminderId)

    companion object
}
