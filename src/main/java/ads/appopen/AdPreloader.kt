package ads.appopen

import android.app.Activity
import ad.preload.AdManager
import app.flow.OnboardingMultiAdConfig
import app.flow.TemplateAdConfig
import language.LanguagePrefs

/**
 * Centralized ad preloading logic
 * Handles when and how to preload ads based on flow
 */
object AdPreloader {

    /**
     * Preload language screen ads if enabled
     */
    fun preloadIfEnabled(
        activity: Activity,
        adConfig: TemplateAdConfig
    ) {
        // Nothing is preloaded when the language preference disables it.
        val enabled = LanguagePrefs.isPreloadEnabled()
        if (enabled) {
            val adManager = AdManager.getInstance()
            val languageAdConfig = adConfig.languageAdConfig

            // Preload language screen ads
            preloadSingleAd(adManager, activity, languageAdConfig.nativeConfig)
            // The native config goes through the single-ad preload and the label through the
            // ad-unit preload.
            preloadSingleAdUnit(adManager, activity, languageAdConfig.label)
        }
    }

    /**
     * Preload ads for fallback flows
     * Preloads language screen ads and the first onboarding ad
     */
    fun preloadFallback(
        activity: Activity,
        adConfig: TemplateAdConfig
    ) {
        val adManager = AdManager.getInstance()

        /** Preload language screen ads */
        preloadTripleAdUnit(adManager, activity, adConfig.languageAdConfig.label)
        // Onboarding1 is preloaded here for every onboarding config type.
        preloadSingleAdUnit(adManager, activity, adConfig.onboardingAdConfig.onboarding1)
    }

    /**
     * Preload onboarding ads
     */
    fun preloadNativeFirst(
        activity: Activity,
        adConfig: TemplateAdConfig
    ) {
        val adManager = AdManager.getInstance()
        preloadSingleAd(adManager, activity, adConfig.onboardingAdConfig.onboarding1)
        
        // Preload onboarding1 fullscreen only for multi-ad config
        if (adConfig.onboardingAdConfig is OnboardingMultiAdConfig) {
            // Single configs have no fullscreen slot, hence the type check.
            preloadSingleAdUnit(adManager, activity, adConfig.onboardingAdConfig.onboardingFullscreen1)
        }
    }
}
