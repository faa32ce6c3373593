/*
 * Visibility helpers that tolerate null. show, visible and showView set VISIBLE, hide and gone set
 * GONE, and a null view is ignored.
 */
package ads2

import android.view.View

/** Shows and hides ad containers and other views. */
object ViewUtils {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun showView(view: View?) = show(view)

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View?) = hide(view)
}
