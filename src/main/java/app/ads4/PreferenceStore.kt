/*
 * Wraps one private SharedPreferences file in a process-wide singleton with typed getters and
 * setters. init must run before any getInstance call, and calling init again replaces the instance
 * with a new wrapper over the same file name. Every put uses apply(), so the value is visible in
 * memory at once and written to disk in the background with no result reported.
 */
package app.ads4

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's SharedPreferences store. App.onCreate calls init(context) once; getInstance() before
 * that throws IllegalStateException.
 */
class PreferenceStore private constructor(private val prefs: SharedPreferences) {

    /**
     * getString's result is nullable in Kotlin, so the elvis falls back to default if it ever
     * returns null.
     */
    fun getValue(key: String, default: String): String = prefs.getString(key, default) ?: default
    fun putValue(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
    /**
     * Gives the same result as getBoolean under a second name.
     */
    fun getBooleanValue(key: String, default: Boolean): Boolean = getBoolean(key, default)
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    companion object {
        private const val PREFS_NAME = "app_preferences"
        // @Volatile makes an instance written by init on one thread visible to getInstance on
        // another.
        @Volatile private var instance: PreferenceStore? = null

        @JvmStatic
        fun init(context: Context) {
            instance = PreferenceStore(context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getInstance(): PreferenceStore =
            instance ?: throw IllegalStateException("PreferenceStore.init(context) has not run")
    }
}
