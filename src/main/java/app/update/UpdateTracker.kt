/*
 * Sends an analytics event each time an optional update prompt is shown, tagged with the offered
 * version code.
 */
package app.update

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object UpdateTracker {

    private var analytics: FirebaseAnalytics? = null

    fun initialize(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    fun logOptionalUpdateShown(version: Int) {

        // Skipped silently until initialize has run.
        if (analytics == null) return

        val params = Bundle().apply {
            putInt("version", version)
        }
        analytics?.logEvent("optional_update_times_show", params)
    }
}
