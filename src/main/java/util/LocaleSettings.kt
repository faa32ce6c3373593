/*
 * Stores the chosen language code in private preferences and applies it to contexts. Code saved
 * through saveLanguage or setLanguage only takes effect on contexts created later through wrap,
 * such as after an activity is recreated.
 */
package util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The one locale store: the language code the user picked (LanguageActivity), and wrap(), which
 * App and the base activities call from attachBaseContext so the whole app uses it.
 */
object LocaleSettings {
    private const val PREFS_NAME = "locale_settings"
    private const val KEY_LANGUAGE = "language_code"

    /** The saved code, "" when none was saved. */
    @JvmStatic
    fun getSavedLanguage(context: Context): String? =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "")

    /** A null code clears the choice, so the device language is used again. */
    @JvmStatic
    fun saveLanguage(context: Context, code: String?) {
        // A null code is stored as "". wrap then sees an empty value and returns the base context
        // unchanged. apply writes asynchronously.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, code ?: "").apply()
    }

    // prefs.LanguageManager's names (SplashActivityLib).
    @JvmStatic
    fun getLanguage(context: Context): String? = getSavedLanguage(context)

    /**
     * Alias of saveLanguage under the other caller's name.
     */
    @JvmStatic
    fun setLanguage(context: Context, code: String?) = saveLanguage(context, code)

    /** A context whose configuration uses the saved language; base itself when none is saved. */
    @JvmStatic
    fun wrap(base: Context): Context {
        val code = getSavedLanguage(base)
        // An empty or missing code leaves the device language in place.
        if (code.isNullOrEmpty()) return base
        val locale = Locale.forLanguageTag(code)
        // Also changes the process-wide default Locale, which affects formatting even outside
        // wrapped contexts.
        Locale.setDefault(locale)
        // Copies the configuration so the base context's own configuration is not changed.
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        // Returns a new context; the caller has to use it in place of base for the locale to show.
        return base.createConfigurationContext(config)
    }
}
