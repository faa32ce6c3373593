/*
 * Keeps rating state in private preferences across launches. It covers whether the user rated, an
 * exit counter, and a restart flag. It also reads the version code and can restart the app from
 * its launcher entry.
 */
package utils

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.PackageInfoCompat

/**
 * The rating state kept across launches (prefs "app_rate"): whether the user rated, how many times
 * the app was left, and whether leaving should relaunch it.
 */
object AppRateHelper {
    private const val PREFS = "app_rate"
    private const val KEY_RATED = "rated"
    private const val KEY_EXIT_COUNT = "exit_count"
    private const val KEY_RESTART = "restart_on_exit"

    /**
     * Every accessor opens the same "app_rate" preferences file.
     */
    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isRated(context: Context): Boolean = prefs(context).getBoolean(KEY_RATED, false)

    /**
     * The flag is only ever set to true here; nothing in this object clears it.
     */
    fun markRated(context: Context) {
        prefs(context).edit().putBoolean(KEY_RATED, true).apply()
    }

    /** The installed version code, matched against the remote `rate_exit_app` list. */
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /**
     * Reads and then writes without locking. The first exit stores 1, and the write is
     * asynchronous.
     */
    fun onAppExit(context: Context) {
        val prefs = prefs(context)
        prefs.edit().putInt(KEY_EXIT_COUNT, prefs.getInt(KEY_EXIT_COUNT, 0) + 1).apply()
    }

    /**
     * Defaults to false when the key was never written.
     */
    fun shouldRestart(context: Context): Boolean = prefs(context).getBoolean(KEY_RESTART, false)

    /** Starts the app again from its launcher entry, in a fresh task. */
    fun restartApp(context: Context) {
        // Without a launcher entry, it returns without starting anything.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK lets a non-activity context start the intent. CLEAR_TASK then removes the
        // existing task's activities, so the app starts fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
