/*
 * Loads splash-flow ads on FirstOpenSdk's coroutine scope and waits for each ad before starting
 * the next. Each load requests its unit through one of two preload helpers, then suspends on
 * AdManager.awaitLoadedAd for the config's id. loadAds and showAds return before any load
 * finishes.
 */
package ads.appopen

import android.app.Activity
import ad.preload.AdManager
import app.flow.AdConfig
import app.flow.OnboardingMultiAdConfig
import app.flow.OnboardingSingleAdConfig
import app.flow.TemplateAdConfig
import firstopen.core.FirstOpenSdk
import kotlinx.coroutines.launch

object SplashAdLoader {

    private suspend fun loadPrimary(adManager: AdManager, activity: Activity, config: AdConfig): Any? {
        preloadAdUnit(adManager, activity, config)
        return adManager.awaitLoadedAd(config.id)
    }

    private suspend fun loadSecondary(adManager: AdManager, activity: Activity, config: AdConfig): Any? {
        preloadSingleAd(adManager, activity, config)
        return adManager.awaitLoadedAd(config.id)
    }

    fun loadAds(activity: Activity, adConfig: TemplateAdConfig) {
        FirstOpenSdk.scope.launch {
            val adManager = AdManager.getInstance()
            val backup = adConfig.languageAdConfig.nativeConfig
            // The backup native config is requested and awaited first, so the label config starts
            // only after the backup's result arrives.
            loadSecondary(adManager, activity, backup)
            val primary = adConfig.languageAdConfig.label
            loadPrimary(adManager, activity, primary)
        }
    }

    fun showAds(activity: Activity, adConfig: TemplateAdConfig, showBackup: Boolean = false) {
        FirstOpenSdk.scope.launch {
            val adManager = AdManager.getInstance()
            val onboardingConfig = adConfig.onboardingAdConfig
            when (onboardingConfig) {
                is OnboardingMultiAdConfig -> {
                    // showBackup only changes which helper loads onboarding1, and only for the
                    // multi-ad config.
                    if (showBackup) loadSecondary(adManager, activity, onboardingConfig.onboarding1)
                    else loadPrimary(adManager, activity, onboardingConfig.onboarding1)
                    // Load the next onboarding ad only when the fullscreen ad is unavailable
                    val s1 = loadPrimary(adManager, activity, onboardingConfig.onboardingFullscreen1)
                    // Example: if fullscreen1 returns null and fullscreen2 returns an ad, the
                    // requests are onboarding1, fullscreen1, onboarding2 and fullscreen2, and
                    // onboarding3 is never requested.
                    if (s1 == null) loadPrimary(adManager, activity, onboardingConfig.onboarding2)
                    val s2 = loadPrimary(adManager, activity, onboardingConfig.onboardingFullscreen2)
                    if (s2 == null) loadPrimary(adManager, activity, onboardingConfig.onboarding3)
                }

                is OnboardingSingleAdConfig -> loadPrimary(adManager, activity, onboardingConfig.onboarding1)
            }
        }
    }
}
