/*
 * Chains each sort click through two default layers, for example onClickSortByDate to onToggleDate
 * to onDateSortToggled. Overriding onToggleDate therefore bypasses onDateSortToggled, and
 * overriding nothing leaves the clicks doing nothing.
 */
package listeners

import com.welrozo.melbenex.listener.PopupWindowListener

/**
 * The sort popup's listener under the list screens' names: PhotosActivity overrides
 * onDateSortToggled/onSizeSortToggled, VideoActivity onToggleDate/onToggleSize.
 */
interface SortToggleListener : PopupWindowListener {
    fun onDateSortToggled() {}
    fun onSizeSortToggled() {}
    fun onToggleDate() = onDateSortToggled()
    fun onToggleSize() = onSizeSortToggled()
    override fun onClickSortByDate() = onToggleDate()
    override fun onClickSortBySize() = onToggleSize()
}
