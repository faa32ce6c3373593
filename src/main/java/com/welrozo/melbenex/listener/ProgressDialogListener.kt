/*
 * Single callback for when a progress dialog is closed.
 */
package com.welrozo.melbenex.listener

interface ProgressDialogListener {
    fun onCloseDialog()
}
