package app.ads4

// Miscellaneous small helpers.

fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * Swallows any Exception from block, but Errors still propagate.
 */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) { }
}
