/*
 * Singleton holder whose applyRemoteConfig writes nothing, so no remote value ever reaches its
 * prefs file.
 */
package ads.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Its constructor is public, so instances outside getInstance are possible.
 */
class IdAdPrefs : RemoteConfigPrefs() {

    companion object {
        @Volatile
        private var instance: IdAdPrefs? = null

        fun getInstance(): IdAdPrefs =
            instance ?: synchronized(this) {
                instance ?: IdAdPrefs().also { instance = it }
            }
    }

    override fun getPrefsName(): String = "remote_config_id_ad"

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {

    }
}
