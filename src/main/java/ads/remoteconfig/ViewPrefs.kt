/*
 * Holds one native-ad UI mode from remote config in a singleton prefs file. isUiAdsNativeEnabled
 * is true only when the stored string resolves to UiAdsMode.MAX.
 */
package ads.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import xi.UiAdsMode

class ViewPrefs private constructor() : RemoteConfigPrefs() {

    companion object {
        @Volatile
        private var instance: ViewPrefs? = null

        fun getInstance(): ViewPrefs =
            instance ?: synchronized(this) {
                instance ?: ViewPrefs().also { instance = it }
            }
    }

    override fun getPrefsName(): String = "remote_config_view_prefs"

    // ============ UI_ADS ============

    private data object UiAdsNative : EnumKey("ui_ad_native", UiAdsMode.MAX)

    // ================= RemoteConfig → Prefs =================

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        saveRemoteValue(remoteConfig, UiAdsNative)
    }

    // ================= Getter methods =================

    val isUiAdsNativeEnabled: Boolean
        get() = getUiAdsNative() == UiAdsMode.MAX

    private fun getUiAdsNative(): UiAdsMode {
        val key = UiAdsNative
        return runCatching {
            // A missing or blank stored string falls back to the default's value.
            val value =
                RemoteConfigPrefs.getPreferences(this).getString(key.key, key.defaultValue.value)
                    ?.takeIf { it.isNotBlank() }
                    ?: key.defaultValue.value

            // A string that matches no UiAdsMode value resolves to the default MAX, so it reads as
            // enabled. Any thrown error also yields MAX.
            UiAdsMode.values().firstOrNull { it.value == value }
                ?: key.defaultValue as UiAdsMode
        }.getOrNull() ?: key.defaultValue as UiAdsMode
    }
}
