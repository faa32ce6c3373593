/*
 * Schedules and cancels broadcast alarms aimed at CleanCacheNotificationReceiver. scheduleAfter
 * sets one alarm a fixed delay after the start of the current minute, and scheduleDaily sets one
 * alarm at the next occurrence of an hour and minute. cancel removes an alarm by its request code.
 * Each PendingIntent is keyed by a request code (reminderId or scheduleId), so scheduling again
 * with the same code replaces the earlier alarm, and cancel needs that same code. Alarm-clock
 * alarms are used unless Android 12 or later denies exact alarms, in which case an inexact
 * RTC_WAKEUP alarm is set instead.
 */
package app.reminder2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import app.cleanup.CleanupJobScheduler
import app.reminder.NotificationType
import app.reminder.Reminder
import app.reminder.Schedule
import com.welrozo.melbenex.notification.receiver.CleanCacheNotificationReceiver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ReminderNotificationScheduler private constructor() : CleanupJobScheduler {
    companion object {
        @Synchronized
        fun getInstance(): ReminderNotificationScheduler {
            return ReminderNotificationScheduler()
        }
    }

    /**
     * Used only for log output, and it follows the device's default locale and time zone.
     */
    private fun formatTime(time: Long): String {
        val date = Date(time)
        val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm")
        return formatter.format(date)
    }
    override fun scheduleAfter(context: Context, key: NotificationType?, reminderType: Reminder.OneTimeReminder) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, CleanCacheNotificationReceiver::class.java)
        intent.putExtra("ARG_TYPE_NOTIFICATION", key)
        intent.putExtra("ARG_SCHEDULE_CONFIG", reminderType)
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, and FLAG_IMMUTABLE is required from Android 12. A reminderId equal to some
        // scheduleId shares the same PendingIntent, so the later call replaces the earlier alarm.
        val pi = PendingIntent.getBroadcast(
            context, reminderType.reminderId, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val cal = Calendar.getInstance(Locale.ROOT)
        // Only seconds are zeroed, so the base is the current minute plus the current millisecond.
        // At 10:15:42.300 with a 30-minute delay, the trigger is 10:45:00.300. A delay shorter
        // than the seconds already passed lands in the past, and AlarmManager delivers past
        // triggers right away.
        cal.set(Calendar.SECOND, 0)
        val calendarCurrentTime = cal.timeInMillis
        val timeNotifyAfter = reminderType.notifyTimeUnit.toMillis(reminderType.notifyTime)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) { // Case: can schedule alarm exact
                val alarmClockInfo = AlarmManager.AlarmClockInfo(calendarCurrentTime + timeNotifyAfter, pi)
                // The same PendingIntent serves both as the alarm clock's show intent and as the
                // operation fired at trigger time.
                alarmManager.setAlarmClock(alarmClockInfo, pi)
            } else { // Case: cannot schedule alarm exact
                // Without exact-alarm permission, the system may deliver this alarm later than the
                // trigger time.
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendarCurrentTime + timeNotifyAfter,
                    pi
                )
            }
        } else {
            val alarmClockInfo = AlarmManager.AlarmClockInfo(calendarCurrentTime + timeNotifyAfter, pi)
            alarmManager.setAlarmClock(alarmClockInfo, pi)
        }
        Log.d("AlarmManagerNotify", "pushAfter: " +
                "calendarCurrentTime= $calendarCurrentTime + " +
                "timeNotifyAfter: $timeNotifyAfter - " +
                formatTime(calendarCurrentTime + timeNotifyAfter) + " ")
    }

    override fun scheduleDaily(context: Context, schedule: Schedule) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context.applicationContext, CleanCacheNotificationReceiver::class.java)
        // Only the schedule extra is set here, while scheduleAfter also passes the notification
        // type.
        intent.putExtra("ARG_SCHEDULE_CONFIG", schedule)

        val pi = PendingIntent.getBroadcast(
            context, schedule.scheduleId, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // set time
        val pushTimeCalendar = Calendar.getInstance(Locale.ROOT)
        // Only hour, minute and second are replaced, on today's date, and the millisecond field
        // keeps its current value.
        pushTimeCalendar[Calendar.HOUR_OF_DAY] = schedule.hour
        pushTimeCalendar[Calendar.MINUTE] = schedule.minute
        pushTimeCalendar[Calendar.SECOND] = 0

        // Check if current time is over time settings to increase 1 day
        val curTime = Calendar.getInstance(Locale.ROOT)
        curTime.add(Calendar.MINUTE, 1)
        curTime[Calendar.SECOND] = 0
        // The alarm moves to tomorrow when the target lies before one minute from now. At 08:30:10
        // for an 08:30 target, curTime is 08:31:00 and the interval is about 60000 ms, so the
        // alarm goes to tomorrow. At 08:28:50, curTime is 08:29:00 and the alarm stays today. Only
        // one alarm is set, not a repeating one.
        val pushInterval = curTime.timeInMillis - pushTimeCalendar.timeInMillis
        if (pushInterval > 0) {
            pushTimeCalendar.add(Calendar.DATE, 1)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) { // Case: can schedule alarm exact
                val alarmClockInfo = AlarmManager.AlarmClockInfo(pushTimeCalendar.timeInMillis, pi)
                alarmManager.setAlarmClock(alarmClockInfo, pi)
            } else {
                // Case: cannot schedule alarm exact
                alarmManager.set(AlarmManager.RTC_WAKEUP, pushTimeCalendar.timeInMillis, pi)
            }
        } else {
            val alarmClockInfo = AlarmManager.AlarmClockInfo(pushTimeCalendar.timeInMillis, pi)
            alarmManager.setAlarmClock(alarmClockInfo, pi)
        }
        Log.d("AlarmManagerNotify", "pushInterval: " +
                formatTime(pushTimeCalendar.timeInMillis) + " ")
    }

    override fun cancel(context: Context, key: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, CleanCacheNotificationReceiver::class.java)
        // Rebuilds a PendingIntent with the same receiver and request code. PendingIntent matching
        // ignores extras, so this finds the one from scheduleAfter or scheduleDaily whose
        // reminderId or scheduleId equals key.
        val pi = PendingIntent.getBroadcast(
            context, key,
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.cancel(pi)
    }
}
