package app.talmezo

import android.app.Application
import app.adtype.LaunchAdType

/**
 * The first-open flags as the FirstOpen screens and ad loaders ask for them, read from TalmeZo
 * (the "fo_*" remote keys cached in preferences). For each ad slot the first flag turns the slot
 * on and the "hf" flag the high-floor request.
 */
object AppSettings {

    @JvmStatic
    val talmeZo: TalmeZo get() = TalmeZo

    @JvmStatic
    fun getInstance(): AppSettings = this

    @JvmStatic
    fun instance(): AppSettings = this

    @JvmStatic
    fun current(): AppSettings = this

    fun initialize(application: Application) = TalmeZo.setApplication(application)

    fun isSplashAdEnabled(): Boolean = TalmeZo.isInterSplash

    val splashAdOrder: LaunchAdType get() = TalmeZo.logicAdLauncher

    fun splashAdOrder(): LaunchAdType = splashAdOrder

    /** No remote key lists backup banner units or turns the splash's unit into the app-open unit. */
    fun backupAdUnitIds(): List<String> = emptyList()
    fun isSplashWinnerCheckEnabled(): Boolean = false
    fun isResumeAdUnitForced(): Boolean = false

    val isNativeLanguage1Enabled: Boolean get() = TalmeZo.isNativeLanguage1
    val isNativeLanguage1Ready: Boolean get() = TalmeZo.isHfNativeLanguage1
    val isNativeLanguage2Enabled: Boolean get() = TalmeZo.isNativeLanguage2
    val isNativeLanguage2Ready: Boolean get() = TalmeZo.isHfNativeLanguage2
    val isNativeLanguage2Allowed: Boolean get() = TalmeZo.isEnableLfo2
    val isNativeLanguage3Enabled: Boolean get() = TalmeZo.isGroupExpression3
    val isNativeLanguage3Ready: Boolean get() = TalmeZo.isGroupExpression3_2

    fun isLanguageGroupEnabled(): Boolean = TalmeZo.isGroupExpression

    fun isOnboarding1AdEnabled(): Boolean = TalmeZo.isNativeOnboarding1
    fun isOnboarding1Enabled(): Boolean = TalmeZo.isHfNativeOnboarding1
    fun isOnboarding2AdEnabled(): Boolean = TalmeZo.isNativeOnboarding2
    fun isOnboarding2Enabled(): Boolean = TalmeZo.isHfNativeOnboarding2
    fun isOnboarding3AdEnabled(): Boolean = TalmeZo.isNativeOnboarding3
    fun isOnboarding3Enabled(): Boolean = TalmeZo.isHfNativeOnboarding3
    fun isFullScreen1AdEnabled(): Boolean = TalmeZo.isNativeFullScr1
    fun isFullScreen1Enabled(): Boolean = TalmeZo.isHfNativeFullScr1
    fun isFullScreen2AdEnabled(): Boolean = TalmeZo.isNativeFullScr2
    fun isFullScreen2Enabled(): Boolean = TalmeZo.isHfNativeFullScr2

    /** Full-screen onboarding pages move on by themselves after getFullScreenAdDelay(). */
    fun isFullScreenAdEnabled(): Boolean = TalmeZo.isEnableAutoNextFullScr
    fun getFullScreenAdDelay(): Long = TalmeZo.autoNextFullScrMillis

    /** Countdown before the native "interstitial" after the splash may be closed. */
    fun getInterstitialDelay(): Long = TalmeZo.countdownNaLauncherMillis

    fun splashAdFirstOnFullScreen1(): Boolean = TalmeZo.isObFull1PriorityNaSplash
    fun splashAdFirstOnFullScreen2(): Boolean = TalmeZo.isObFull2PriorityNaSplash
}
