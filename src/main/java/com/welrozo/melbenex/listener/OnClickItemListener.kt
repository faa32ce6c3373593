/*
 * Callback for item taps, by position alone or with a nullable folder.
 */
package com.welrozo.melbenex.listener

interface OnClickItemListener {
    fun onClickItem(position: Int)
    fun onClickItem(position: Int, folder:  String?)
}
