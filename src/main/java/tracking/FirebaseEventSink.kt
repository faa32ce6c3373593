/*
 * Forwards every event to Firebase Analytics by name only.
 */
package tracking

import app.events.LogEvent
import com.google.firebase.analytics.FirebaseAnalytics
import plugin.EventPlugin

/** Sends each event to Firebase Analytics under its name, without parameters. */
class FirebaseEventSink(private val analytics: FirebaseAnalytics) : EventPlugin {

    override fun onEvent(event: LogEvent) {
        // A null bundle sends the event with no parameters.
        analytics.logEvent(event.eventName(), null)
    }
}
