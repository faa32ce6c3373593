/*
 * A process-wide object of helpers plus a little shared state: four public sort flags, and an
 * activity tracker that is installed on the first updateSystemBars or isOverlayShowing call and
 * then follows the resumed activity for the rest of the process. Storage figures come from StatFs
 * on the data directory and a stored scan size, each falling back to 0 on any exception. The many
 * one-line aliases route to formatSize, resolvePath, applyDialogWindow or updateSystemBars, so
 * behaviour changes belong in those.
 */
package app.ads4

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.listener.PopupWindowListener
import java.io.File
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.log10
import kotlin.math.pow

/**
 * App-wide helpers: storage figures, size/date/duration text, restore paths, permission checks,
 * the navigation-bar setting ("hide_navigation_device") applied to windows, and the sort popup.
 */
object FileFormatUtils {

    // Sort directions shared by the list screens (each tap flips one).
    var dateToggled = false
    var sizeToggled = false
    var isDateDescending = false
    var isSizeDescending = false

    // ---- storage (internal storage = the data partition) ----

    fun getTotalSpace(): Long = runCatching { StatFs(Environment.getDataDirectory().path).totalBytes }.getOrDefault(0L)

    fun getFreeSpace(): Long = runCatching { StatFs(Environment.getDataDirectory().path).availableBytes }.getOrDefault(0L)

    /** The junk size found by the last cache scan (0 once cleaned or never scanned). */
    fun getCacheSpace(): Long = runCatching { PreferenceStore.getInstance().getLong("SIZE_SCANNED_CLEAN_CACHE", 0L) }.getOrDefault(0L)

    fun getTotalStorageSize(): Long = getTotalSpace()

    fun getFreeStorageSize(): Long = getFreeSpace()

    fun getCleanedSize(): Long = getCacheSpace()

    // ---- text ----

    /** "1.5 MB"-style text; an empty string for 0 or less (callers show "0 B" then). */
    fun formatSize(size: Long): String {
        if (size <= 0) return ""
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // The unit index is floor(log base 1024 of size), capped at TB: 1,572,864 gives about
        // 2.06, so index 2, and 1,572,864 / 1024² = 1.5 gives "1.5 MB"; 1023 gives index 0, "1,023
        // B".
        val group = (log10(size.toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
        // At most one decimal is kept, and grouping and decimal separators follow the default
        // locale, so the text differs by device language.
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(group)) + " " + units[group]
    }

    @JvmStatic
    fun formatFileSize(size: Long): String = formatSize(size)

    /**
     * Formats in the device's default time zone, so the same millisecond value can show a
     * different day on another device.
     */
    fun formatDate(time: Long): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(time))

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour up. */
    fun convertDuration(duration: Long): String {
        // Example: 3,725,000 ms is 1 h 2 min 5 s, giving "1:02:05"; 65,000 ms gives "01:05".
        // Minutes and seconds are taken modulo 60 so they never pass 59.
        val hours = TimeUnit.MILLISECONDS.toHours(duration)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    fun getFileTitle(path: String): String = File(path).name

    /** mode 1 sorts names A to Z, mode 2 Z to A (case-insensitive). */
    fun compareNames(first: String, second: String, mode: Int): Int {
        // Any mode other than 2, including 1, gives A to Z.
        val result = first.compareTo(second, ignoreCase = true)
        return if (mode == 2) -result else result
    }

    // ---- paths and permissions ----

    /**
     * The one place restore folders are resolved: Downloads/<folder name>. The restore_folder_path_*
     * strings (RecoveryHelper, CopyAudioTask), RecoveryFolder.restoredFolderName and StoragePaths
     * all pass folder names through here.
     */
    fun resolvePath(relativePath: String): String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), relativePath).path

    @JvmStatic
    fun toFullPath(relativePath: String): String = resolvePath(relativePath)

    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    // ---- windows and system bars ----

    /** Hides the navigation bar (swipe shows it for a moment) when the "hide_navigation_device" setting is on. */
    fun applyDialogWindow(window: Window?) {
        // Does nothing for a null window or when the setting is off, and it never shows a bar that
        // was hidden earlier.
        if (window == null || !SettingsReader.isNavigationHidden()) return
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    @JvmStatic
    fun applyWindowSettings(window: Window?) = applyDialogWindow(window)
    fun applyWindowInsets(window: Window?) = applyDialogWindow(window)
    fun applyWindowFlags(window: Window?) = applyDialogWindow(window)

    fun updateSystemBars(activity: Activity) {
        // Installs the resumed-activity tracker on first use, so isOverlayShowing has data once
        // any screen has applied its bar settings.
        trackActivities(activity)
        applyDialogWindow(activity.window)
    }

    @JvmStatic
    fun applyActivitySettings(activity: Activity) = updateSystemBars(activity)
    fun applySystemBars(activity: Activity) = updateSystemBars(activity)
    fun setupSystemBars(activity: Activity) = updateSystemBars(activity)
    fun refreshSystemBars(activity: Activity) = updateSystemBars(activity)
    fun setupWindowInsets(activity: Activity) = updateSystemBars(activity)
    fun applyEdgeToEdge(activity: Activity) = updateSystemBars(activity)
    fun enableEdgeToEdge(activity: Activity) = updateSystemBars(activity)
    fun onActivityResumed(activity: Activity) = updateSystemBars(activity)
    fun handleResume(activity: Activity) = updateSystemBars(activity)
    fun markResumed(activity: Activity) = updateSystemBars(activity)
    fun refreshScreen(activity: Activity) = updateSystemBars(activity)

    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        // Dark icons on a light bar, light icons on a dark one.
        val color = activity.window.statusBarColor
        // Brightness from weighted 0–255 channels; above 160 counts as light. White gives 255, a
        // light bar with dark icons; pure red gives about 76, a dark bar with light icons.
        val light = (0.299 * android.graphics.Color.red(color) + 0.587 * android.graphics.Color.green(color) +
            0.114 * android.graphics.Color.blue(color)) > 160
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    // ---- full-screen overlays (ads open as their own activity over the screen) ----

    private var resumedActivity: WeakReference<Activity>? = null
    private var tracking = false

    private fun trackActivities(activity: Activity) {
        // Registered once per process; nothing here unregisters the callbacks, and weak references
        // let finished activities be collected.
        if (tracking) return
        tracking = true
        resumedActivity = WeakReference(activity)
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(a: Activity) { resumedActivity = WeakReference(a) }
            // Cleared only when the paused activity is the tracked one, so a late pause of an
            // older screen cannot wipe the newer entry.
            override fun onActivityPaused(a: Activity) { if (resumedActivity?.get() === a) resumedActivity = null }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    /** True while another activity (such as a full-screen ad) is resumed over this one. */
    fun isOverlayShowing(activity: Activity): Boolean {
        trackActivities(activity)
        val top = resumedActivity?.get()
        // False when nothing is tracked, for example between a pause and the next resume, or when
        // this activity is itself on top.
        return top != null && top !== activity
    }

    fun isPendingAd(activity: Activity): Boolean = isOverlayShowing(activity)

    // ---- sort popup (layout_popup_window) ----

    fun createSortPopup(inflater: LayoutInflater, listener: PopupWindowListener, activity: Activity): PopupWindow {
        // The content view is passed only for layout params, with attach false; the popup, not
        // that parent, ends up holding the view.
        val view = inflater.inflate(R.layout.layout_popup_window, activity.findViewById(android.R.id.content) as? ViewGroup, false)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        view.findViewById<View>(R.id.llSortByTime).setOnClickListener {
            // Each row calls the listener and then dismisses the popup, so one tap picks one sort.
            listener.onClickSortByDate()
            popup.dismiss()
        }
        view.findViewById<View>(R.id.llSortBySize).setOnClickListener {
            listener.onClickSortBySize()
            popup.dismiss()
        }
        return popup
    }

    fun createSortDialog(inflater: LayoutInflater, listener: PopupWindowListener, activity: Activity): PopupWindow =
        createSortPopup(inflater, listener, activity)
}
