/*
 * Keeps the ad-placement switches from remote config in their own SharedPreferences file, behind a
 * lazily created singleton. applyRemoteConfig copies each declared key from FirebaseRemoteConfig
 * through the base saveRemoteValue. The getters read the stored values back and fall back to each
 * key's default. setApplication must be called on the instance before anything is saved, because
 * saving a non-empty remote value otherwise throws.
 */
package ads.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import xi.AdMode
import xi.MediaSize
import xi.TextStyle

class AdsPrefs private constructor() : RemoteConfigPrefs() {

    companion object {
        /**
         * Volatile so that an instance assigned inside the lock is visible to threads that read it
         * without locking.
         */
        @Volatile
        private var instance: AdsPrefs? = null

        fun getInstance(): AdsPrefs =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two racing callers from each
                // building an instance.
                instance ?: AdsPrefs().also { instance = it }
            }
    }

    /**
     * Stored values live under this file name, so renaming it drops everything saved earlier.
     */
    override fun getPrefsName(): String = "remote_config_ads_prefs"

    private data object NativeRecoverScan2Floor : BoolKey("native_recover_scan_2floor", true)
    /**
     * Stored as the enum's string value, which isMaxMediaLayout compares with MediaSize.MAX.value.
     */
    private data object SizeMediaNativeLfo : EnumKey("size_media_native_lfo", MediaSize.MAX)
    private data object CtaMetaNativeLfo : EnumKey("cta_meta_native_lfo", TextStyle.BOLD)
    private data object NativeOpen : BoolKey("native_open", true)
    private data object OpenScreen : BoolKey("open_screen", true)
    private data object NativeOpenResistMeta :
        EnumKey("native_open_resist_meta", AdMode.ONLY_META)
    private data object CtaMetaNativeOpen : BoolKey("cta_meta_native_open", true)
    private data object NativeOpenHighFloor : BoolKey("native_open_high", true)

    // ================= RemoteConfig → Prefs =================

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        /**
         * Only keys listed here are ever written, so a key left out of this list always reads as
         * its default.
         */
        saveRemoteValue(remoteConfig, NativeRecoverScan2Floor)
        saveRemoteValue(remoteConfig, SizeMediaNativeLfo)
        saveRemoteValue(remoteConfig, CtaMetaNativeLfo)
        saveRemoteValue(remoteConfig, NativeOpen)
        saveRemoteValue(remoteConfig, OpenScreen)
        saveRemoteValue(remoteConfig, NativeOpenResistMeta)
        saveRemoteValue(remoteConfig, CtaMetaNativeOpen)
        saveRemoteValue(remoteConfig, NativeOpenHighFloor)
    }

    // ================= Getter methods =================

    val isRecoverScanEnabled: Boolean
        get() = getBooleanValue(NativeRecoverScan2Floor)

    /** Whether the language screens' native ad takes the max-media layout (a missing or blank value is the default). */
    fun isMaxMediaLayout(): Boolean = (runCatching { getPreferences(this).getString(SizeMediaNativeLfo.key, null) }
        .getOrNull()?.takeIf { it.isNotBlank() } ?: SizeMediaNativeLfo.defaultValue.value) == MediaSize.MAX.value

}
