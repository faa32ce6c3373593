/*
 * Three no-argument callbacks that an owner implements to follow the progress dialog.
 */
package listener

/** What ProgressDialog tells its owner: dismissed, close button pressed, recovery done and the banner settled. */
interface ProgressListener {
    fun onDismissed()
    fun onCancel()
    fun onAdReady()
}
