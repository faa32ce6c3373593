/*
 * Keeps app-logic switches, a reload time limit and an impressions flag, in a singleton prefs
 * file. applyRemoteConfig copies both from Firebase, and the getters read them back with the key
 * defaults as a fallback.
 */
package ads.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class LogicPrefs private constructor() : RemoteConfigPrefs() {

    companion object {
        @Volatile
        private var instance: LogicPrefs? = null

        fun getInstance(): LogicPrefs =
            instance ?: synchronized(this) {
                instance ?: LogicPrefs().also { instance = it }
            }
    }

    override fun getPrefsName(): String = "remote_config_logic_prefs"

    /**
     * getLimitTimeReload returns 3 until a non-empty remote value has been saved, and also when
     * reading the prefs fails.
     */
    private data object LimitTimeReloadAfterAdSplash :
        LongKey("limit_time_reload_after_ad_splash", 3L)

    private data object LogicImpressionsOpen :
        BoolKey("logic_Impressions_open", true)

    // ================= RemoteConfig → Prefs =================

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        saveRemoteValue(remoteConfig, LimitTimeReloadAfterAdSplash)
        saveRemoteValue(remoteConfig, LogicImpressionsOpen)
    }

    // ================= Getter methods =================

    fun getLimitTimeReload(): Long =
        getLongValue(LimitTimeReloadAfterAdSplash)

    val isLogicImpressionsOpen: Boolean
        get() = getBooleanValue(LogicImpressionsOpen)
}
