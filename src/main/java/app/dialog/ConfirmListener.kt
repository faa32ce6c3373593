/*
 * Defines the two callbacks through which a confirm dialog reports its answer.
 */
package app.dialog

/** The two answers of AdDialog (confirm leaves, cancel stays); the recovery screens implement it. */
interface ConfirmListener {
    fun onConfirm()
    fun onCancel()
}
