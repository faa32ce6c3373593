/*
 * First language screen of the first-open flow. On creation it logs a view event, then either
 * shows the splash ad or preloads a fallback and may launch the fullscreen ad. Picking a language
 * moves on to the second screen when that screen is enabled.
 */
package com.elrino.firstopen.template1.language

import android.os.Bundle
import ads.appopen.AdPreloader
import ads.appopen.AppOpenAdManager
import ads.appopen.SplashAdLoader
import app.events.EventLogger
import app.flow.NativeScreenConfig
import app.language.LanguageAdapter
import app.language.LanguageSelection
import app.talmezo.AppSettings
import firstopen.core.FirstOpenSdk

class FOLanguage1Activity : FOLanguageActivity() {
    override fun onLanguageSelected(language: LanguageSelection) {
        // When screen 2 is disabled this override does nothing, so the user stays here.
        if (AppSettings.isLanguage2Enabled()) {
            navigateToNext(FOLanguage2Activity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirstOpenSdk.trackActivityCreated()
        EventLogger.logEvent("language_1_view")
        // The two branches exclude each other: with splash enabled there is no fallback preload
        // and no fullscreen launch from this screen.
        if (AppSettings.isSplashAdEnabled()) {
            SplashAdLoader.showAds(this, adConfig)
        } else {
            AdPreloader.preloadFallback(this, adConfig)
            if (uiConfig.onboarding.onboardingFullscreen1 != null) {
                launchAdIfConfigured()
            }
        }
        // This runs after both branches, so an app-open ad load is requested each time the screen
        // is created.
        AppOpenAdManager.loadAdIfMissing(this)
    }

    override fun createAdapter(): LanguageAdapter {
        val adapter = super.createAdapter()
        // The native settings come from uiConfig, while createAdConfig below takes its ad unit
        // from adConfig.
        adapter.setNativeConfig(uiConfig.onboarding.nativeConfig)
        return adapter
    }

    override fun createAdConfig(): NativeScreenConfig {
        return adConfig.onboarding.onboarding2
    }
}
