package com.elrino.firstopen.template1.splash

import ads.appopen.AdPreloader
import ads.AdResult
import ads.appopen.AdUnitIdentifier
import ads.appopen.SplashAdLoader
import ads.appopen.SplashAdLoader2
import ads.appopen.SplashAdManager
import ads.preloadBackupAds
import app.events.EventLogger
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.elrino.firstopen.core.splash.FOCoreSplashActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.LanguageActivityInjector
import app.flow.OnboardingMultiAdConfig
import app.flow.TemplateAdConfig
import app.flow.TemplateUiConfig
import debug.AppLogger
import debug.ConfigFormatter
import kotlinx.coroutines.launch
import language.LanguagePrefs
import app.adutil.AdLogger
import navigation.DefaultLayout
import navigation.NextScreen
import ad.preload.AdManager
import app.talmezo.AppSettings
import firstopen.core.FirstOpenSdk
import sdk.R
import splash.AdSource
import splash.SplashFullScreenType
import splash.SplashTypeFormatter

/**
 * Base splash screen for a first-open template; subclasses supply the remote, ad and UI configs
 * and handle the next-screen intent.
 */
abstract class FOSplashActivity : FOCoreSplashActivity() {
    /**
     * Each config is built lazily on first use, so the create* factories run at most once per
     * activity instance.
     */
    private val remoteConfig: LanguageActivityInjector by lazy { createRemoteConfig() }
    private val adConfig: TemplateAdConfig by lazy { createAdConfig() }
    private val uiConfig: TemplateUiConfig by lazy { createUiConfig() }

    override fun getAdSource(): AdSource {
        val adUnits =
            remoteConfig.doubleAdUnit
        // The banner shows only when isBannerSplash is on; with isHfBannerSplash both ad units go
        // through, otherwise only the second unit is used.
        return if (AppSettings.talmeZo.isBannerSplash) {
            if (AppSettings.talmeZo.isHfBannerSplash) {
                AdSource.Ids(adUnits)
            } else {
                AdSource.Ids(AdUnitIdentifier.SingleAdUnitId(adUnits.secondAdUnit))
            }
        } else {
            AdSource.None
        }
    }

    /**
     * Final so every subclass gets the tester config logging; subclasses change the request
     * through createSplashType instead.
     */
    final override fun createAdRequest(): SplashFullScreenType {
        val splashType = createSplashType()
        val adUnit = splashType.getAdUnit()
        if (adUnit != null) {
            AdLogger.logInfo(
                tag = "FOR_TESTER_CONFIG",
                message =
                    ConfigFormatter.format(
                        adUnit = adUnit,
                        adName = "InterstitialSplash",
                        isRemoteFlag = isSplashAdEnabled,
                        isHighFloor = isInterstitialEnabled,
                    ),
            )
        }
        val nativeAd = splashType.nativeAdConfig
        if (nativeAd != null) {
            AdLogger.logInfo(
                tag = "FOR_TESTER_CONFIG",
                message = "NativeFullSplash: ${SplashTypeFormatter.format(nativeAd)}",
            )
        }
        // The final choice is made by the two flags, so the logged config can differ from the ad
        // actually requested.
        return SplashAdLoader2.resolveSplashType(splashType, isSplashAdEnabled, isInterstitialEnabled)
    }

    override fun onAdFailed(reason: String) {
        super.onAdFailed(reason)
        lifecycleScope.launch {
            // Waits for the ad result before logging, so the event is tied to the ad type that was
            // actually loaded.
            when (val result = adDeferred.await()) {
                is AdResult.NativeFull -> EventLogger.log("native_full_splash_close")
                else -> {
                }
            }
        }
    }

    override fun onAdClicked(reason: String) {
        super.onAdClicked(reason)
        lifecycleScope.launch {
            when (val result = adDeferred.await()) {
                is AdResult.NativeFull ->
                    EventLogger.log("native_full_splash_view")

                is AdResult.Inter ->
                    EventLogger.log("inter_splash_view")
                else -> Unit
            }
        }
    }

    override fun onSplashFinished() {
        // Both configs go onto this activity's intent before openNext runs, so they are in place
        // when the next screen is chosen.
        intent.putExtra("FOTemplateUiConfig", uiConfig)
        intent.putExtra("FOTemplateAdConfig", adConfig)
        FirstOpenSdk.tracker.openNext(this, uiConfig, adConfig)
    }

    protected open val isSplashAdEnabled: Boolean
        get() = AppSettings.talmeZo.isInterSplash && isSplashEnabled

    protected open val isInterstitialEnabled: Boolean
        get() = AppSettings.talmeZo.isHfInterSplash && isAdEnabledByDefault

    protected open fun createSplashType(): SplashFullScreenType = SplashFullScreenType.Injected(remoteConfig.adConfig)

    abstract fun createRemoteConfig(): LanguageActivityInjector

    abstract fun createAdConfig(): TemplateAdConfig

    abstract fun createUiConfig(): TemplateUiConfig

    abstract fun onSplashIntent(
        sourceActivity: ComponentActivity,
        intent: Intent,
    )

    open fun getDefaultLayout(): DefaultLayout? = null

    protected open fun logSplashView() = EventLogger.log("splash_view")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unblocks the splash ad manager before any load starts in onPreAdLoad.
        SplashAdManager.instance.unblock()
        logSplashView()
        FirstOpenSdk.setActivityResultHandler { sourceActivity, intent ->
            if (sourceActivity !is FOSplashActivity || this == sourceActivity) {
                onSplashIntent(sourceActivity, intent)
            }
        }
    }

    override fun onPreAdLoad() {
        super.onPreAdLoad()
        AppLogger.log(
            "FOSplashActivity",
            "afterFetchRemote: success",
        )
        val talmeZo = AppSettings.talmeZo
        // Remote defaults are applied before logConfig and the preload branch, both of which read
        // these flags.
        talmeZo.applyDefaults(FirebaseRemoteConfig.getInstance())
        logConfig()
        // When neither language check holds, nothing is preloaded here and the backup preload
        // below is skipped too.
        when {
            LanguagePrefs.isLanguageFirst() -> {
                if (talmeZo.isLogicPreloadSametime) {
                    SplashAdLoader.instance.loadAds(this, adConfig)
                } else {
                    AdPreloader.instance.preloadIfEnabled(this, adConfig)
                }
            }

            LanguagePrefs.isLanguageSecond() -> {
                if (talmeZo.isLogicPreloadSametime) {
                    SplashAdLoader.instance.showAds(this, adConfig, true)
                } else {
                    AdPreloader.instance.preloadNativeFirst(this, adConfig)
                }
            }
        }
        if ((LanguagePrefs.isLanguageFirst() || LanguagePrefs.isLanguageSecond()) && talmeZo.isNativeAdd2id) {
            AdManager.instance.preloadBackupAds(this)
        }
    }

    /**
     * Final and always null; getDefaultLayout is called but its result is discarded.
     */
    final override fun getNextScreen(): NextScreen? {
        getDefaultLayout()
        return null
    }

    override fun getAdContainer(): FrameLayout = findViewById(R.id.adContainer)

    /**
     * Writes the full ad setup under the FOR_TESTER_CONFIG tag, ending with a separator line.
     */
    private fun logConfig() {
        AdLogger.logInfo(
            tag = "FOR_TESTER_CONFIG",
            message = "Version Lib FIRST OPEN: 2.6.2",
        )
        AdLogger.logInfo(
            tag = "FOR_TESTER_CONFIG",
            message =
                ConfigFormatter.format(
                    adUnit = remoteConfig.doubleAdUnit,
                    adName = "BannerSplash",
                    isRemoteFlag = AppSettings.talmeZo.isBannerSplash,
                    isHighFloor = AppSettings.talmeZo.isHfBannerSplash,
                ),
        )
        AdLogger.logInfo(
            tag = "FOR_TESTER_CONFIG",
            message = adConfig.languageAdConfig.first.label,
        )
        AdLogger.logInfo(
            tag = "FOR_TESTER_CONFIG",
            message = adConfig.languageAdConfig.second.label,
        )
        // The third language slot is optional and is logged only when present.
        adConfig.languageAdConfig.third?.let {
            AdLogger.logInfo(
                tag = "FOR_TESTER_CONFIG",
                message = it.label,
            )
        }
        val onboardingAdConfig = adConfig.onboardingAdConfig

        AdLogger.logInfo(
            tag = "FOR_TESTER_CONFIG",
            message = onboardingAdConfig.onboarding1.label,
        )

        // The extra onboarding slots exist only on OnboardingMultiAdConfig; other configs log
        // onboarding1 alone.
        if (onboardingAdConfig is OnboardingMultiAdConfig) {
            AdLogger.logInfo(
                tag = "FOR_TESTER_CONFIG",
                message = onboardingAdConfig.onboardingFullscreen1.label,
            )
            AdLogger.logInfo(
                tag = "FOR_TESTER_CONFIG",
                message = onboardingAdConfig.onboarding2.label,
            )
            AdLogger.logInfo(
                tag = "FOR_TESTER_CONFIG",
                message = onboardingAdConfig.onboardingFullscreen2.label,
            )
            AdLogger.logInfo(
                tag = "FOR_TESTER_CONFIG",
                message = onboardingAdConfig.onboarding3.label,
            )
        }
        AdLogger.logInfo(
            tag = "FOR_TESTER_CONFIG",
            message = "-------------------------------------",
        )
    }

    companion object
}
