/*
 * Holds the last tracked activity only through a weak reference. This does not keep the activity
 * in memory, and current() returns null once the activity has been collected.
 */
package sdk.tracking

import android.app.Activity
import java.lang.ref.WeakReference

/** Remembers the screen last brought to the front (MainActivity reports itself on resume). */
object ActivityTracker {
    private var current: WeakReference<Activity>? = null

    fun track(activity: Activity) {
        current = WeakReference(activity)
    }

    fun current(): Activity? = current?.get()
}
