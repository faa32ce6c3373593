/*
 * Lazily created process-wide hub holding the EventPlugin list that EventLogger iterates; register
 * appends without checking for duplicates and returns the hub so calls can be chained.
 */
package app.events

import plugin.EventPlugin

class PluginHub private constructor() {
    companion object {
        @Volatile
        private var instance: PluginHub? = null

        @Synchronized
        fun getInstance(): PluginHub {
            synchronized(this) {
                if (instance == null) instance = PluginHub()
                return instance!!
            }
        }
    }
    val plugins: MutableList<EventPlugin> = ArrayList<EventPlugin>()
    fun register(plugin: EventPlugin): PluginHub {
        plugins.add(plugin)
        return this
    }
}
