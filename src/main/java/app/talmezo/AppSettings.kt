package app.talmezo

import android.app.Application
import app.adtype.LaunchAdType

/**
 * The first-open flags as the FirstOpen screens and ad loaders ask for them, read from FirstOpenRemoteConfig
 * (the "fo_*" remote keys cached in preferences). For each ad slot the first flag turns the slot
 * on and the "hf" flag the high-floor request.
 */
object AppSettings {

    @JvmStatic
    val firstOpenRemoteConfig: FirstOpenRemoteConfig get() = FirstOpenRemoteConfig

    @JvmStatic
    fun getInstance(): AppSettings = this

    @JvmStatic
    fun instance(): AppSettings = this

    @JvmStatic
    fun current(): AppSettings = this

    fun initialize(application: Application) = FirstOpenRemoteConfig.setApplication(application)

    fun isSplashAdEnabled(): Boolean = FirstOpenRemoteConfig.isInterSplash

    val splashAdOrder: LaunchAdType get() = FirstOpenRemoteConfig.logicAdLauncher

    fun splashAdOrder(): LaunchAdType = splashAdOrder

    /** No remote key lists backup banner units or turns the splash's unit into the app-open unit. */
    fun backupAdUnitIds(): List<String> = emptyList()
    fun isSplashWinnerCheckEnabled(): Boolean = false
    fun isResumeAdUnitForced(): Boolean = false

    val isNativeLanguage1Enabled: Boolean get() = FirstOpenRemoteConfig.isNativeLanguage1
    val isNativeLanguage1Ready: Boolean get() = FirstOpenRemoteConfig.isHfNativeLanguage1
    val isNativeLanguage2Enabled: Boolean get() = FirstOpenRemoteConfig.isNativeLanguage2
    val isNativeLanguage2Ready: Boolean get() = FirstOpenRemoteConfig.isHfNativeLanguage2
    val isNativeLanguage2Allowed: Boolean get() = FirstOpenRemoteConfig.isEnableLfo2
    val isNativeLanguage3Enabled: Boolean get() = FirstOpenRemoteConfig.isGroupExpression3
    val isNativeLanguage3Ready: Boolean get() = FirstOpenRemoteConfig.isGroupExpression3_2

    fun isLanguageGroupEnabled(): Boolean = FirstOpenRemoteConfig.isGroupExpression

    fun isOnboarding1AdEnabled(): Boolean = FirstOpenRemoteConfig.isNativeOnboarding1
    fun isOnboarding1Enabled(): Boolean = FirstOpenRemoteConfig.isHfNativeOnboarding1
    fun isOnboarding2AdEnabled(): Boolean = FirstOpenRemoteConfig.isNativeOnboarding2
    fun isOnboarding2Enabled(): Boolean = FirstOpenRemoteConfig.isHfNativeOnboarding2
    fun isOnboarding3AdEnabled(): Boolean = FirstOpenRemoteConfig.isNativeOnboarding3
    fun isOnboarding3Enabled(): Boolean = FirstOpenRemoteConfig.isHfNativeOnboarding3
    fun isFullScreen1AdEnabled(): Boolean = FirstOpenRemoteConfig.isNativeFullScr1
    fun isFullScreen1Enabled(): Boolean = FirstOpenRemoteConfig.isHfNativeFullScr1
    fun isFullScreen2AdEnabled(): Boolean = FirstOpenRemoteConfig.isNativeFullScr2
    fun isFullScreen2Enabled(): Boolean = FirstOpenRemoteConfig.isHfNativeFullScr2

    /** Full-screen onboarding pages move on by themselves after getFullScreenAdDelay(). */
    fun isFullScreenAdEnabled(): Boolean = FirstOpenRemoteConfig.isEnableAutoNextFullScr
    fun getFullScreenAdDelay(): Long = FirstOpenRemoteConfig.autoNextFullScrMillis

    /** Countdown before the native "interstitial" after the splash may be closed. */
    fun getInterstitialDelay(): Long = FirstOpenRemoteConfig.countdownNaLauncherMillis

    fun splashAdFirstOnFullScreen1(): Boolean = FirstOpenRemoteConfig.isObFull1PriorityNaSplash
    fun splashAdFirstOnFullScreen2(): Boolean = FirstOpenRemoteConfig.isObFull2PriorityNaSplash
}
