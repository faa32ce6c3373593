package app.utils

import android.app.Activity
import java.lang.ref.WeakReference

/** Remembers the result screen the user is leaving for home (attach) until it is destroyed (detach). */
object ActivityTracker {
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun attach(activity: Activity) {
        current = WeakReference(activity)
    }

    @JvmStatic
    fun detach(activity: Activity) {
        if (current?.get() === activity) current = null
    }
}
