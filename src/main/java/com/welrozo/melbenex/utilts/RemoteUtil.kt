/*
 * Keeps remotely configurable app settings in the shared-preferences wrapper and exposes them as
 * typed properties, so other code never handles raw keys. Each mutable property pairs a key
 * constant with a getter that supplies a default when nothing is stored and a setter that writes
 * the value back under the same key. The derived Boolean checks read those getters and compare the
 * result against a fixed literal. The object holds no state of its own: every access calls
 * SharePreferencesManager.getInstance(), so values persist, and the next read after a setter call
 * sees the new value.
 */
package com.welrozo.melbenex.utilts

object RemoteUtil {
    /**
     * Used by timesShowUpdate when KEY_OPTIONAL_UPDATE_TIME has no stored int, so with nothing
     * stored that getter returns 1.
     */
    const val DEFAULT_OPTIONAL_UPDATE_TIME = 1


    /**
     * Preference keys, each the name a value is stored and read under. Renaming one leaves earlier
     * stored values unreachable, and the getter then falls back to its default.
     */
    const val REMOTE_UI_HOME = "ui_home"
    const val REMOTE_UI_SCANNING = "ui_scanning"
    const val REMOTE_RESTORE_FILE = "native_restore_file_v2"
    const val REMOTE_UI_ON_BOARDING = "ui_onboarding"
    const val REMOTE_UI_LANGUAGE_SETTING = "ui_language_settiong"
    const val KEY_UPDATE_APP = "update_app"
    const val KEY_OPTIONAL_UPDATE_TIME = "optional_update_times_show"
    const val KEY_HIDE_NAVIGATION_DEVICE = "hide_navigation_device"
    const val REMOTE_VERSION_UI_HOME = "update_ui_home_scan_add_files"
    const val REMOTE_VERSION_UI_RESULT_SCAN = "update_ui_result_scan"
    const val REMOTE_SHOW_ADS_REWARD_RECOVER = "recover_video"
    const val REMOTE_ADS_REWARD_RECOVER_CHANGE = "reward_recover_change"
    const val KEY_ENABLE_UMP = "enable_ump"
    const val REMOTE_SHOW_POPUP_EXIT_APP = "popup_exit_app"
    const val REMOTE_GAME_ICON = "game_icon"
    const val REMOTE_SHOW_REWARD_RECOVER = "reward_recover"
    const val KEY_REMOTE_BANNER_MEDIA_FILE = "banner"
    /**
     * Update modes as strings; of the three, only UPDATE_APP_OFF is referenced here, as the
     * default of updateType.
     */
    const val UPDATE_APP_OFF = "off_pop_up_update"
    const val UPDATE_APP_OPTIONAL = "optional_update"
    const val UPDATE_APP_FORCE = "force_update"

    /**
     * OLD and NEW are the values of the old/new UI switches. The getters default to NEW, and the
     * isUsing checks compare against NEW, so any other stored value, such as "old" or "New",
     * counts as not new.
     */
    const val OLD = "old"
    const val NEW = "new"
    /**
     * Keys for the per-placement ad unit ids read and written by the changeId properties below.
     */
    const val CHANGE_ID_NATIVE_HOME = "change_id_native_home"
    const val CHANGE_ID_INTER_SPLASH = "change_id_inter_splash"
    const val CHANGE_ID_APPOPEN_RESUME = "change_id_appopen_resume"
    const val CHANGE_ID_NATIVE_SCAN = "change_id_native_scan"
    const val CHANGE_ID_NATIVE_LANGUAGE = "change_id_native_language"
    const val CHANGE_ID_NATIVE_RESTORE_FILE = "change_id_native_restore_file"
    const val CHANGE_ID_NATIVE_SELECT = "change_id_native_select"
    const val CHANGE_ID_NATIVE_RECOVER = "change_id_native_recover"
    const val CHANGE_ID_INTERSTITIAL_SELECT_FILE = "change_id_interstitial_select.file"
    const val CHANGE_ID_NATIVE_RESTORE_FILE_V2 = "change_id_native_restore_file_v2"
    const val CHANGE_ID_NATIVE_ONBOARDING = "change_id_native_onboarding"
    const val CHANGE_ID_REWARD_RESTORE = "change_id_reward_restore"
    const val CHANGE_ID_REWARD_RESULT = "change_id_reward_result"
    const val CHANGE_ID_NATIVE_EXIT = "change_id_native_exit"


    // Fallback ad unit ids used when no remote value is stored
    private const val CHANGE_ID_NATIVE_HOME_DEFAULT = "YOUR_AD_UNIT_ID_NATIVE_HOME"
    private const val CHANGE_ID_INTER_SPLASH_DEFAULT = "YOUR_AD_UNIT_ID_INTER_SPLASH"
    private const val CHANGE_ID_APPOPEN_RESUME_DEFAULT = "YOUR_AD_UNIT_ID_APPOPEN_RESUME"
    private const val CHANGE_ID_NATIVE_SCAN_DEFAULT = "YOUR_AD_UNIT_ID_NATIVE_SCAN"
    private const val CHANGE_ID_NATIVE_LANGUAGE_DEFAULT = "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE"
    private const val CHANGE_ID_NATIVE_RESTORE_FILE_DEFAULT = "YOUR_AD_UNIT_ID_NATIVE_RESTORE_FILE"
    private const val CHANGE_ID_NATIVE_SELECT_DEFAULT = "YOUR_AD_UNIT_ID_NATIVE_SELECT"
    private const val CHANGE_ID_NATIVE_RECOVER_DEFAULT = "YOUR_AD_UNIT_ID_NATIVE_RECOVER"
    private const val CHANGE_ID_INTERSTITIAL_SELECT_FILE_DEFAULT = "YOUR_AD_UNIT_ID_INTERSTITIAL_SELECT_FILE"
    private const val CHANGE_ID_NATIVE_RESTORE_FILE_V2_DEFAULT = "YOUR_AD_UNIT_ID_NATIVE_RESTORE_FILE_V2"
    private const val CHANGE_ID_NATIVE_ONBOARDING_DEFAULT = "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING"
    private const val CHANGE_ID_REWARD_RESTORE_DEFAULT = "YOUR_AD_UNIT_ID_REWARD_RESTORE"
    private const val CHANGE_ID_REWARD_RESULT_DEFAULT = "YOUR_AD_UNIT_ID_REWARD_RESULT"

    /**
     * Defaults to true, so with nothing stored the UMP flag reads as enabled.
     */
    var isEnableUMP: Boolean
        get() = SharePreferencesManager.getInstance().getValueBool(KEY_ENABLE_UMP, true)
        set(on) {
            SharePreferencesManager.getInstance().setValueBool(KEY_ENABLE_UMP, on)
        }
    /**
     * Defaults to "v1"; isUsingV1UIHome compares against the same literal, so storing anything
     * else, such as "v2", makes that check false.
     */
    var versionUIHome: String
        get() = SharePreferencesManager.getInstance().getValue(REMOTE_VERSION_UI_HOME, "v1")
        set(typeVersionUIHome) {
            SharePreferencesManager.getInstance()
                .setValue(REMOTE_VERSION_UI_HOME, typeVersionUIHome)
        }

    var versionResultScan: String
        get() = SharePreferencesManager.getInstance().getValue(REMOTE_VERSION_UI_RESULT_SCAN, "v1")
        set(typeVersionResultScan) {
            SharePreferencesManager.getInstance()
                .setValue(REMOTE_VERSION_UI_RESULT_SCAN, typeVersionResultScan)
        }
    /**
     * Recomputed from the stored string on every read and never cached, so the next check sees a
     * setter call at once.
     */
    val isUsingV1UIHome: Boolean
        get() = versionUIHome == "v1"

    val isUsingV1ResultScan: Boolean
        get() = versionResultScan == "v1"

    /**
     * The default "native_bottom" is the only value that makes isUsingNativeRestoreV1 true; any
     * other stored string turns it false.
     */
    var nativeRestoreFile: String
        get() = SharePreferencesManager.getInstance().getValue(REMOTE_RESTORE_FILE, "native_bottom")
        set(nativeRestoreFile) {
            SharePreferencesManager.getInstance().setValue(REMOTE_RESTORE_FILE, nativeRestoreFile)
        }
    val isUsingNativeRestoreV1: Boolean
        get() = nativeRestoreFile == "native_bottom"
    /**
     * Defaults to "inter". isUsingAdsReward is true only for exactly "reward", so with nothing
     * stored it yields false.
     */
    var adsReward: String
        get() = SharePreferencesManager.getInstance()
            .getValue(REMOTE_ADS_REWARD_RECOVER_CHANGE, "inter")
        set(configRewardType) {
            SharePreferencesManager.getInstance()
                .setValue(REMOTE_ADS_REWARD_RECOVER_CHANGE, configRewardType)
        }
    val isUsingAdsReward: Boolean
        get() = adsReward == "reward"

    /**
     * Uses a different key from showAdsRewardVideo (REMOTE_SHOW_REWARD_RECOVER versus
     * REMOTE_SHOW_ADS_REWARD_RECOVER), and the two have opposite defaults: true here, false there.
     */
    var showAdsReward: Boolean
        get() = SharePreferencesManager.getInstance().getValueBool(REMOTE_SHOW_REWARD_RECOVER, true)
        set(remoteShowAdsReward) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_SHOW_REWARD_RECOVER, remoteShowAdsReward)
        }
    /**
     * Read-only alias that returns the same stored flag as showAdsReward.
     */
    val isShowAdsReward: Boolean
        get() = showAdsReward

    /**
     * With nothing stored, this returns UPDATE_APP_OFF. The setter stores any string as given,
     * without checking it against the three update modes.
     */
    var updateType: String
        get() = SharePreferencesManager.getInstance().getValue(KEY_UPDATE_APP, UPDATE_APP_OFF)
        set(updateType) {
            SharePreferencesManager.getInstance().setValue(KEY_UPDATE_APP, updateType)
        }
    /**
     * Stored as an int under KEY_OPTIONAL_UPDATE_TIME, with DEFAULT_OPTIONAL_UPDATE_TIME (1) as
     * the fallback. The setter passes any Int through unchanged, including zero or negative
     * values.
     */
    var timesShowUpdate: Int
        get() = SharePreferencesManager.getInstance()
            .getIntValue(KEY_OPTIONAL_UPDATE_TIME, DEFAULT_OPTIONAL_UPDATE_TIME)
        set(times) {
            SharePreferencesManager.getInstance().setIntValue(KEY_OPTIONAL_UPDATE_TIME, times)
        }
    /**
     * Defaults to true, so this flag reads as on unless false has been stored.
     */
    var isHideNavigationDevice: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(KEY_HIDE_NAVIGATION_DEVICE, true)
        set(hideNavigationDevice) {
            SharePreferencesManager.getInstance()
                .setValueBool(KEY_HIDE_NAVIGATION_DEVICE, hideNavigationDevice)
        }

    /**
     * The four UI switches from here on default to NEW. Only home and scanning get derived Boolean
     * checks; onboarding and language setting are exposed only as raw strings.
     */
    var usingNewHome: String
        get() = SharePreferencesManager.getInstance().getValue(REMOTE_UI_HOME, NEW)
        set(usingNewHome) {
            SharePreferencesManager.getInstance().setValue(REMOTE_UI_HOME, usingNewHome)
        }
    var usingNewScanning: String
        get() = SharePreferencesManager.getInstance().getValue(REMOTE_UI_SCANNING, NEW)
        set(usingNewScanning) {
            SharePreferencesManager.getInstance().setValue(REMOTE_UI_SCANNING, usingNewScanning)
        }
    var isUIOnBoarding: String
        get() = SharePreferencesManager.getInstance().getValue(REMOTE_UI_ON_BOARDING, NEW)
        set(usingUIOnBoarding) {
            SharePreferencesManager.getInstance()
                .setValue(REMOTE_UI_ON_BOARDING, usingUIOnBoarding)
        }
    var isUILanguageSetting: String
        get() = SharePreferencesManager.getInstance().getValue(REMOTE_UI_LANGUAGE_SETTING, NEW)
        set(usingUILanguageSetting) {
            SharePreferencesManager.getInstance()
                .setValue(REMOTE_UI_LANGUAGE_SETTING, usingUILanguageSetting)
        }

    /**
     * True when the key is unset, because the getter falls back to NEW.
     */
    val isUsingNewHome: Boolean
        get() = usingNewHome == NEW

    val isUsingNewScanning: Boolean
        get() = usingNewScanning == NEW

    /**
     * The only Boolean property here that defaults to false; every other flag in this object falls
     * back to true.
     */
    var showAdsRewardVideo: Boolean
        get() = SharePreferencesManager.getInstance().getValueBool(REMOTE_SHOW_ADS_REWARD_RECOVER, false)
        set(isShowAdsRewardVideo) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_SHOW_ADS_REWARD_RECOVER, isShowAdsRewardVideo)
        }
    var isShowGameIcon: Boolean
        get() = SharePreferencesManager.getInstance().getValueBool(REMOTE_GAME_ICON, true)
        set(isShowGameIcon) {
            SharePreferencesManager.getInstance().setValueBool(REMOTE_GAME_ICON, isShowGameIcon)
        }
    /**
     * Reads through getStringRemoteOldNew rather than getValue, passing NEW as the fallback. The
     * setter writes with plain setValue under the same key.
     */
    var showPopupExitApp: String
        get() = SharePreferencesManager.getInstance().getStringRemoteOldNew(REMOTE_SHOW_POPUP_EXIT_APP, NEW)
        set(showType) {
            SharePreferencesManager.getInstance().setValue(REMOTE_SHOW_POPUP_EXIT_APP, showType)
        }

    /**
     * Each ad id getter passes its key and the matching private default to getStringRemoteIdAds,
     * and the setter stores with setValue under that same key. Every changeId property below
     * repeats this pairing.
     */
    var changeIdNativeHome: String
        get() = SharePreferencesManager.getInstance()
            .getStringRemoteIdAds(CHANGE_ID_NATIVE_HOME, CHANGE_ID_NATIVE_HOME_DEFAULT)
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_NATIVE_HOME, value)
        }

    var changeIdInterSplash: String
        get() = SharePreferencesManager.getInstance()
            .getStringRemoteIdAds(CHANGE_ID_INTER_SPLASH, CHANGE_ID_INTER_SPLASH_DEFAULT)
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_INTER_SPLASH, value)
        }

    var changeIdAppOpenResume: String
        get() = SharePreferencesManager.getInstance()
            .getStringRemoteIdAds(CHANGE_ID_APPOPEN_RESUME, CHANGE_ID_APPOPEN_RESUME_DEFAULT)
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_APPOPEN_RESUME, value)
        }

    var changeIdNativeScan: String
        get() = SharePreferencesManager.getInstance()
            .getStringRemoteIdAds(CHANGE_ID_NATIVE_SCAN, CHANGE_ID_NATIVE_SCAN_DEFAULT)
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_NATIVE_SCAN, value)
        }

    var changeIdNativeLanguage: String
        get() = SharePreferencesManager.getInstance()
            .getStringRemoteIdAds(CHANGE_ID_NATIVE_LANGUAGE, CHANGE_ID_NATIVE_LANGUAGE_DEFAULT)
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_NATIVE_LANGUAGE, value)
        }

    var changeIdNativeRestoreFile: String
        get() = SharePreferencesManager.getInstance()
            .getStringRemoteIdAds(CHANGE_ID_NATIVE_RESTORE_FILE, CHANGE_ID_NATIVE_RESTORE_FILE_DEFAULT)
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_NATIVE_RESTORE_FILE, value)
        }

    var changeIdNativeSelect: String
        get() = SharePreferencesManager.getInstance()
            .getStringRemoteIdAds(CHANGE_ID_NATIVE_SELECT, CHANGE_ID_NATIVE_SELECT_DEFAULT)
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_NATIVE_SELECT, value)
        }

    var changeIdNativeRecover: String
        get() = SharePreferencesManager.getInstance()
            .getStringRemoteIdAds(CHANGE_ID_NATIVE_RECOVER, CHANGE_ID_NATIVE_RECOVER_DEFAULT)
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_NATIVE_RECOVER, value)
        }

    var changeIdInterstitialSelectFile: String
        get() = SharePreferencesManager.getInstance().getStringRemoteIdAds(
            CHANGE_ID_INTERSTITIAL_SELECT_FILE,
            CHANGE_ID_INTERSTITIAL_SELECT_FILE_DEFAULT
        )
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_INTERSTITIAL_SELECT_FILE, value)
        }

    /**
     * This placement has its own key and default, separate from changeIdNativeRestoreFile, so
     * setting one leaves the other unchanged.
     */
    var changeIdNativeRestoreFileV2: String
        get() = SharePreferencesManager.getInstance().getStringRemoteIdAds(
            CHANGE_ID_NATIVE_RESTORE_FILE_V2,
            CHANGE_ID_NATIVE_RESTORE_FILE_V2_DEFAULT
        )
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_NATIVE_RESTORE_FILE_V2, value)
        }

    var changeIdNativeOnboarding: String
        get() = SharePreferencesManager.getInstance().getStringRemoteIdAds(
            CHANGE_ID_NATIVE_ONBOARDING,
            CHANGE_ID_NATIVE_ONBOARDING_DEFAULT
        )
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_NATIVE_ONBOARDING, value)
        }

    var changeIdRewardRestore: String
        get() = SharePreferencesManager.getInstance().getStringRemoteIdAds(
            CHANGE_ID_REWARD_RESTORE,
            CHANGE_ID_REWARD_RESTORE_DEFAULT
        )
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_REWARD_RESTORE, value)
        }

    var changeIdRewardResult: String
        get() = SharePreferencesManager.getInstance()
            .getStringRemoteIdAds(CHANGE_ID_REWARD_RESULT, CHANGE_ID_REWARD_RESULT_DEFAULT)
        set(value) {
            SharePreferencesManager.getInstance().setValue(CHANGE_ID_REWARD_RESULT, value)
        }

    /**
     * Stored under KEY_REMOTE_BANNER_MEDIA_FILE and defaults to true, so the flag reads true
     * unless false has been stored.
     */
    var isShowAdsBannerMediaFile: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(KEY_REMOTE_BANNER_MEDIA_FILE, true)
        set(isShowBanner) {
            SharePreferencesManager.getInstance()
                .setValueBool(KEY_REMOTE_BANNER_MEDIA_FILE, isShowBanner)
        }
}
