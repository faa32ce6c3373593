/*
 * Reads the last clean time and the last scanned size from PreferenceStore, then picks a content
 * variant. It posts the notification through CleanNotifier and re-arms the reminder. All of this
 * runs synchronously inside onReceive.
 */
package com.welrozo.melbenex.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ads4.FileFormatUtils
import app.ads4.PreferenceStore
import app.reminder.buildNotificationContent
import app.reminder.scheduleReminderNotification
import notification.CleanNotifier
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Fired by the clean reminders. The one-shot reminder after a scan (it carries
 * ARG_TYPE_NOTIFICATION) tells the junk size found; the daily one tells how many days have passed
 * since the last clean (1, 2, 3 or more). Either way the daily alarm is armed again, since each
 * alarm fires once.
 */
class CleanCacheNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val prefs = PreferenceStore.getInstance()
        val now = System.currentTimeMillis()
        // A missing timestamp defaults to now, which gives 0 days.
        val lastClean = prefs.getLong("DATE_LAST_CLEAR_CACHE", now)
        val days = daysBetween(lastClean, now)
        // Traced: 0 days gives 1, 2 days gives 2, 5 days gives 3. The extra forces 0 whatever the
        // day count.
        val countMedia = if (intent.hasExtra("ARG_TYPE_NOTIFICATION")) 0 else days.coerceIn(1, 3).toInt()
        // The size is formatted for every variant, including the day-count ones.
        val size = FileFormatUtils.formatSize(prefs.getLong("SIZE_SCANNED_CLEAN_CACHE", 0L))
        CleanNotifier.getInstance(context).show(buildNotificationContent(context, countMedia, size))
        scheduleReminderNotification(context)
    }

    /**
     * Counts calendar-date changes in the device zone, not full 24-hour spans: 23:50 to 00:10 the
     * next day gives 1.
     */
    private fun daysBetween(from: Long, to: Long): Long {
        val zone = ZoneId.systemDefault()
        return LocalDate.ofInstant(Instant.ofEpochMilli(to), zone).toEpochDay() -
            LocalDate.ofInstant(Instant.ofEpochMilli(from), zone).toEpochDay()
    }
}
