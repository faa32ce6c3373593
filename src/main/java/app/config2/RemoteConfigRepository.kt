/*
 * Pulls ad-related flags, numbers and strings from Firebase Remote Config and copies only the
 * values the server actually delivered into RemoteConfigStore. buildSettings later rebuilds an
 * AdsConfig from that store. fetchRemoteConfig does not block. It applies fetch settings and
 * starts a fetch, and its completion callback persists each listed key by type and then flips
 * isFetched. buildSettings never touches Remote Config itself; it reads the store. It therefore
 * returns values persisted by earlier fetches, or the store's own and its local defaults for keys
 * that were never stored. Callers that want this session's values should wait for isFetched to
 * turn true before calling buildSettings.
 */
package app.config2

import activation.ConfigActivator
import android.util.Log
import ads3.AdsConfig
import app.config.RemoteConfigStore
import app.crashlytics.toCrashlytics
import firebase.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import remoteconfig.remoteConfig
import remoteconfig.remoteConfigSettings

/**
 * Holds no Remote Config values itself. RemoteConfigStore is the only state shared by
 * fetchRemoteConfig and buildSettings, and the key strings in the companion are the contract
 * between the two.
 */
class RemoteConfigRepository(
    private val remoteConfigDatastore: RemoteConfigStore,
) {

    /**
     * Starts false and is only ever set to true, never reset. It therefore means the first fetch
     * attempt finished in some way, not that it succeeded, and a second call to fetchRemoteConfig
     * leaves it true throughout.
     */
    private val _isFetched: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * A StateFlow hands its current value to every new collector, so an observer that subscribes
     * after completion still sees true at once.
     */
    val isFetched: StateFlow<Boolean> = _isFetched

    /**
     * Returns immediately; all storing happens later in the Task callbacks. Each key is written on
     * its own, so a bad value for one key is recorded and skipped while the remaining keys are
     * still stored.
     */
    fun fetchRemoteConfig() {
        Log.d("RemoteConfigRepository", "fetchRemoteConfig: fetching")
        val config = remoteConfig(AppContextHolder.context)

        // A key missing from these lists is never written to the store, so buildSettings reads
        // only its local default for it. Every boolean read in buildSettings appears in this
        // list.
        val booleanKeys = listOf(
            KEY_NATIVE_META_HOME,
            KEY_NATIVE_META_SELECT_FILES,
            KEY_NATIVE_FOLDER,
            KEY_NATIVE_META_LANG_1,
            KEY_NATIVE_META_LANG_2,
            KEY_NATIVE_META_RESTORED,
            KEY_NATIVE_PERMISSION,
            KEY_INTER_RESCAN,

            KEY_NATIVE_META_RECOVERING_APP,
            KEY_NATIVE_META_RECOVER_SCAN_2,
            KEY_NATIVE_META_RECOVER_SCAN_1,
            KEY_NATIVE_META_RECOVER_RESULT,
            KEY_NATIVE_META_ONBOARD,
            KEY_NATIVE_META_SELECT_FOLDER,
            KEY_NATIVE_META_CLEAN_RESULT,
            KEY_NATIVE_META_DELETING,

            KEY_APPOPEN_RESUME,
            KEY_SPLASH_INTER_HIGH,
            KEY_SPLASH_INTER,
            KEY_SPLASH_BANNER,
            KEY_NATIVE_META_FULLSCR,
            KEY_LANGUAGE_NATIVE_HIGH,
            KEY_LANGUAGE_NATIVE,
            KEY_LANGUAGE_NATIVE_2_HIGH,
            KEY_LANGUAGE_NATIVE_2,
            KEY_ONBOARDING_NATIVE,
            KEY_ONBOARDING_NATIVE_HIGH,
            KEY_ONBOARDING_NATIVE_FULLSCR,
            KEY_ONBOARDING_NATIVE_FULLSCR_2FLOOR,
            KEY_ONBOARDING_NATIVE_FULLSCR_1_0,
            KEY_SELECT_FOLDER_NATIVE_HIGH,
            KEY_SELECT_FOLDER_NATIVE,
            KEY_SELECT_POP_SELECT_FOLDER,
            KEY_SCAN_POP_SELECTED,
            KEY_RECOVER_POP_RECOVER,
            KEY_RECOVER_RESULT_COLLAP_HIGH,
            KEY_RECOVER_RESULT_COLLAP,
            KEY_RECOVER_SELECT_COLLAP_HIGH,
            KEY_RECOVER_SELECT_COLLAP,
            KEY_RECOVER_INTER,
            KEY_RECOVERING_NATIVE,
            KEY_RESULT_NATIVE,
            KEY_RESTORED_NATIVE,
            KEY_RESUTL_RECOVERED_COLLAP,
            KEY_DELETE_NATIVE,
            KEY_CLEAN_COLLAP,
            KEY_DELETE_POP,
            KEY_CLEAN_DELETE_INTER,
            KEY_DELETING_NATIVE,
            KEY_DELETED_NATIVE,
            KEY_IS_BANNER,
            KEY_ENABLE_UMG,
            KEY_FAST_RELOAD_BANNER,
        )

        // Each key should sit in exactly one of the three lists, and that list's type must match
        // the getter buildSettings uses for the key (getInt for these).
        val intKeys = listOf(
            KEY_ADS_COOLDOWN,
            KEY_FAST_RELOAD_BANNER_COOLDOWN,
            KEY_INTER_SCAN_STEP,
        )

        // Any server text for these keys is stored verbatim. buildSettings applies no validation,
        // so a misspelled option reaches AdsConfig unchanged; only an absent value falls back to
        // the fixed string given there.
        val stringKeys = listOf(
            KEY_NATIVE_META_FULLSCR_ID,
            KEY_ONBOARDING_NATIVE_FLOORS,
            KEY_SELECT_FOLDER_NATIVE_OR_COLLAP,
            KEY_HOME_NATIVE_OR_COLLAPSIBLE,
            KEY_NATIVE_META_RESISTANCE,
        )

        // With a 3600-second minimum interval, a fetch within an hour of the last successful one
        // is answered from the cached values rather than the network. The 5-second timeout bounds
        // the network attempt before the fetch fails.
        config.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600L
            fetchTimeoutInSeconds = 5L
        })
        // fetch only downloads and does not activate what it downloaded. The success branch hands
        // config to ConfigActivator.activate before any getValue call.
        config.fetch()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    ConfigActivator.activate(config)

                    // Only values delivered by the server are stored
                    booleanKeys.forEach { key ->
                        val value = config.getValue(key)
                        // Values whose source is the in-app default or static are skipped. For
                        // those keys the store keeps whatever an earlier fetch wrote, or nothing,
                        // and buildSettings falls back to defaults.
                        if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                            try {
                                // asBoolean throws IllegalArgumentException for text it cannot
                                // read as a boolean, for example "maybe"; "true" and "false"
                                // convert directly.
                                val newValue = value.asBoolean()
                                Log.d(
                                    "RemoteConfigRepository",
                                    "fetchRemoteConfig: $key $newValue"
                                )
                                remoteConfigDatastore.putBoolean(key, newValue)
                            } catch (e: Exception) {
                                // A failed conversion leaves that key's stored value untouched,
                                // and the loop goes on to the next key. The exception is printed
                                // and also passed to recordException.
                                e.printStackTrace()
                                AppContextHolder.context.toCrashlytics()
                                    .recordException(e)
                            }
                        }
                    }

                    stringKeys.forEach { key ->
                        val value = config.getValue(key)
                        if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                            try {
                                val newValue = value.asString()
                                Log.d(
                                    "RemoteConfigRepository",
                                    "fetchRemoteConfig: $key $newValue"
                                )
                                remoteConfigDatastore.putString(key, newValue)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AppContextHolder.context.toCrashlytics()
                                    .recordException(e)
                            }
                        }
                    }

                    intKeys.forEach { key ->
                        val value = config.getValue(key)
                        if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                            try {
                                // asLong throws for text that is not a whole number, such as "1.5"
                                // or "abc", and the catch records it before moving on.
                                val newValue = value.asLong()
                                // toInt keeps only the low 32 bits, so an out-of-range server
                                // value wraps without error: 4294967297 stores 1, and 3000000000
                                // stores -1294967296.
                                remoteConfigDatastore.putInt(key, newValue.toInt())
                                // Logged after the write, so this message appears only for a value
                                // whose put call returned.
                                Log.d(
                                    "RemoteConfigRepository",
                                    "fetchRemoteConfig: $key $newValue"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AppContextHolder.context.toCrashlytics()
                                    .recordException(e)
                            }
                        }
                    }
                }
                // Also reached for failed or cancelled fetches, so neither this message nor the
                // flag below implies that any value was stored.
                Log.d(
                    "RemoteConfigRepository",
                    "fetchRemoteConfig: remote config fetched"
                )
                // Set last, after every put call in the success branch has been made, so an
                // observer that reacts to true by calling buildSettings reads this fetch's writes.
                this._isFetched.value = true
            }
            .addOnFailureListener {
                // A failing task triggers both this listener and the complete listener, so the
                // flag is assigned true twice. A StateFlow ignores an assignment equal to its
                // current value, so observers see a single change.
                Log.d(
                    "RemoteConfigRepository",
                    "fetchRemoteConfig: failed to fetch remote config"
                )
                //On fetch failed
                this._isFetched.value = true
            }
    }

    /**
     * Never reads Remote Config, so it can be called before a fetch or without one. Each call
     * builds a new AdsConfig from whatever the store holds at that moment.
     */
    fun buildSettings(): AdsConfig {
        // Every read below goes through the same store instance that fetchRemoteConfig writes to.
        val dataSource = remoteConfigDatastore

        // Arguments are positional, so their order must match AdsConfig's constructor parameter
        // for parameter. Most are Boolean, so swapping two lines still compiles and silently gives
        // one flag's value to another setting. getBoolean calls without a second argument use the
        // store's own default.
        return AdsConfig(
            //my ads
            dataSource.getBoolean(KEY_NATIVE_META_HOME),
            dataSource.getBoolean(KEY_NATIVE_META_LANG_1),
            dataSource.getBoolean(KEY_NATIVE_META_LANG_2),
            dataSource.getBoolean(KEY_NATIVE_META_ONBOARD),
            dataSource.getBoolean(KEY_NATIVE_META_RESTORED),
            dataSource.getBoolean(KEY_NATIVE_PERMISSION),
            dataSource.getBoolean(KEY_INTER_RESCAN),
            dataSource.getBoolean(KEY_NATIVE_META_RECOVERING_APP),
            dataSource.getBoolean(KEY_NATIVE_META_RECOVER_SCAN_1),
            dataSource.getBoolean(KEY_NATIVE_META_RECOVER_SCAN_2),
            dataSource.getBoolean(KEY_NATIVE_META_RECOVER_RESULT),
            dataSource.getBoolean(KEY_NATIVE_META_CLEAN_RESULT),
            dataSource.getBoolean(KEY_NATIVE_META_DELETING),
            dataSource.getBoolean(KEY_NATIVE_META_SELECT_FILES),
            dataSource.getBoolean(KEY_NATIVE_META_SELECT_FOLDER),
            dataSource.getBoolean(KEY_NATIVE_META_FULLSCR),

            //adjustable ads
            dataSource.getBoolean(KEY_APPOPEN_RESUME),
            dataSource.getBoolean(KEY_SPLASH_INTER_HIGH),
            dataSource.getBoolean(KEY_SPLASH_INTER),
            dataSource.getBoolean(KEY_SPLASH_BANNER),

            //language
            dataSource.getBoolean(KEY_LANGUAGE_NATIVE_HIGH),
            dataSource.getBoolean(KEY_LANGUAGE_NATIVE),
            dataSource.getBoolean(KEY_LANGUAGE_NATIVE_2_HIGH),
            dataSource.getBoolean(KEY_LANGUAGE_NATIVE_2),
            dataSource.getString(
                KEY_ONBOARDING_NATIVE_FLOORS,
                "2floor"
            ),
            dataSource.getString(
                KEY_HOME_NATIVE_OR_COLLAPSIBLE,
                "native"
            ),
            dataSource.getString(
                KEY_NATIVE_META_RESISTANCE,
                "all_platform"
            ),

            //onboard
            dataSource.getBoolean(KEY_ONBOARDING_NATIVE),
            dataSource.getBoolean(KEY_ONBOARDING_NATIVE_HIGH),
            dataSource.getBoolean(KEY_ONBOARDING_NATIVE_FULLSCR),
            dataSource.getBoolean(KEY_ONBOARDING_NATIVE_FULLSCR_1_0),
            dataSource.getBoolean(KEY_ONBOARDING_NATIVE_FULLSCR_2FLOOR),

            //home
            dataSource.getBoolean(KEY_SELECT_FOLDER_NATIVE_HIGH),
            dataSource.getBoolean(KEY_SELECT_FOLDER_NATIVE),
            dataSource.getBoolean(KEY_NATIVE_FOLDER),
            dataSource.getBoolean(KEY_SELECT_POP_SELECT_FOLDER),

            //recover
            dataSource.getBoolean(KEY_SCAN_POP_SELECTED),
            dataSource.getBoolean(KEY_RECOVER_POP_RECOVER),
            dataSource.getBoolean(KEY_RECOVER_RESULT_COLLAP_HIGH),
            dataSource.getBoolean(KEY_RECOVER_RESULT_COLLAP),
            dataSource.getBoolean(KEY_RECOVER_SELECT_COLLAP_HIGH),
            dataSource.getBoolean(KEY_RECOVER_SELECT_COLLAP),
            dataSource.getBoolean(KEY_RECOVER_INTER),

            //recovering
            dataSource.getBoolean(KEY_RECOVERING_NATIVE),
            dataSource.getBoolean(KEY_RESULT_NATIVE),
            dataSource.getBoolean(KEY_RESTORED_NATIVE),
            dataSource.getBoolean(KEY_RESUTL_RECOVERED_COLLAP),

            //clean
            dataSource.getBoolean(KEY_DELETE_NATIVE),
            dataSource.getBoolean(KEY_CLEAN_COLLAP),
            dataSource.getBoolean(KEY_DELETE_POP),
            dataSource.getBoolean(KEY_CLEAN_DELETE_INTER),
            dataSource.getBoolean(KEY_DELETING_NATIVE),
            dataSource.getBoolean(KEY_DELETED_NATIVE),

            //banner
            dataSource.getBoolean(KEY_IS_BANNER),

            //ump
            dataSource.getBoolean(KEY_ENABLE_UMG),

            //config
            dataSource.getString(
                KEY_NATIVE_META_FULLSCR_ID,
                "same"
            ),
            dataSource.getInt(KEY_ADS_COOLDOWN, 1),
            dataSource.getBoolean(KEY_FAST_RELOAD_BANNER, true),
            dataSource.getInt(KEY_FAST_RELOAD_BANNER_COOLDOWN, 15),
            dataSource.getInt(KEY_INTER_SCAN_STEP, 1)
        )
    }

    /**
     * Only these string values are sent to Remote Config and used as store keys; the constant
     * names play no part at runtime. Each string must stay distinct, since two constants sharing
     * one would read and write the same entry. Changing a string reads a different server
     * parameter and leaves the old stored entry unread.
     */
    companion object {
        /**
         * Read with getInt; buildSettings falls back to 1 when no server value was ever stored.
         */
        private const val KEY_ADS_COOLDOWN = "interstitial_interval"

        //language
        private const val KEY_LANGUAGE_NATIVE = "native_language"
        private const val KEY_LANGUAGE_NATIVE_2 = "native_language_alt"
        private const val KEY_LANGUAGE_NATIVE_2_HIGH = "native_language_alt_high"
        private const val KEY_LANGUAGE_NATIVE_HIGH = "native_language_high"
        private const val KEY_NATIVE_META_HOME = "meta_native_home"
        private const val KEY_NATIVE_META_LANG_1 = "meta_native_language"
        private const val KEY_NATIVE_META_LANG_2 = "meta_native_language_alt"
        private const val KEY_NATIVE_META_RESTORED = "meta_native_restored"
        private const val KEY_NATIVE_PERMISSION = "native_permission"
        private const val KEY_INTER_RESCAN = "inter_rescan"
        private const val KEY_NATIVE_META_ONBOARD = "meta_native_onboard"
        private const val KEY_NATIVE_META_RECOVERING_APP = "meta_native_recovering"
        private const val KEY_NATIVE_META_RECOVER_SCAN_2 = "meta_native_recover_scan_alt"
        private const val KEY_NATIVE_META_RECOVER_SCAN_1 = "meta_native_recover_scan"
        private const val KEY_NATIVE_META_RECOVER_RESULT = "meta_native_recover_result"
        private const val KEY_NATIVE_META_DELETING = "meta_native_clean_deleting"
        private const val KEY_NATIVE_META_CLEAN_RESULT = "meta_native_clean_scan"
        private const val KEY_NATIVE_META_SELECT_FOLDER = "meta_native_folder"
        private const val KEY_NATIVE_META_SELECT_FILES = "meta_native_clean_result"
        private const val KEY_APPOPEN_RESUME = "appopen_resume"
        private const val KEY_SPLASH_INTER_HIGH = "inter_splash_high"
        private const val KEY_SPLASH_INTER = "inter_splash"
        private const val KEY_SPLASH_BANNER = "banner_splash"
        private const val KEY_NATIVE_META_FULLSCR = "meta_fsn"
        /**
         * Read as a string with fallback "same".
         */
        private const val KEY_NATIVE_META_FULLSCR_ID = "unit_full_scr1"
        private const val KEY_SELECT_FOLDER_NATIVE_OR_COLLAP =
            "select_folder_native_or_collap"
        /**
         * Read as a string with fallback "native".
         */
        private const val KEY_HOME_NATIVE_OR_COLLAPSIBLE =
            "home_native_or_collap"
        /**
         * Read as a string with fallback "all_platform".
         */
        private const val KEY_NATIVE_META_RESISTANCE = "ui_permission_resist_meta"
        private const val KEY_ONBOARDING_NATIVE_HIGH = "native_onboard_high"
        private const val KEY_ONBOARDING_NATIVE = "native_onboard"
        private const val KEY_ONBOARDING_NATIVE_FULLSCR = "native_onboard_fullscr"
        private const val KEY_ONBOARDING_NATIVE_FULLSCR_2FLOOR =
            "native_full_scr1_2floor"
        private const val KEY_ONBOARDING_NATIVE_FULLSCR_1_0 =
            "native_full_scr1"
        /**
         * Read as a string with fallback "2floor".
         */
        private const val KEY_ONBOARDING_NATIVE_FLOORS =
            "native_onboaring_1_2floor"

        private const val KEY_SELECT_FOLDER_NATIVE_HIGH =
            "native_home_high"
        private const val KEY_SELECT_FOLDER_NATIVE =
            "native_home"
        private const val KEY_NATIVE_FOLDER = "native_folder"
        private const val KEY_SELECT_POP_SELECT_FOLDER = "inter_home_select"
        private const val KEY_SCAN_POP_SELECTED = "native_recover_scan"
        private const val KEY_IS_BANNER = "banner"
        private const val KEY_RECOVER_POP_RECOVER = "native_recover_scan_alt"
        private const val KEY_RECOVER_RESULT_COLLAP_HIGH = "collap_recover_result_high"
        private const val KEY_RECOVER_RESULT_COLLAP = "collap_recover_result"
        private const val KEY_RECOVER_SELECT_COLLAP_HIGH = "collap_recover_select_high"
        private const val KEY_RECOVER_SELECT_COLLAP = "collap_recover_select"
        private const val KEY_RECOVER_INTER = "inter_recover_recover"

        private const val KEY_RECOVERING_NATIVE = "native_recovering"
        private const val KEY_RESULT_NATIVE = "native_recover_result"
        private const val KEY_RESTORED_NATIVE = "native_restored"
        private const val KEY_RESUTL_RECOVERED_COLLAP = "collap_restored_list"

        private const val KEY_DELETE_NATIVE = "native_clean_scan"
        private const val KEY_CLEAN_COLLAP = "collap_clean"
        private const val KEY_DELETE_POP = "collap_clean_select"
        private const val KEY_CLEAN_DELETE_INTER = "inter_clean_delete"
        private const val KEY_DELETING_NATIVE = "native_clean_deleting"
        private const val KEY_DELETED_NATIVE = "native_clean_result"
        private const val KEY_ENABLE_UMG = "enable_ump"
        /**
         * The only boolean that buildSettings reads with an explicit fallback, true, instead of
         * the store's own default.
         */
        private const val KEY_FAST_RELOAD_BANNER = "fast_reload_banner"
        /**
         * Read with getInt; the fallback is 15.
         */
        private const val KEY_FAST_RELOAD_BANNER_COOLDOWN = "fast_reload_banner_period"
        /**
         * Read with getInt; the fallback is 1.
         */
        private const val KEY_INTER_SCAN_STEP = "inter_scan_step"
    }
}
