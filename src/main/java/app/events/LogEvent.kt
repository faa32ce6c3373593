/*
 * Wraps a tracked event name; the private constructor keeps all subclasses nested, and of always
 * returns a NamedEvent.
 */
package app.events

abstract class LogEvent private constructor(private val name: String) {

    /**
     * @param eventName name of the tracked event
     */
    class NamedEvent(private val eventName: String) : LogEvent(name = eventName) {
        override fun eventName(): String = eventName

        /**
         * Equality and hashCode both depend only on eventName, so two events with the same name
         * are interchangeable as set or map keys.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NamedEvent) return false

            if (eventName != other.eventName) return false

            return true
        }

        override fun hashCode(): Int {
            return eventName.hashCode()
        }

        override fun toString(): String {
            return "eventName(${eventName()})"
        }
    }

    abstract fun eventName(): String

    companion object {
        fun of(eventName: String): LogEvent = NamedEvent(eventName = eventName)
    }
}
