/*
 * Static access to the in_app_update_prefs store, which holds the last seen update version and how
 * often the optional prompt was shown for it.
 */
package app.update

import android.content.Context
import android.content.SharedPreferences

abstract class UpdatePrefs {
    companion object {
        private lateinit var sharedPreferences: SharedPreferences

        fun initialize(context: Context) {
            // Only the first context is used; any getter or setter called before initialize
            // throws, because the lateinit field is still unset.
            if (!::sharedPreferences.isInitialized) {
                sharedPreferences = context.getSharedPreferences(
                    "in_app_update_prefs",
                    Context.MODE_PRIVATE
                )
            }
        }

        fun newUpdateVersion(): Int = sharedPreferences.getInt("new_update_version", 0)

        fun setNewUpdateVersion(value: Int) {
            sharedPreferences.edit().putInt("new_update_version", value).apply()
        }

        fun timesShown(): Int = sharedPreferences.getInt("times_showed_update_dialog", 0)

        fun setTimesShown(value: Int) {
            sharedPreferences.edit().putInt("times_showed_update_dialog", value).apply()
        }
    }
}
