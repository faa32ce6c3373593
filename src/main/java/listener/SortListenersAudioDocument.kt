/*
 * Forwards the popup's two sort clicks to empty default methods, so implementers override only the
 * sorts they handle; SortToggleListener adds no members.
 */
package listener

import com.welrozo.melbenex.listener.PopupWindowListener

/** The sort popup's listener under the names AudioActivity uses. */
interface SortPopupListener : PopupWindowListener {
    fun onSortByDate() {}
    fun onSortBySize() {}
    override fun onClickSortByDate() = onSortByDate()
    override fun onClickSortBySize() = onSortBySize()
}

/** The sort popup's listener under the name DocumentActivity uses (onSortByDate, onSortBySize). */
interface SortToggleListener : SortPopupListener
