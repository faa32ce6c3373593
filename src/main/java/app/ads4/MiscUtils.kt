/*
 * Groups small helpers. The MiscUtils sort flags keep no state of their own but read and write
 * FileFormatUtils, so both names share one value, and its activity, window and popup calls forward
 * to FileFormatUtils unchanged.
 */
package app.ads4

// Miscellaneous small helpers.

fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * Only Exception subclasses are swallowed; an Error thrown by the block still propagates.
 */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) { }
}

/** The object form callers use (MiscUtils.runSafely {...}); VideoActivity also reaches FileFormatUtils through it. */
object MiscUtils {
    /**
     * Being inline, the block is copied into the caller, so a return inside it leaves the calling
     * function.
     */
    inline fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) { }
    }

    var sortDateDesc: Boolean
        get() = FileFormatUtils.isDateDescending
        set(value) { FileFormatUtils.isDateDescending = value }
    var sortSizeDesc: Boolean
        get() = FileFormatUtils.isSizeDescending
        set(value) { FileFormatUtils.isSizeDescending = value }

    fun setupActivity(activity: android.app.Activity) = FileFormatUtils.updateSystemBars(activity)
    fun onActivityResumed(activity: android.app.Activity) = FileFormatUtils.onActivityResumed(activity)
    fun hideNavigationBar(window: android.view.Window?) = FileFormatUtils.applyDialogWindow(window)
    fun isShowingDialog(activity: android.app.Activity) = FileFormatUtils.isOverlayShowing(activity)
    fun createSortPopup(
        inflater: android.view.LayoutInflater,
        listener: com.welrozo.melbenex.listener.PopupWindowListener,
        activity: android.app.Activity
    ) = FileFormatUtils.createSortPopup(inflater, listener, activity)
}
