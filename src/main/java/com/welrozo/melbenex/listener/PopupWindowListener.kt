/*
 * Callbacks for choosing date or size sorting from a popup.
 */
package com.welrozo.melbenex.listener

interface PopupWindowListener {
    fun onClickSortByDate()
    fun onClickSortBySize()
}
