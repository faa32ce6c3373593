/*
 * Declares the scheduling calls for clean reminders and how to get the shared implementation.
 * schedule and scheduleReminder only forward to scheduleAfter and scheduleDaily, and both
 * companion getters return ReminderNotificationScheduler.getInstance().
 */
package app.cleanup

import android.content.Context
import app.reminder.NotificationType
import app.reminder.Reminder
import app.reminder.Schedule
import app.reminder2.ReminderNotificationScheduler

/** Arms and cancels the clean reminders (one-shot after a scan, daily at a time of day). */
interface CleanupJobScheduler {
    fun scheduleAfter(context: Context, key: NotificationType?, reminderType: Reminder.OneTimeReminder)

    fun scheduleDaily(context: Context, schedule: Schedule)

    /**
     * cancel takes an Int key, whereas scheduleAfter takes a nullable NotificationType.
     */
    fun cancel(context: Context, key: Int)

    fun schedule(context: Context, key: NotificationType?, reminderType: Reminder.OneTimeReminder) =
        scheduleAfter(context, key, reminderType)

    fun scheduleReminder(context: Context, scheduleInfo: Schedule) = scheduleDaily(context, scheduleInfo)

    companion object {
        fun getInstance(): CleanupJobScheduler = ReminderNotificationScheduler.getInstance()

        fun getScheduler(): CleanupJobScheduler = getInstance()
    }
}
