/*
 * Holds the first-open remote settings as 42 private key objects, each pairing a Remote Config
 * parameter name with a default, plus public getters that read cached values through the
 * RemoteConfigStore helpers. applyDefaults hands every key together with the fetched
 * FirebaseRemoteConfig to cacheRemoteValue, and the getters only read: through readBoolean,
 * through readLong, or, for logicAdLauncher, from the preferences store directly under the key's
 * remoteKey. Numeric getters clamp the raw number and multiply seconds by 1000, except
 * autoNextFullScrMillis, which returns the stored number as it is.
 */
package app.talmezo

import app.adtype.AppAdType
import app.adtype.LaunchAdType
import app.remoteconfig.RemoteConfigStore
import app.remoteconfig.RemoteKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object FirstOpenRemoteConfig : RemoteConfigStore() {

    /**
     * Lists all 42 key objects declared below; a key added there but left out here is never passed
     * to cacheRemoteValue, so nothing in this object ever hands it the fetched config.
     */
    override fun applyDefaults(remoteConfig: FirebaseRemoteConfig) {
        cacheRemoteValue(remoteConfig, InterSplashFlag)
        cacheRemoteValue(remoteConfig, BannerSplashFlag)
        cacheRemoteValue(remoteConfig, NativeLanguage1Flag)
        cacheRemoteValue(remoteConfig, NativeLanguage2Flag)
        cacheRemoteValue(remoteConfig, GroupExpression3Flag)
        cacheRemoteValue(remoteConfig, NativeOnboarding1Flag)
        cacheRemoteValue(remoteConfig, NativeOnboarding2Flag)
        cacheRemoteValue(remoteConfig, NativeOnboarding3Flag)
        cacheRemoteValue(remoteConfig, NativeFullScr1Flag)
        cacheRemoteValue(remoteConfig, NativeFullScr2Flag)
        cacheRemoteValue(remoteConfig, HfInterSplashFlag)
        cacheRemoteValue(remoteConfig, HfBannerSplashFlag)
        cacheRemoteValue(remoteConfig, HfNativeLanguage1Flag)
        cacheRemoteValue(remoteConfig, HfNativeLanguage2Flag)
        cacheRemoteValue(remoteConfig, GroupExpression3_2Flag)
        cacheRemoteValue(remoteConfig, HfNativeOnboarding1Flag)
        cacheRemoteValue(remoteConfig, HfNativeOnboarding2Flag)
        cacheRemoteValue(remoteConfig, HfNativeOnboarding3Flag)
        cacheRemoteValue(remoteConfig, HfNativeFullScr1Flag)
        cacheRemoteValue(remoteConfig, HfNativeFullScr2Flag)
        cacheRemoteValue(remoteConfig, AutoNextFullScrTimeFlag)
        cacheRemoteValue(remoteConfig, EnableAutoNextFullScrFlag)
        cacheRemoteValue(remoteConfig, RefillByAdFlag)
        cacheRemoteValue(remoteConfig, FillOverAgainInFlag)
        cacheRemoteValue(remoteConfig, FillOverValueFlag)
        cacheRemoteValue(remoteConfig, GroupExpressionFlag)
        cacheRemoteValue(remoteConfig, EnableLfoFlag)
        cacheRemoteValue(remoteConfig, EnableLfo2Flag)
        cacheRemoteValue(remoteConfig, EnableOnboardingFlag)
        cacheRemoteValue(remoteConfig, LogicInterAddFlag)
        cacheRemoteValue(remoteConfig, NativeAdd2idFlag)
        cacheRemoteValue(remoteConfig, LogicInterSplashIncImpressionFlag)
        cacheRemoteValue(remoteConfig, LogicPreloadSametimeFlag)
        cacheRemoteValue(remoteConfig, LogicAdLauncherFlag)
        cacheRemoteValue(remoteConfig, AppResumeAdTypeFlag)
        cacheRemoteValue(remoteConfig, EnableAppResumeFlag)
        cacheRemoteValue(remoteConfig, CountdownNaLauncherFlag)
        cacheRemoteValue(remoteConfig, TimeoutAdSplash2idFlag)
        cacheRemoteValue(remoteConfig, TimeoutAdSplashNormalFlag)
        cacheRemoteValue(remoteConfig, Inter2idAfOb3Flag)
        cacheRemoteValue(remoteConfig, ObFull1PriorityNaSplashFlag)
        cacheRemoteValue(remoteConfig, ObFull2PriorityNaSplashFlag)
    }

    /**
     * Like every Boolean getter here, this calls readBoolean on each access rather than holding a
     * field; the key's default is declared in its object at the bottom of the class.
     */
    val isInterSplash: Boolean
        get() = readBoolean(InterSplashFlag)

    val isBannerSplash: Boolean
        get() = readBoolean(BannerSplashFlag)

    val isNativeLanguage1: Boolean
        get() = readBoolean(NativeLanguage1Flag)

    val isNativeLanguage2: Boolean
        get() = readBoolean(NativeLanguage2Flag)

    val isGroupExpression3: Boolean
        get() = readBoolean(GroupExpression3Flag)

    val isNativeOnboarding1: Boolean
        get() = readBoolean(NativeOnboarding1Flag)

    val isNativeOnboarding2: Boolean
        get() = readBoolean(NativeOnboarding2Flag)

    val isNativeOnboarding3: Boolean
        get() = readBoolean(NativeOnboarding3Flag)

    val isNativeFullScr1: Boolean
        get() = readBoolean(NativeFullScr1Flag)

    val isNativeFullScr2: Boolean
        get() = readBoolean(NativeFullScr2Flag)

    val isHfInterSplash: Boolean
        get() = readBoolean(HfInterSplashFlag)

    val isHfBannerSplash: Boolean
        get() = readBoolean(HfBannerSplashFlag)

    val isHfNativeLanguage1: Boolean
        get() = readBoolean(HfNativeLanguage1Flag)

    val isHfNativeLanguage2: Boolean
        get() = readBoolean(HfNativeLanguage2Flag)

    val isGroupExpression3_2: Boolean
        get() = readBoolean(GroupExpression3_2Flag)

    val isHfNativeOnboarding1: Boolean
        get() = readBoolean(HfNativeOnboarding1Flag)

    val isHfNativeOnboarding2: Boolean
        get() = readBoolean(HfNativeOnboarding2Flag)

    val isHfNativeOnboarding3: Boolean
        get() = readBoolean(HfNativeOnboarding3Flag)

    val isHfNativeFullScr1: Boolean
        get() = readBoolean(HfNativeFullScr1Flag)

    val isHfNativeFullScr2: Boolean
        get() = readBoolean(HfNativeFullScr2Flag)

    /**
     * No clamp or unit conversion, unlike the other Long getters: the stored number comes back
     * unchanged, so the default 3000 returns 3000 and a remote 0 or negative value passes straight
     * through.
     */
    val autoNextFullScrMillis: Long
        get() = readLong(AutoNextFullScrTimeFlag)

    val isEnableAutoNextFullScr: Boolean
        get() = readBoolean(EnableAutoNextFullScrFlag)

    val isRefillByAd: Boolean
        get() = readBoolean(RefillByAdFlag)

    val isFillOverAgainIn: Boolean
        get() = readBoolean(FillOverAgainInFlag)

    /**
     * Reads the value as seconds with a floor of 3 and no ceiling: the default 15 gives 15000, a
     * remote 2 or -1 gives 3000, and 40 gives 40000.
     */
    val fillOverValueMillis: Long
        get() = readLong(FillOverValueFlag).coerceAtLeast(3) * 1000

    val isGroupExpression: Boolean
        get() = readBoolean(GroupExpressionFlag)

    val isEnableLfo: Boolean
        get() = readBoolean(EnableLfoFlag)

    val isEnableLfo2: Boolean
        get() = readBoolean(EnableLfo2Flag)

    val isEnableOnboarding: Boolean
        get() = readBoolean(EnableOnboardingFlag)

    val isLogicInterAdd: Boolean
        get() = readBoolean(LogicInterAddFlag)

    val isNativeAdd2id: Boolean
        get() = readBoolean(NativeAdd2idFlag)

    val isLogicInterSplashIncImpression: Boolean
        get() = readBoolean(LogicInterSplashIncImpressionFlag)

    val isLogicPreloadSametime: Boolean
        get() = readBoolean(LogicPreloadSametimeFlag)

    // Blank or unknown stored values fall back to the key's default.
    val logicAdLauncher: LaunchAdType
        get() {
            // The cast expects the key's default to be a LaunchAdType, and it is declared as
            // LaunchAdType.ONLY_INTER; a missing entry therefore reads back ONLY_INTER's value
            // text and maps to ONLY_INTER again.
            val defaultValue = LogicAdLauncherFlag.defaultValue as LaunchAdType
            // Matching compares the stored text with each entry's value field, and the first match
            // wins; an exception thrown by the read or the lookup also ends in the default through
            // getOrDefault.
            return runCatching {
                preferences
                    .getString(LogicAdLauncherFlag.remoteKey, defaultValue.value)
                    ?.takeIf { it.isNotBlank() }
                    ?.let { storedValue ->
                        LaunchAdType.entries.firstOrNull { candidate -> candidate.value == storedValue }
                    }
                    ?: defaultValue
            }.getOrDefault(defaultValue)
        }

    /**
     * Clamped to 0..60 seconds before the conversion, so the default 10 gives 10000, 90 gives
     * 60000 and -5 gives 0; zero is allowed here, unlike the splash timeouts.
     */
    val countdownNaLauncherMillis: Long
        get() = readLong(CountdownNaLauncherFlag).coerceIn(0, 60) * 1000

    /**
     * Clamped to 2..120 seconds: the default 60 gives 60000, 1 gives 2000 and 300 gives 120000, so
     * the result always lies between 2000 and 120000.
     */
    val timeoutAdSplash2idMillis: Long
        get() = readLong(TimeoutAdSplash2idFlag).coerceIn(2L..120L) * 1000

    /**
     * Same 2..120-second clamp and conversion as timeoutAdSplash2idMillis, but read from its own
     * key, which has the same default of 60.
     */
    val timeoutAdSplashNormalMillis: Long
        get() = readLong(TimeoutAdSplashNormalFlag).coerceIn(2L..120L) * 1000

    val isInter2idAfOb3: Boolean
        get() = readBoolean(Inter2idAfOb3Flag)

    val isObFull1PriorityNaSplash: Boolean
        get() = readBoolean(ObFull1PriorityNaSplashFlag)

    val isObFull2PriorityNaSplash: Boolean
        get() = readBoolean(ObFull2PriorityNaSplashFlag)

    /**
     * Overrides RemoteConfigStore's preferencesName with the name of the store that holds these
     * first-open values.
     */
    override val preferencesName: String = "remote_first_open"

    /**
     * Each key object binds a Remote Config parameter name to its default; that name is the
     * remoteKey logicAdLauncher looks up, so renaming one changes which remote value the setting
     * follows.
     */
    private object InterSplashFlag : RemoteKey.BooleanKey("fo_inter_splash", true)

    private object BannerSplashFlag : RemoteKey.BooleanKey("fo_banner_splash", true)

    private object NativeLanguage1Flag : RemoteKey.BooleanKey("fo_native_language_1", true)

    private object NativeLanguage2Flag : RemoteKey.BooleanKey("fo_native_language_2", true)

    private object GroupExpression3Flag : RemoteKey.BooleanKey("fo_group_expression_3", true)

    private object NativeOnboarding1Flag : RemoteKey.BooleanKey("fo_native_onboarding1", true)

    private object NativeOnboarding2Flag : RemoteKey.BooleanKey("fo_native_onboarding2", true)

    private object NativeOnboarding3Flag : RemoteKey.BooleanKey("fo_native_onboarding3", true)

    private object NativeFullScr1Flag : RemoteKey.BooleanKey("fo_native_full_scr1", true)

    private object NativeFullScr2Flag : RemoteKey.BooleanKey("fo_native_full_scr2", true)

    private object HfInterSplashFlag : RemoteKey.BooleanKey("fo_hf_inter_splash", true)

    private object HfBannerSplashFlag : RemoteKey.BooleanKey("fo_hf_banner_splash", true)

    private object HfNativeLanguage1Flag : RemoteKey.BooleanKey("fo_hf_native_language_1", true)

    private object HfNativeLanguage2Flag : RemoteKey.BooleanKey("fo_hf_native_language_2", true)

    private object GroupExpression3_2Flag : RemoteKey.BooleanKey("fo_group_expression3_2", true)

    private object HfNativeOnboarding1Flag : RemoteKey.BooleanKey("fo_hf_native_onboarding1", true)

    private object HfNativeOnboarding2Flag : RemoteKey.BooleanKey("fo_hf_native_onboarding2", true)

    private object HfNativeOnboarding3Flag : RemoteKey.BooleanKey("fo_hf_native_onboarding3", true)

    private object HfNativeFullScr1Flag : RemoteKey.BooleanKey("fo_hf_native_full_scr1", true)

    private object HfNativeFullScr2Flag : RemoteKey.BooleanKey("fo_hf_native_full_scr2", true)

    /**
     * Its default of 3000 is passed through untouched by autoNextFullScrMillis, unlike the
     * seconds-based defaults below, which get multiplied by 1000.
     */
    private object AutoNextFullScrTimeFlag : RemoteKey.LongKey("fo_time_auto_next_full_scr", 3000)

    private object EnableAutoNextFullScrFlag : RemoteKey.BooleanKey("fo_enable_auto_next_full_scr", true)

    private object RefillByAdFlag : RemoteKey.BooleanKey("fo_refill_by_ad", false)

    private object FillOverAgainInFlag : RemoteKey.BooleanKey("fo_fill_over_again_in", false)

    /**
     * The default of 15 seconds becomes 15000 through fillOverValueMillis, and remote values below
     * 3 are raised to 3.
     */
    private object FillOverValueFlag : RemoteKey.LongKey("fo_fill_over_value", 15)

    private object GroupExpressionFlag : RemoteKey.BooleanKey("fo_group_expression", false)

    private object EnableLfoFlag : RemoteKey.BooleanKey("fo_enable_lfo", true)

    private object EnableLfo2Flag : RemoteKey.BooleanKey("fo_enable_lfo_2", true)

    private object EnableOnboardingFlag : RemoteKey.BooleanKey("fo_enable_onboarding", true)

    private object LogicInterAddFlag : RemoteKey.BooleanKey("fo_logic_inter_add", false)

    private object NativeAdd2idFlag : RemoteKey.BooleanKey("native_add_2id", false)

    private object LogicInterSplashIncImpressionFlag : RemoteKey.BooleanKey("fo_logic_inter_splash_inc_impression", false)

    private object LogicPreloadSametimeFlag : RemoteKey.BooleanKey("fo_logic_preload_sametime", false)

    /**
     * A StringKey whose default is a LaunchAdType entry rather than a String; logicAdLauncher
     * casts it back and uses its value field as the fallback text.
     */
    private object LogicAdLauncherFlag : RemoteKey.StringKey("fo_logic_ad_launcher", LaunchAdType.ONLY_INTER)

    private object AppResumeAdTypeFlag : RemoteKey.StringKey("fo_app_resume_ad_type", AppAdType.APP_OPEN_AD)

    private object EnableAppResumeFlag : RemoteKey.BooleanKey("fo_enable_app_resume", true)

    /**
     * Default of 10 seconds; countdownNaLauncherMillis clamps it to 0..60 before converting to
     * milliseconds.
     */
    private object CountdownNaLauncherFlag : RemoteKey.LongKey("fo_countdown_na_launcher", 10)

    /**
     * Both splash timeout keys default to 60 seconds, and their getters clamp them to 2..120
     * seconds.
     */
    private object TimeoutAdSplash2idFlag : RemoteKey.LongKey("fo_timeout_ad_splash_2id", 60)

    private object TimeoutAdSplashNormalFlag : RemoteKey.LongKey("fo_timeout_ad_splash_normal", 60)

    private object Inter2idAfOb3Flag : RemoteKey.BooleanKey("fo_inter_2id_af_ob3", false)

    private object ObFull1PriorityNaSplashFlag : RemoteKey.BooleanKey("fo_ob_full_1_priority_na_splash", false)

    private object ObFull2PriorityNaSplashFlag : RemoteKey.BooleanKey("fo_ob_full_2_priority_na_splash", false)
}
