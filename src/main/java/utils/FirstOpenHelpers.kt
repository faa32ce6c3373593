package utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Called by the splash before start and on each resume; nothing in the tree says what it checks, so it does nothing. */
fun Activity.checkAppState() = Unit

/** The notification permission the cache-clean reminder needs (Android 13 and later). */
object NotificationHelper {
    /**
     * Whether notifications may be posted. It asks nothing: the prompt is home's
     * (MainActivity.requestNotificationPermission, then storage), and a prompt here would sit over a splash that leaves.
     */
    @JvmStatic
    fun check(activity: Activity): Boolean = Build.VERSION.SDK_INT < 33 ||
        ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

/** Screen flags of the first-open screens. */
object FeatureFlags {
    /** Android 15 draws every app edge to edge; the permission screen opts in there so its bars match. */
    @JvmStatic
    fun isEdgeToEdgeEnabled(): Boolean = Build.VERSION.SDK_INT >= 35
}
