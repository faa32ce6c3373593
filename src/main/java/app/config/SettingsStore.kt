/*
 * Persists onboarding and permission flags in a Preferences DataStore file named "settings",
 * reached through a Context extension applied to the App instance. Each getter blocks the calling
 * thread until it has read one snapshot, and each setter blocks until its edit is written, so
 * callers get plain synchronous values.
 */
package app.config

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.welrozo.melbenex.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class SettingsStore (app: App){

    companion object {
        private val languageKey = stringPreferencesKey("language")
        private val onboardedKey = booleanPreferencesKey("onboarded")
        private val permissedKey = booleanPreferencesKey("permissed")


        private val userRatedAppKey = booleanPreferencesKey("userRatedApp")
        private val suppressExactAlarmKey =
            booleanPreferencesKey("suppressRequestExactAlarmPermission")
        private val suppressNotificationKey =
            booleanPreferencesKey("suppressRequestNotificationPermission")

        private val notificationRequestedKey = booleanPreferencesKey("isNotificationRequested")
        private val userRatedKey = booleanPreferencesKey("isUserRated")

        private val selectLanguageOnAccessKey = booleanPreferencesKey("selectLanguageOnAccess")
    }

    private val Context.datastore by preferencesDataStore(name = "settings")

    /**
     * Must follow the delegate declaration, because property initializers run top to bottom.
     */
    private val dataStore = app.datastore

    fun isOnboarded(): Boolean {
        // Takes only the first emitted snapshot rather than observing changes. A key never written
        // reads as null, so first launch yields false.
        val prefs = runBlocking { dataStore.data.first() }
        return prefs[onboardedKey] ?: false
    }
    fun isPermissed(): Boolean {
        val prefs = runBlocking { dataStore.data.first() }
        return prefs[permissedKey] ?: false
    }

    fun setOnboarded(onboarded: Boolean) {
        runBlocking {
            // Returns only after the change is written to disk, so a following read sees it.
            dataStore.edit { prefs -> prefs[onboardedKey] = onboarded }
        }
    }

    fun setPermissed(permissed: Boolean) {
        runBlocking {
            dataStore.edit { prefs -> prefs[permissedKey] = permissed }
        }
    }

}
