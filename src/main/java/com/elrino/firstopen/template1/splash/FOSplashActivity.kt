/*
 * Base splash screen for the first-open flow. Subclasses supply the remote ad-unit config, the ad
 * config and the UI config through three abstract providers, and each is read lazily at most once.
 * onCreate registers an intent handler with FirstOpenSdk. onPreAdLoad reads the remote flags, logs
 * the config and preloads the native ad for the next screen. getAdSource and createAdRequest
 * choose the banner and the full-screen splash ad from AppSettings flags. The ad callbacks await
 * getAdDeferred and log events by result type, and onSplashFinished puts both configs on the
 * intent and hands navigation to the SDK tracker.
 */
package com.elrino.firstopen.template1.splash

import ads3.AdsProvider
import ads.AdResult
import ads.appopen.AdUnitIdentifier
import ads.appopen.SplashAdLoader2
import ads.appopen.SplashAdManager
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
import logging.AppLogger
import debug.ConfigFormatter
import kotlinx.coroutines.launch
import prefs.LanguagePrefs
import app.adutil.AdLogger
import navigation.DefaultLayout
import navigation.NextScreen
import app.talmezo.AppSettings
import firstopen.core.FirstOpenSdk
import com.trustedapp.photo.video.recovery.R
import splashconfig.SplashAdType
import splash.SplashFullScreenType
import splash.SplashTypeFormatter

abstract class FOSplashActivity : FOCoreSplashActivity() {
    /**
     * Lazy, so each abstract provider runs on first use rather than during construction, and at
     * most once per activity instance.
     */
    private val remoteConfig: LanguageActivityInjector by lazy { provideRemoteConfig() }
    private val adConfig: TemplateAdConfig by lazy { provideAdConfig() }
    private val uiConfig: TemplateUiConfig by lazy { provideUiConfig() }

    override fun getAdSource(): SplashAdType {
        val adUnits =
            remoteConfig.bannerAd
        // A banner is used only when isBannerSplash is on. If isHfBannerSplash is also on, the
        // whole ad-unit set is passed; otherwise only its secondAdUnit is passed as a single id.
        return if (AppSettings.firstOpenRemoteConfig.isBannerSplash) {
            if (AppSettings.firstOpenRemoteConfig.isHfBannerSplash) {
                SplashAdType.Banner(adUnits)
            } else {
                SplashAdType.Banner(AdUnitIdentifier.SingleAdUnitId(adUnits.secondAdUnit))
            }
        } else {
            SplashAdType.None
        }
    }

    /**
     * Final, so subclasses shape the request only through createSplashType and the two enabled
     * flags. Logging happens before SplashAdLoader2.resolveSplashType makes the final choice from
     * those same flags.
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
        return SplashAdLoader2.resolveSplashType(splashType, isSplashAdEnabled, isInterstitialEnabled)
    }

    override fun onAdFailed(reason: String?) {
        super.onAdFailed(reason)
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the await is cancelled if the activity is destroyed
            // before the ad result arrives. Only a NativeFull result produces an event.
            when (val result = getAdDeferred().await()) {
                is AdResult.NativeFull -> EventLogger.log("native_full_splash_close")
                else -> {
                }
            }
        }
    }

    override fun onAdClicked(reason: String?) {
        super.onAdClicked(reason)
        lifecycleScope.launch {
            // Logs a view event for a NativeFull or Inter result and ignores every other result
            // type.
            when (val result = getAdDeferred().await()) {
                is AdResult.NativeFull ->
                    EventLogger.log("native_full_splash_view")

                is AdResult.Inter ->
                    EventLogger.log("inter_splash_view")
                else -> Unit
            }
        }
    }

    override fun onSplashFinished() {
        // Both configs are put on this activity's own intent before navigation, so both types must
        // be storable as intent extras (Parcelable or Serializable).
        intent.putExtra("FOTemplateUiConfig", uiConfig)
        intent.putExtra("FOTemplateAdConfig", adConfig)
        FirstOpenSdk.tracker.navigate(this, uiConfig, adConfig)
    }

    /**
     * Each flag combines a remote switch with a local property, so false in either one turns the
     * option off.
     */
    protected open val isSplashAdEnabled: Boolean
        get() = AppSettings.firstOpenRemoteConfig.isInterSplash && isSplashEnabled

    protected open val isInterstitialEnabled: Boolean
        get() = AppSettings.firstOpenRemoteConfig.isHfInterSplash && isAdEnabledByDefault

    /**
     * By default the request wraps the injected interstitial units. Override it to return another
     * type, for example one with a nativeAdConfig, which createAdRequest then logs.
     */
    protected open fun createSplashType(): SplashFullScreenType = SplashFullScreenType.Injected(remoteConfig.interstitialAd)

    abstract fun provideRemoteConfig(): LanguageActivityInjector

    abstract fun provideAdConfig(): TemplateAdConfig

    abstract fun provideUiConfig(): TemplateUiConfig

    /**
     * Called through FirstOpenSdk.activityResultHandler, which onCreate sets; see the source
     * filter there.
     */
    abstract fun onSplashIntent(
        sourceActivity: ComponentActivity,
        intent: Intent,
    )

    open fun getDefaultLayout(): DefaultLayout? = null

    protected open fun logSplashView() = EventLogger.log("splash_view")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change, before the
        // view event is logged and the handler is set.
        SplashAdManager.unblock()
        logSplashView()
        // The handler is a single global slot, so the most recently created splash replaces any
        // earlier one. The check forwards intents from any non-splash source or from this same
        // instance, and drops intents from any other FOSplashActivity.
        FirstOpenSdk.activityResultHandler = { sourceActivity, intent ->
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
        val firstOpenRemoteConfig = AppSettings.firstOpenRemoteConfig
        // Done before logConfig and the preload checks below, which read flags from this same
        // object.
        firstOpenRemoteConfig.applyDefaults(FirebaseRemoteConfig.getInstance())
        logConfig()
        // At most one branch runs. If the language screen comes first, its native ad is preloaded;
        // if language comes second, the onboarding native ad is preloaded; otherwise nothing is
        // preloaded here.
        when {
            LanguagePrefs.isLanguageFirst() -> {
                if (firstOpenRemoteConfig.isLogicPreloadSametime) {
                    AdsProvider.nativeLanguage.preload(this)
                } else {
                    AdsProvider.nativeLanguage.preload(this)
                }
            }

            LanguagePrefs.isLanguageSecond() -> {
                if (firstOpenRemoteConfig.isLogicPreloadSametime) {
                    AdsProvider.nativeOnboard.preload(this)
                } else {
                    AdsProvider.nativeOnboard.preload(this)
                }
            }
        }
        // Independent of the when above and applies to either language order. In the
        // language-first case, this makes a second nativeLanguage.preload call.
        if ((LanguagePrefs.isLanguageFirst() || LanguagePrefs.isLanguageSecond()) && firstOpenRemoteConfig.isNativeAdd2id) {
            AdsProvider.nativeLanguage.preload(this)
        }
    }

    final override fun getNextScreen(): NextScreen? {
        getDefaultLayout()
        return null
    }

    /**
     * Expects the splash layout to contain a FrameLayout with id frAds.
     */
    override fun getAdContainer(): FrameLayout = findViewById(R.id.frAds)

    /**
     * Logs everything under one tag, in this order: a fixed version string, the banner config,
     * each language ad label (the third only when present), the first onboarding label, the
     * multi-ad onboarding labels when present, and then a separator line.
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
                    adUnit = remoteConfig.bannerAd,
                    adName = "BannerSplash",
                    isRemoteFlag = AppSettings.firstOpenRemoteConfig.isBannerSplash,
                    isHighFloor = AppSettings.firstOpenRemoteConfig.isHfBannerSplash,
                ),
        )
        AdLogger.logInfo(
            tag = "FOR_TESTER_CONFIG",
            message = adConfig.languageAdConfig.language1.label,
        )
        AdLogger.logInfo(
            tag = "FOR_TESTER_CONFIG",
            message = adConfig.languageAdConfig.language2.label,
        )
        adConfig.languageAdConfig.language3?.let {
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

        // The smart cast gives access to the multi-ad fields; any other config logs only
        // onboarding1.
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
