/*
 * Decides which screen follows the splash: language selection, onboarding or the main screen,
 * based on two flags in LanguagePrefs. startFlow resets the language-shown flag, runs the splash
 * through FirstOpenSdk and then calls navigate. continueFlow checks only the onboarding flag
 * before falling back to the main screen. Screens are started with the UI and ad template configs
 * as extras, plus every extra of the current intent. The main screen is reached through
 * FirstOpenSdk.handleActivityResult rather than an intent built here.
 */
package app.flow

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import adconfig.AdConfigManager
import ads3.AdsProvider
import com.welrozo.melbenex.ui.activity.LanguageActivity
import com.welrozo.melbenex.ui.activity.OnBoardingActivity
import firstopen.core.FirstOpenSdk
import prefs.LanguagePrefs

open class LaunchNavigator {

    fun shouldShowLanguage(): Boolean {
        return LanguagePrefs.isLanguageEnabled()
    }

    fun shouldShowOnboarding(): Boolean {
        return LanguagePrefs.isOnboardingEnabled()
    }

    /**
     * True only when both the language and the onboarding screens are disabled.
     */
    fun shouldSkipFlow() = !shouldShowLanguage() && !shouldShowOnboarding()

    /** The user has bought ad removal. */
    fun isAdRemoved(): Boolean = AdConfigManager.getInstance().isAdsRemoved()

    /** The app-open ad on return to the app is switched on in the ads config. */
    fun isResumeAdEnabled(): Boolean = AdsProvider.config.appopenResume

    fun openLanguageScreen(
        activity: Activity,
        uiConfig: TemplateUiConfig,
        adConfig: TemplateAdConfig,
    ) {
        val intent = Intent(activity, LanguageActivity::class.java).apply {
            putExtra("FOTemplateUiConfig", uiConfig)
            putExtra("FOTemplateAdConfig", adConfig)
            // Added after the two configs, so an incoming extra with the same key replaces them.
            putExtras(activity.intent)
        }
        activity.startActivity(intent)
    }

    fun openMainScreen(activity: ComponentActivity) {
        FirstOpenSdk.handleActivityResult(activity, activity.intent)
    }

    fun openOnboardingScreen(
        activity: ComponentActivity,
        uiConfig: TemplateUiConfig,
        adConfig: TemplateAdConfig,
    ) {
        // With a secondary handler registered, no activity is started here. The configs are put on
        // the current activity's own intent, and the handler receives that intent.
        if (FirstOpenSdk.secondaryHandler == null) {
            val intent = when {
                // Onboarding opens only for matching UI and ad config pairs. For example,
                // OnboardingLayout2 with OnboardingSingleAdConfig gives a null intent, so the flow
                // goes straight to the main screen.
                uiConfig.onboardingUiConfig is OnboardingLayout2 && adConfig.onboardingAdConfig is OnboardingMultiAdConfig ->
                    Intent(activity, OnBoardingActivity::class.java)

                uiConfig.onboardingUiConfig is OnboardingSingleUiConfig && adConfig.onboardingAdConfig is OnboardingSingleAdConfig ->
                    Intent(activity, OnBoardingActivity::class.java)

                else ->
                    null
            }

            if (intent != null) {
                intent.putExtra("FOTemplateUiConfig", uiConfig)
                intent.putExtra("FOTemplateAdConfig", adConfig)
                intent.putExtras(activity.intent)
                activity.startActivity(intent)
            } else {
                openMainScreen(activity)
            }
        } else {
            activity.intent.putExtra("FOTemplateUiConfig", uiConfig)
            activity.intent.putExtra("FOTemplateAdConfig", adConfig)
            FirstOpenSdk.secondaryHandler?.invoke(activity, activity.intent)
        }
    }


    open fun continueFlow(
        activity: ComponentActivity,
        uiConfig: TemplateUiConfig,
        adConfig: TemplateAdConfig,
    ) {
        if (shouldShowOnboarding()) {
            openOnboardingScreen(activity, uiConfig, adConfig)
            // Unlike navigate, the current activity is finished only when the SDK's flag asks for
            // it.
            if (FirstOpenSdk.shouldFinishActivity) {
                activity.finish()
            }
        } else {
            openMainScreen(activity)
        }
    }

    open fun startFlow(
        activity: ComponentActivity,
        uiConfig: TemplateUiConfig,
        adConfig: TemplateAdConfig,
    ) {
        // Marks the language screen as not shown before the splash runs; the splash callback
        // continues to the enabled screens or the main screen.
        LanguagePrefs.setLanguageShown(false)
        FirstOpenSdk.runWithSplash(activity, activity.intent) {
            navigate(activity, uiConfig, adConfig)
        }
    }

    open fun navigate(
        activity: ComponentActivity,
        uiConfig: TemplateUiConfig,
        adConfig: TemplateAdConfig,
    ) {
        if (shouldShowLanguage()) {
            openLanguageScreen(activity, uiConfig, adConfig)
            // The language and onboarding branches finish the current activity. The main-screen
            // branch leaves that to FirstOpenSdk.
            activity.finish()
        } else if (shouldShowOnboarding()) {
            // The onboarding-shown flag is reset only on this path, not in continueFlow.
            LanguagePrefs.setOnboardingShown(false)
            openOnboardingScreen(activity, uiConfig, adConfig)
            activity.finish()
        } else {
            openMainScreen(activity)
        }
    }

}
