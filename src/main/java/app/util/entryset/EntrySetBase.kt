package app.util.entryset

/**
 * Base class for a map's entry set view; membership is decided by [containsEntry].
 */
abstract class EntrySetBase : AbstractMutableSet<MutableMap.MutableEntry<Any, Any?>>() {

    /**
     * Final so subclasses cannot bypass containsEntry; every membership check goes through it.
     */
    final override fun contains(element: MutableMap.MutableEntry<Any, Any?>): Boolean =
        containsEntry(element)

    abstract fun containsEntry(entry: MutableMap.MutableEntry<Any, Any?>): Boolean

    override fun remove(element: MutableMap.MutableEntry<Any, Any?>): Boolean =
        super.remove(element)
}
