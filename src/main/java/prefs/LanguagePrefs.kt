/*
 * Decides whether the first-open language and onboarding screens show by combining remote switches
 * with whether a language is saved, and records which screens were shown. The state lives in one
 * private preferences file, read through the application passed to initialize.
 */
package prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.talmezo.AppSettings
import util.LocaleSettings

/**
 * The first-open flow's language and onboarding state, kept in the preferences file
 * "language_prefs". A first open is one where no language has been saved yet (util.LocaleSettings).
 * initialize must run first (FirstOpenSdk.initialize).
 */
object LanguagePrefs {
    private const val PREFS_NAME = "language_prefs"
    private const val KEY_LANGUAGE_SELECTED = "language_selected"
    private const val KEY_LANGUAGE_SHOWN = "language_shown"
    private const val KEY_ONBOARDING_SEEN = "onboarding_seen"
    private const val KEY_ONBOARDING_SHOWN = "onboarding_shown"

    /**
     * Because this is lateinit, any call made before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    /**
     * Looked up again on each access rather than stored, so it only needs application to be set.
     */
    private val prefs: SharedPreferences
        get() = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun initialize(application: Application) {
        this.application = application
    }

    /**
     * True while the saved language is null or empty; once a language is saved, both screens stop
     * showing. isLanguageFirst and isLanguageSecond split this case by language_shown, so at most
     * one of them is true.
     */
    private fun isFirstOpen(): Boolean = LocaleSettings.getSavedLanguage(application).isNullOrEmpty()

    /** The language screen shows on a first open while the remote switch fo_enable_lfo is on. */
    fun isLanguageEnabled(): Boolean = AppSettings.firstOpenRemoteConfig.isEnableLfo && isFirstOpen()

    /** The onboarding screens show on a first open while the remote switch fo_enable_onboarding is on. */
    fun isOnboardingEnabled(): Boolean = AppSettings.firstOpenRemoteConfig.isEnableOnboarding && isFirstOpen()

    /** The language screen comes next and has not been shown before. */
    fun isLanguageFirst(): Boolean = isLanguageEnabled() && !prefs.getBoolean(KEY_LANGUAGE_SHOWN, false)

    /** The language screen comes next again, after an earlier open that showed it. */
    fun isLanguageSecond(): Boolean = isLanguageEnabled() && prefs.getBoolean(KEY_LANGUAGE_SHOWN, false)

    /**
     * Each setter uses apply, so later reads see the value at once while the write to disk happens
     * in the background.
     */
    fun setLanguageSelected(selected: Boolean) = prefs.edit().putBoolean(KEY_LANGUAGE_SELECTED, selected).apply()

    fun setLanguageShown(shown: Boolean) = prefs.edit().putBoolean(KEY_LANGUAGE_SHOWN, shown).apply()

    fun setOnboardingSeen(seen: Boolean) = prefs.edit().putBoolean(KEY_ONBOARDING_SEEN, seen).apply()

    fun setOnboardingShown(shown: Boolean) = prefs.edit().putBoolean(KEY_ONBOARDING_SHOWN, shown).apply()
}
