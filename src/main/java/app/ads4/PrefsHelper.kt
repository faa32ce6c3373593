/*
 * Persists one integer, the rescan click count, in a private preferences file. init must run
 * first, and all four accessors read or write the same key.
 */
package app.ads4

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences helper that stores the rescan click count.
 */
object PrefsHelper {

    /**
     * Any read or write before init throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE)
    }

    fun getClickCount(): Int = sharedPreferences.getInt("countClickInterRescan", 0)

    fun setClickCount(count: Int) {
        // apply updates the in-memory copy at once and writes to disk later, so an immediate
        // getClickCount already sees the new count.
        sharedPreferences.edit()?.putInt("countClickInterRescan", count)?.apply()
    }

    // The same count under the property names callers use.
    var clickCount: Int
        @JvmName("clickCountValue") get() = getClickCount()
        @JvmName("clickCountUpdate") set(value) = setClickCount(value)

    var rescanCount: Int
        @JvmName("rescanCountValue") get() = getClickCount()
        @JvmName("rescanCountUpdate") set(value) = setClickCount(value)
}
