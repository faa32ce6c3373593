/*
 * Three callbacks that DiscardChangeDialog calls, one per button, before it dismisses itself.
 */
package com.welrozo.melbenex.ui.dialog

interface DialogListener {

    fun onEventDiscardChange()

    fun onEventCloseDialog()

    fun onEventContinue()
}
