/*
 * A single callback that receives each LogEvent handed to a registered plugin.
 */
package plugin

import app.events.LogEvent

/** A receiver of the events that app.events.EventLogger hands to each plugin registered on PluginHub. */
interface EventPlugin {
    fun onEvent(event: LogEvent)
}
