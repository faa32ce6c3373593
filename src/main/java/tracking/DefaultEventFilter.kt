/*
 * Checks event names against Firebase Analytics naming rules and only warns: no event is blocked
 * or changed.
 */
package tracking

import android.util.Log
import app.events.LogEvent
import plugin.EventPlugin

/**
 * Checks each event name against Firebase Analytics' naming rules (1-40 letters, digits or
 * underscores, starting with a letter, no reserved prefix) and warns about those Firebase drops.
 */
class DefaultEventFilter : EventPlugin {

    override fun onEvent(event: LogEvent) {
        val name = event.eventName()
        // An invalid name is only logged; the event still reaches the other plugins.
        if (!isValidName(name)) {
            Log.w(TAG, "Event name rejected by Firebase: $name")
        }
    }

    fun isValidName(name: String): Boolean =
        NAME_PATTERN.matches(name) && RESERVED_PREFIXES.none { name.startsWith(it) }

    private companion object {
        const val TAG = "DefaultEventFilter"
        /**
         * matches tests the whole name: one letter plus up to 39 more gives at most 40. "1st_open"
         * fails because it starts with a digit.
         */
        val NAME_PATTERN = Regex("[A-Za-z][A-Za-z0-9_]{0,39}")
        /**
         * The prefix test is case-sensitive, so "Firebase_x" passes.
         */
        val RESERVED_PREFIXES = listOf("firebase_", "google_", "ga_")
    }
}
