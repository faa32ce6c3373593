/*
 * Second language screen. Picking a group preloads the fullscreen ad at most once per activity
 * instance, and picking an option moves on to screen 3 when it is enabled. Without splash ads,
 * every resume calls launchAdIfConfigured, and only the first resume also preloads a single ad
 * unit. Each creation also requests app-open and splash ads.
 */
package com.elrino.firstopen.template1.language

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ad.preload.AdManager
import ads.appopen.AppOpenAdManager
import ads.appopen.SplashAdManager
import ads.appopen.preloadSingleAdUnit
import ads.appopen.preloadTripleAdUnit
import app.events.EventLogger
import app.flow.NativeScreenConfig
import app.flow.OnboardingMultiAdConfig
import app.language.LanguageGroup
import app.language.LanguageOption
import app.language.LanguageSelection
import app.talmezo.AppSettings
import firstopen.core.FirstOpenSdk
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class FOLanguage2Activity : FOLanguageActivity() {

    /**
     * This flag guards showAdOnce and lives in the instance, so a recreated activity can preload
     * again.
     */
    private var adShown = false

    private fun showAdOnce() {
        val fullscreenConfig = adConfig.onboarding.onboardingFullscreen1
        // The flag is set only after a preload, so a null config leaves it false and a later call
        // tries again.
        if (fullscreenConfig != null && !adShown) {
            AdManager.instance.preloadTripleAdUnit(this, fullscreenConfig)
            adShown = true
        }
    }

    override fun onLanguageSelected(language: LanguageSelection) {
        // Selecting a group only preloads the ad. Selecting an option moves on when screen 3 is
        // enabled; that screen falls back to onboarding3 when no fullscreen config exists.
        when (language) {
            is LanguageGroup -> showAdOnce()
            is LanguageOption -> {
                if (AppSettings.isLanguage3Enabled()) {
                    navigateToNext(FOLanguage3Activity::class.java)
                }
            }
        }
    }

    override fun createAdConfig(): NativeScreenConfig {
        return adConfig.onboarding.onboarding3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.logEvent("language_2_view")
        FirstOpenSdk.trackActivityCreated()
        if (!AppSettings.isSplashAdEnabled()) {
            lifecycleScope.launch {
                // It is created outside repeatOnLifecycle, so it outlives restarts of the block;
                // inside it, it would reset on every resume.
                val isCalled = AtomicBoolean(false)
                // The block restarts each time the activity reaches RESUMED and is cancelled when
                // it drops below that state.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    launchAdIfConfigured()
                    if (isCalled.compareAndSet(false, true)) {
                        val onboardingAdConfig = adConfig.onboardingAdConfig
                        // Only the multi-ad variant has onboardingFullscreen1, so other config
                        // types skip the preload.
                        if (onboardingAdConfig is OnboardingMultiAdConfig) {
                            AdManager.instance.preloadSingleAdUnit(this@FOLanguage2Activity, onboardingAdConfig.onboardingFullscreen1)
                        }
                    }
                }
            }
        }
        if (getSelectedLanguage() is LanguageGroup) { // a language may already be selected when the screen is created
            showAdOnce()
        }
        // These two calls run whatever the splash setting is.
        AppOpenAdManager.loadAdIfMissing(this)
        SplashAdManager.preloadSplashAd(this)
    }
}
