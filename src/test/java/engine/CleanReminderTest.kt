/*
 * Checks the reminder text chosen from the days since the last clean or a scanned size, then runs
 * the receiver and checks both the notification it posts and the alarm it arms again. The receiver
 * test stores a last-clean time two days back at 10:30 and expects the next alarm at that same
 * clock time.
 */
package engine

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.ads4.PreferenceStore
import app.reminder.buildNotificationContent
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.notification.receiver.CleanCacheNotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CleanReminderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun textFollowsTheDaysSinceTheLastCleanOrTheScannedSize() {
        // Two days since the last clean selects the 48-hour title and the warning icon.
        val day2 = buildNotificationContent(context, 2, "")
        assertEquals(context.getString(R.string.notify_48h_title), day2.title)
        assertEquals(R.drawable.ic_warning_big, day2.iconRes)
        // At three days the icon changes to the SOS one.
        assertEquals(R.drawable.ic_sos_big, buildNotificationContent(context, 3, "").iconRes)
        // With 0 days and a non-empty size, the description is the not-cleaned text with that size
        // formatted in.
        assertEquals(context.getString(R.string.notify_1h_not_clean_file_decs, "1.5 MB"),
            buildNotificationContent(context, 0, "1.5 MB").description)
    }

    @Test
    fun receiverShowsTheNotificationAndRearmsTheDailyAlarmAtTheLastCleanTime() {
        // The store must be initialised before getInstance is used.
        PreferenceStore.init(context)
        // Two days back at 10:30, so the rearmed alarm must keep the hour and minute of the last
        // clean.
        val lastClean = Calendar.getInstance().apply {
            add(Calendar.DATE, -2); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30)
        }
        PreferenceStore.getInstance().putLong("DATE_LAST_CLEAR_CACHE", lastClean.timeInMillis)
        // The receiver is called directly with an empty intent, so it needs nothing from the
        // intent's extras.
        CleanCacheNotificationReceiver().onReceive(context, Intent())

        val notifications = context.getSystemService(NotificationManager::class.java)
        assertNotNull(shadowOf(notifications).getNotification(1011))
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // Only the hour and minute are compared, because the alarm's date depends on when the test
        // runs.
        assertEquals(10 to 30, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
    }
}
