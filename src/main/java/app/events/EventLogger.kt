/*
 * Sends each logged string as a LogEvent to every registered plugin.
 */
package app.events

object EventLogger {

    private val hub: PluginHub = PluginHub.getInstance()

    @JvmStatic
    fun log(event: String) = hub.plugins.iterator().forEach {
        it.onEvent(LogEvent.of(event))
    }
}
