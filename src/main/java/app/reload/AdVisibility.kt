/*
 * Has one value, so INVISIBLE is the only choice available.
 */
package app.reload

/** How a native ad slot shows before its ad is ready. */
enum class AdVisibility {
    INVISIBLE,
}
