/*
 * Posts one high-priority cache-clean notification built from a CleanNotifyModel. It uses a
 * collapsed and an expanded custom layout, and each shows the model's title, an optional icon, the
 * description and a "clean now" label. show hands the model to buildNotification, which builds
 * both layouts and attaches tap intents that open SplashActivity in a fresh task. It then
 * registers the channel and posts the notification under a fixed id, so each show replaces the
 * previous one.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.welrozo.melbenex.ui.activity.SplashActivity
import com.trustedapp.photo.video.recovery.R
import app.reminder.getNotificationManager
import app.clean.CleanNotifyModel

class CacheCleanNotifier(private val context: Context) : CleanNotifier {

    override fun show(model: CleanNotifyModel) {
        buildNotification(model)
    }

    private fun buildNotification(model: CleanNotifyModel) {
        val notificationManager = context.getNotificationManager()
        // Android 11 and above get their own small icon drawable, and older versions fall back to
        // the other one.
        val smallIcon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            R.drawable.ic_clean_cache_notification_11
        } else {
            R.drawable.ic_clean_cache_notify
        }
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, CHANNEL_ID_DEFAULT).setSmallIcon(smallIcon)
                .setCustomContentView(buildSmallRemoteViews(model))
                .setCustomBigContentView(buildBigRemoteViews(model)).setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(getPendingIntentClick(MAIN_REFERENCE_CODE))
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        // This id must match the channel created below, or the notification is not shown on
        // Android 8 and above.
        builder.setChannelId(CHANNEL_ID_DEFAULT)
        // The channel is created on every show, with its id also used as its visible name;
        // creating an id that already exists does not add a second channel.
        val channel = NotificationChannel(
            CHANNEL_ID_DEFAULT,
            CHANNEL_ID_DEFAULT,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
        // The fixed id 1011 means a repeat show overwrites the visible notification rather than
        // stacking a new one.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    private fun buildBigRemoteViews(model: CleanNotifyModel): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.layout_cache_clean_big)
        view.setTextViewText(R.id.txtTitleCleanNotify, model.title)
        // When iconRes is set, it is drawn at the end of the title, and the zeros leave the other
        // three sides empty.
        model.iconRes?.let {
            view.setTextViewCompoundDrawables(R.id.txtTitleCleanNotify, 0, 0, it, 0)
        }
        view.setTextViewText(R.id.txtDescriptionCleanNotify, model.description)
        view.setTextViewText(R.id.txtCleanUp, context.getString(R.string.clean_now))
        // Tapping anywhere in the expanded container fires an intent equal to the content intent,
        // built with the same request code.
        view.setOnClickPendingIntent(R.id.llContainerBig,
            getPendingIntentClick(
                MAIN_REFERENCE_CODE
            ) { })
        return view
    }

    /**
     * onIntent can adjust the intent before the flags are added, though every caller here passes
     * an empty block.
     */
    private fun getPendingIntentClick(requestCode: Int, onIntent: Intent.() -> Unit = {}): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java)
        onIntent(intent)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The extra is always put as false.
        var openLockScreen = false
        intent.putExtra("REQUEST_SCAN_FROM_MAIN", openLockScreen)
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent instead
        // of creating another, and FLAG_IMMUTABLE keeps the receiver from altering it.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Mirrors buildBigRemoteViews, differing only in the layout and the clickable container id.
     */
    private fun buildSmallRemoteViews(model: CleanNotifyModel): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.layout_cache_clean_small)
        view.setTextViewText(R.id.txtTitleCleanNotify, model.title)
        model.iconRes?.let {
            view.setTextViewCompoundDrawables(R.id.txtTitleCleanNotify, 0, 0, it, 0)
        }
        view.setTextViewText(R.id.txtDescriptionCleanNotify, model.description)
        view.setTextViewText(R.id.txtCleanUp, context.getString(R.string.clean_now))
        view.setOnClickPendingIntent(R.id.llContainerSmall,
            getPendingIntentClick(
                MAIN_REFERENCE_CODE
            ) { })
        return view
    }

    /**
     * Cancels whatever id it is given; to remove the notification posted by show, pass 1011.
     */
    override fun cancel(id: Int) {
        context.getNotificationManager().cancel(id)
    }

    companion object {
        private const val CHANNEL_ID_DEFAULT = "MelbeNex Notification Default"
        private const val MAIN_REFERENCE_CODE = 1921928
        private const val NOTIFICATION_ID = 1011
    }
}
