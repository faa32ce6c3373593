package utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Called by the splash before start and on each resume; nothing in the tree says what it checks, so it does nothing. */
fun Activity.checkAppState() = Unit

/** The notification permission the cache-clean reminder needs (Android 13 and later). */
object NotificationHelper {
    private const val REQUEST_CODE = 1011

    /** Asks for POST_NOTIFICATIONS when it is not granted; the system stops asking after two refusals. */
    @JvmStatic
    fun check(activity: Activity) {
        if (Build.VERSION.SDK_INT < 33) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED) return
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
    }
}

/** Screen flags of the first-open screens. */
object FeatureFlags {
    /** Android 15 draws every app edge to edge; the permission screen opts in there so its bars match. */
    @JvmStatic
    fun isEdgeToEdgeEnabled(): Boolean = Build.VERSION.SDK_INT >= 35
}
