/*
 * Chooses the title, description and optional icon of a cleanup notification from a count. It also
 * computes the daily hour and minute for a reminder by comparing the stored clear-cache time with
 * now, both as elapsed milliseconds and as calendar days in the system zone. The chosen time goes
 * into a Schedule.Day that is passed to CleanupJobScheduler, and ReminderHelper just forwards to
 * the top-level function.
 */
package app.reminder

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import app.ads4.PreferenceStore
import app.cleanup.CleanupJobScheduler
import app.clean.CleanNotifyModel
import com.trustedapp.photo.video.recovery.R
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import kotlin.random.Random

fun Context.getNotificationManager() =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * Only cases 2 and 3 carry a drawable. Any count other than 1, 2 or 3, including zero or
 * negatives, falls to the else branch, the only one that formats size into its description.
 */
fun buildNotificationContent(context: Context, countMedia: Int, size: String): CleanNotifyModel {
    return when (countMedia) {
        1 -> {
            // nextInt(1, 5) excludes the upper bound and yields 1 to 4, so a draw of 4 reaches the
            // else branch. The generator is reseeded from the clock on each call.
            val random = Random(System.currentTimeMillis()).nextInt(1, 5)
            when (random) {
                1 -> CleanNotifyModel(
                    context.getString(R.string.notify_daily_title_1),
                    context.getString(R.string.notify_daily_decs_1),
                    null
                )
                2 -> CleanNotifyModel(
                    context.getString(R.string.notify_daily_title_2),
                    context.getString(R.string.notify_daily_decs_2),
                    null
                )
                3 -> CleanNotifyModel(
                    context.getString(R.string.notify_daily_title_3),
                    context.getString(R.string.notify_daily_decs_3),
                    null
                )
                else -> CleanNotifyModel(
                    context.getString(R.string.notify_daily_title_4),
                    context.getString(R.string.notify_daily_decs_4),
                    null
                )
            }
        }
        2 -> {
            CleanNotifyModel(
                context.getString(R.string.notify_48h_title),
                context.getString(R.string.notify_48h_desc),
                R.drawable.ic_warning_big
            )
        }
        3 -> {
            CleanNotifyModel(
                context.getString(R.string.notify_72h_title),
                context.getString(R.string.notify_72h_desc),
                R.drawable.ic_sos_big
            )
        }
        else -> {
            CleanNotifyModel(
                context.getString(R.string.notify_1h_not_clean_file),
                context.getString(R.string.notify_1h_not_clean_file_decs, size),
                null
            )
        }
    }
}

fun scheduleReminderNotification(context: Context) {
    // With nothing stored, the default is the current time, so the elapsed difference is about
    // zero and the reminder lands on 19:59.
    val firstScannedDate: Calendar = Calendar.getInstance().apply {
        timeInMillis = PreferenceStore.getInstance().getLong(
            "DATE_LAST_CLEAR_CACHE",
            Calendar.getInstance().timeInMillis
        )
    }
    val currentDate: Calendar = Calendar.getInstance()

    Log.d("AlarmManagerNotify", "------------------------------: ")
    Log.d("AlarmManagerNotify", "scannedDate: ${firstScannedDate.time}")
    Log.d("AlarmManagerNotify", "current: ${currentDate.time}" + "\n")

    val hour = firstScannedDate.get(Calendar.HOUR_OF_DAY)
    val minute = firstScannedDate.get(Calendar.MINUTE)
    val second = firstScannedDate.get(Calendar.SECOND)
    val milliSec = firstScannedDate.get(Calendar.MILLISECOND)
    // Milliseconds since local midnight of the stored time; for 10:30 this is 37,800,000.
    val scannedMilli = (hour * 60 * 60 * 1000) + (minute * 60 * 1000) + (second * 1000) + milliSec

    val hourCurrentDate = currentDate.get(Calendar.HOUR_OF_DAY)
    val minuteCurrentDate = currentDate.get(Calendar.MINUTE)
    val secondCurrentDate = currentDate.get(Calendar.SECOND)
    val milliSecCurrentDate = currentDate.get(Calendar.MILLISECOND)
    val currentMilli = (hourCurrentDate * 60 * 60 * 1000) + (minuteCurrentDate * 60 * 1000) + (secondCurrentDate * 1000) + milliSecCurrentDate

    val diffBetweenDate = currentDate.timeInMillis - firstScannedDate.timeInMillis
    // 86,400,000 ms; oneDay * 3 + 1 is 259,200,001, still within Int range, and both are compared
    // against the Long difference.
    val oneDay = 1000 * 60 * 60 * 24

    val reminderHour: Int
    val reminderMinute: Int

    //if the scan time is 19h59 or later ==> remind at 19h59
    if (scannedMilli >= (19 * 60 * 60 * 1000) + (59 * 60 * 1000)) {
        reminderHour = 19
        reminderMinute = 59
    } else {
        // The 19:59 threshold is 71,940,000 ms. An elapsed gap under one day, or over exactly
        // three days, also gives 19:59; only gaps from one to three days reach the calendar-day
        // check.
        if (diffBetweenDate < oneDay || diffBetweenDate >= oneDay * 3 + 1) {
            reminderHour = 19
            reminderMinute = 59
        } else {
            // Epoch day numbers, so their difference counts midnights crossed rather than full
            // 24-hour spans.
            val firstScannedDay =
                LocalDate.ofInstant(firstScannedDate.toInstant(), ZoneId.systemDefault())
                    .toEpochDay()
            val currentDay = LocalDate.ofInstant(currentDate.toInstant(), ZoneId.systemDefault())
                .toEpochDay()

            Log.d("AlarmManagerNotify", "dayScan/dayCurrent: $firstScannedDay/$currentDay")

            //if the current date is 2 days or more than the scan date ==> remind
            //the current day is the next day and current time is 19h59 or later ==> remind
            if (currentDay - firstScannedDay >= 2 || (currentDay - firstScannedDay == 1L && currentMilli >= (19 * 60 * 60 * 1000) + (59 * 60 * 1000))) {
                Log.d("AlarmManagerNotify", "setReminder: for 48h or")

                // Example: stored 10:30 on day D and now 20:15 on D+1 gives about 33.75 h elapsed
                // and a day gap of 1, with the current time past 19:59, so the reminder keeps
                // 10:30; at 12:00 on D+1 it would be 19:59.
                reminderHour = firstScannedDate.get(Calendar.HOUR_OF_DAY)
                reminderMinute = firstScannedDate.get(Calendar.MINUTE)
            } else {
                reminderHour = 19
                reminderMinute = 59
            }
        }
    }

    // Each run passes the same fixed id 1011 with the newly chosen time.
    val schedules: Schedule = Schedule.Day(
        hour = reminderHour,
        minute = reminderMinute,
        scheduleId = 1011
    )

    CleanupJobScheduler.getInstance()
        .scheduleReminder(
            context = context,
            scheduleInfo = schedules
        )
}

/** The name MainActivity and StorageScanViewModel call the daily scheduling under. */
object ReminderHelper {
    fun scheduleReminderNotification(context: Context) = app.reminder.scheduleReminderNotification(context)
}
