/*
 * Runs the reminder from start to finish: the home screen arms the alarm, the alarm's broadcast
 * posts the notification, and tapping it opens the cleaner through the splash. The last clean is
 * set two days back, so the notification shows the 48-hour title and description. A throwaway
 * splash first marks the first run as done, so the tapped splash takes the returning-user route.
 */
package jobs

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ads4.PreferenceStore
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.notification.receiver.CleanCacheNotificationReceiver
import com.welrozo.melbenex.ui.activity.MainActivity
import com.welrozo.melbenex.ui.activity.SplashActivity
import com.welrozo.melbenex.ui.activity.cleaner.CleanerActivity
import launch.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderJobTest {
    @Test
    fun homeArmsTheDailyAlarmWhoseNotificationOpensTheCleanerThroughTheSplash() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Ui.grantAllFiles(app)
        // The notification permission is granted so the receiver can post.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        PreferenceStore.init(app)
        // Two days back selects the 48-hour text checked below.
        val lastClean = Calendar.getInstance().apply { add(Calendar.DATE, -2); set(Calendar.HOUR_OF_DAY, 10) }
        PreferenceStore.getInstance().putLong("DATE_LAST_CLEAR_CACHE", lastClean.timeInMillis)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.nextScheduledAlarm!!
        // The alarm's PendingIntent holds the broadcast it will send, and savedIntent exposes it.
        val broadcast = shadowOf(alarm.operation).savedIntent
        assertEquals(CleanCacheNotificationReceiver::class.java.name, broadcast.component!!.className)

        app.sendBroadcast(broadcast)
        Ui.idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1011)
        // The notification uses custom RemoteViews, which are inflated into a throwaway parent so
        // their texts can be read.
        val shown = notification.contentView.apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.notify_48h_title), shown.findViewById<TextView>(R.id.txtTitleCleanNotify).text)
        assertEquals(app.getString(R.string.notify_48h_desc), shown.findViewById<TextView>(R.id.txtDescriptionCleanNotify).text)

        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        // This splash is only created to reach its settings repository and mark the first run
        // done; it is destroyed before the real launch.
        Robolectric.buildActivity(SplashActivity::class.java).create().apply {
            get().settingsRepository.enableFirstFlag()                  // a returning user: the first run is done
        }.destroy()
        // Drops anything the throwaway splash started, so the next started screen belongs to the
        // tapped splash.
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        assertEquals(CleanerActivity::class.java.name, Host.runUntilNextScreen(app)!!.component!!.className)
    }
}
