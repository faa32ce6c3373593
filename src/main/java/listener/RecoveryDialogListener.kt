/*
 * Maps each ProgressListener callback onto a method named for RecoveryHelper through default
 * overrides, so implementers write only the three new methods.
 */
package listener

/** RecoveryHelper's names for the ProgressDialog callbacks. */
interface RecoveryDialogListener : ProgressListener {
    fun onCloseButtonClick()
    fun onDialogClose()
    fun onRecoveryFinished()

    override fun onDismissed() = onDialogClose()
    override fun onCancel() = onCloseButtonClick()
    override fun onAdReady() = onRecoveryFinished()
}
