/*
 * Thin wrapper over SettingsStore: both properties read the store on every access, and both
 * methods only ever set their flag to true.
 */
package app.config2

import app.config.SettingsStore

class SettingsRepository(
    private val settingsDatastore: SettingsStore,
) {

    val isOnboarded: Boolean
        get() = settingsDatastore.isOnboarded()

    val isNotificationsOn: Boolean
        get() = settingsDatastore.isPermissed()

    fun enableSecondFlag() {
        settingsDatastore.setPermissed(true)
    }

    fun enableFirstFlag() {
        settingsDatastore.setOnboarded(true)
    }
}
