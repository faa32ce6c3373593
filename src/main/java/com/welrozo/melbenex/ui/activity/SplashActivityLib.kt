/*
 * Runs the splash screen of the first-open flow by supplying, through overrides of its Hilt base
 * class, the remote-config handling, ad unit and native-ad layout settings, and layouts for the
 * language and onboarding screens, plus the splash's own layout and ad container. The language
 * list comes from two parallel code and name lists, with the user's current language moved to the
 * front. The injected settings repository's notification flag links two steps: when it is off, a
 * permission native ad is loaded before ads and the splash hands off to PermissionActivity instead
 * of MainActivity. A language picked in the flow is saved through the locale settings, and tapping
 * the app icon six times turns on ad debug mode.
 */
package com.welrozo.melbenex.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import adconfig.AdConfig
import ads3.AdsProvider
import adconfig.AdConfigManager
import adsettings.AdUnitProvider
import adsettings.NativeAdSettingsProvider
import ads.appopen.AdUnitIdentifier
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welrozo.melbenex.ui.activity.permission.PermissionActivity
import com.trustedapp.photo.video.recovery.R
import config.ConfigActivator
import dagger.hilt.android.AndroidEntryPoint
import features.FeatureFlags
import app.language.LanguageSelection
import com.welrozo.melbenex.model.LanguageModel as LanguageItem
import ad.preload2.NativeAdSettings
import util.LocaleSettings as LanguageManager
import app.ads4.SettingsReader
import app.config2.SettingsRepository
import firstopen.core.FirstOpenSdk
import app.flow.SplashAdConfig as AdUnitsConfig
import app.flow.LanguageAdConfig
import template.LanguageResultListener
import app.flow.LanguageUiConfig
import app.flow.NativeLanguage1Config
import app.flow.NativeLanguage2Config
import app.flow.OnboardingAd
import app.flow.OnboardingLayout
import app.flow.OnboardingLayout2
import app.flow.OnboardingMultiAdConfig
import app.flow.TemplateAdConfig
import app.flow.TemplateUiConfig
import java.util.Locale
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivityLib : Hilt_SplashActivityLib() {

    // region ==================== Properties ====================

    private var iconClickCount = 0

    /**
     * Read by showPendingAd and onSplashIntent; as a lateinit Hilt field it throws if either runs
     * before injection.
     */
    @Inject
    lateinit var settingsRepository: SettingsRepository

    // endregion

    // region ==================== Language Setup ====================

    private var languageNames = mutableListOf<String>()
    /**
     * Index-aligned with languageNames, so each code at position i is shown with the name at the
     * same position.
     */
    private var languageCodes = mutableListOf<String>()

    private fun initLanguages() {
        // Both lists are reassigned rather than appended to, so calling buildLanguageItems twice
        // does not duplicate entries.
        languageCodes = mutableListOf(
            "en", "in", "pt", "es", "hi", "tr", "fr", "vi", "ru", "zh", "bn", "de", "ja",
            "mr", "te", "ta", "ko", "it", "th"
        )
        languageNames = mutableListOf(
            "English", "Indonesia", "Portuguese", "Spanish", "India", "Turkey",
            "France", "Vietnamese", "Russian", "China", "Bengal", "German",
            "Japan", "Marathi", "Telugu", "Tamil", "Korean", "Italy", "Thailand"
        )
    }

    private fun getCurrentLanguageCode(): String {
        // A null stored language throws here; an empty one falls back to the device locale's
        // language code.
        val language = LanguageManager.getLanguage(this)!!
        return language.ifEmpty { Locale.getDefault().language }
    }

    /**
     * Builds the list for the language screen with the current language first and every item
     * unselected.
     */
    private fun buildLanguageItems(): List<LanguageItem> {
        initLanguages()

        val items = mutableListOf<LanguageItem>()
        val aboveItems = mutableListOf<LanguageItem>()
        val currentCode = getCurrentLanguageCode()

        languageCodes.forEachIndexed { index, code ->
            val item = LanguageItem(
                index = index,
                name = languageNames[index],
                code = languageCodes[index],
                selected = false
            )

            // The current language is put at index 0 even if the list is already capped, so in
            // "new" mode the result can reach 10 items.
            if (code == currentCode) {
                items.add(0, item)
                aboveItems.add(0, item)
            } else {
                items.add(item)

                // The "new" language screen shows a shortened list
                if (SettingsReader.getUiLanguage() == "new") {
                    // Caps non-current entries at nine. With current code "en" the result is 9
                    // items; with "th", the nine codes before it fill the list, then "th" goes to
                    // the front for 10; with a code not in the list, only 9 items and no current
                    // one.
                    if (aboveItems.size < 9) {
                        aboveItems.add(item)
                    }
                } else {
                    aboveItems.add(item)
                }
            }
        }

        return aboveItems
    }

    // endregion

    // region ==================== Ad Handling ====================

    private fun showPendingAd() {
        // The permission native ad is loaded only when splash ads are enabled, premium is not
        // active and notifications are off, the same flag that sends onSplashIntent to
        // PermissionActivity.
        if (FeatureFlags.isSplashAdEnabled && !AdConfigManager.instance.isPremiumActive) {
            val settings = AdsProvider
            if (!settingsRepository.isNotificationsOn
            ) {
                settings.nativePermission.loadAd(this@SplashActivityLib)
            }

        }
    }

    // endregion

    // region ==================== Listener ====================

    private fun setupLanguageListener() {
        // The listener saves the chosen code through LanguageManager, so later
        // getCurrentLanguageCode calls return it instead of the device locale.
        FirstOpenSdk.setLanguageResult(object : LanguageResultListener {
            override fun onLanguageSelected(languageResult: LanguageSelection) {
                LanguageManager.setLanguage(
                    this@SplashActivityLib,
                    languageResult.languageCode
                )
            }
        })
    }


    // endregion

    // region ==================== Base class callbacks ====================

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // Each config object receives the same FirebaseRemoteConfig in this fixed order.
        val allConfigs = listOf(
            ConfigActivator.getAppConfig(),
            ConfigActivator.getAdsConfig(),
            ConfigActivator.getNativeAdConfig(),
            ConfigActivator.getUiConfig()
        )

        allConfigs.forEach {
            it.applyRemoteConfig(remoteConfig)
        }
    }

    /**
     * DoubleAdUnitId takes two ids; the interstitial repeats one id while the banner uses two
     * different ones.
     */
    override fun provideRemoteConfig(): AdUnitsConfig {
        return AdUnitsConfig(
            interstitialAd = AdUnitIdentifier.DoubleAdUnitId(
                "YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_1"
            ),
            bannerAd = AdUnitIdentifier.DoubleAdUnitId(
                "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3"
            )
        )
    }

    /**
     * The isMaxMediaLayout checks run when this method is called, so remote values change the
     * language layouts only if applyRemoteConfig ran first. Each NativeAdSettings pairs an ad unit
     * with a layout, its facebook variant and a tag string.
     */
    override fun provideAdConfig(): TemplateAdConfig {
        return TemplateAdConfig(
            languageAdConfig = LanguageAdConfig(
                language1 = NativeLanguage1Config(
                    NativeAdSettings(
                        AdUnitProvider.nativeLanguage1(),
                        if (ConfigActivator.getNativeAdConfig().isMaxMediaLayout()) R.layout.native_ads_with_max_media
                        else R.layout.native_ads_with_media,
                        if (ConfigActivator.getNativeAdConfig().isMaxMediaLayout()) R.layout.native_ads_with_max_media_facebook
                        else R.layout.native_ads_with_media_facebook,
                        "LFO1"
                    )
                ),
                language2 = NativeLanguage2Config(
                    NativeAdSettings(
                        AdUnitProvider.nativeLanguage2(),
                        if (ConfigActivator.getNativeAdConfig().isMaxMediaLayout()) R.layout.native_ads_with_max_media
                        else R.layout.native_ads_with_media,
                        if (ConfigActivator.getNativeAdConfig().isMaxMediaLayout()) R.layout.native_ads_with_max_media_facebook
                        else R.layout.native_ads_with_media_facebook,
                        "LFO2"
                    )
                ),
                null
            ),
            onboardingAdConfig = OnboardingMultiAdConfig(
                onboarding1 = OnboardingAd.Onboarding1(
                    nativeConfig = NativeAdSettings(
                        AdUnitProvider.nativeOnboarding1(),
                        R.layout.native_large,
                        R.layout.native_large_facebook,
                        "ON_BOARDING1"
                    )
                ),
                onboarding2 = OnboardingAd.Onboarding2(
                    nativeConfig = NativeAdSettings(
                        AdUnitProvider.nativeOnboarding2(),
                        R.layout.native_large,
                        R.layout.native_large_facebook,
                        "ON_BOARDING2"
                    )
                ),
                onboarding3 = OnboardingAd.Onboarding3(
                    nativeConfig = NativeAdSettings(
                        AdUnitProvider.nativeOnboarding3(),
                        R.layout.native_large,
                        R.layout.native_large_facebook,
                        "ON_BOARDING3"
                    )
                ),
                onboardingFullscreen1 = OnboardingAd.OnboardingFullScreen1(
                    nativeConfig = NativeAdSettingsProvider.fullScreenOBF1Config()
                ),
                onboardingFullscreen2 = OnboardingAd.OnboardingFullScreen2(
                    nativeConfig = NativeAdSettingsProvider.fullScreenOBF2Config()
                )
            )
        )
    }

    /**
     * Builds the language list twice; the tooltip takes index 1 of the converted list, and the
     * list always has at least nine entries.
     */
    override fun provideUiConfig(): TemplateUiConfig {
        return TemplateUiConfig(
            languageUiConfig = LanguageUiConfig(
                layoutId = R.layout.activity_language_template,
                itemLayoutId = R.layout.item_language_template,
                listLanguage = FlagItemsKt.toFlagItems(buildLanguageItems(), this),
                null,
                languageToolTip = FlagItemsKt.toFlagItems(buildLanguageItems(), this)[1]
            ), onboardingUiConfig = OnboardingLayout2(
                layoutId = R.layout.activity_on_boarding_template,
                canShowFullScreen = true,
                OnboardingLayout.LayoutItem.Onboarding1Layout(
                    layoutId = R.layout.layout_on_boarding_first
                ),
                OnboardingLayout.LayoutItem.Onboarding2Layout(
                    layoutId = R.layout.layout_on_boarding_second
                ),
                OnboardingLayout.LayoutItem.Onboarding3Layout(
                    layoutId = R.layout.layout_on_boarding_third
                ),
                OnboardingLayout.FullScreenLayout.FullScreen1Layout(
                    layoutId = R.layout.layout_onboarding_full_screen
                ),
                OnboardingLayout.FullScreenLayout.FullScreen2Layout(
                    layoutId = R.layout.layout_onboarding_full_screen
                )
            )
        )
    }

    /**
     * The notification flag is read at hand-off, so the target reflects its value at that moment.
     */
    override fun onSplashIntent(activity: ComponentActivity, data: Intent) {
        val target = if (settingsRepository.isNotificationsOn) {
            MainActivity::class.java
        } else {
            PermissionActivity::class.java
        }
        val intent = Intent(activity, target)
        // Extras from the incoming intent are carried over to whichever screen is started.
        intent.putExtras(data)
        activity.startActivity(intent)
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * Registers the language listener once creation is done.
     */
    override fun afterCreate(bundle: Bundle?) {
        setupLanguageListener()
    }

    /**
     * The icon lookup follows super.onCreate; imgAppIcon must exist in the activity's layout, or
     * the setOnClickListener call throws.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val imgIcon = findViewById<ImageView>(R.id.imgAppIcon)
        imgIcon.setOnClickListener { onIconClicked(it) }
    }

    /**
     * The base pre-load work runs before the permission ad request is made.
     */
    override fun onPreAdLoad() {
        super.onPreAdLoad()
        showPendingAd()
    }

    /**
     * Looked up on each call; frAds must exist in activity_splash.
     */
    override fun getAdContainer(): FrameLayout = findViewById(R.id.frAds)

    // endregion

    // region ==================== Icon Click ====================

    private fun onIconClicked(v: View) {
        // The check runs before the increment, so debug mode is enabled on the sixth tap, when the
        // count is already 5. Later taps do not repeat it, and the count resets whenever the
        // activity is recreated.
        if (iconClickCount == 5) {
            AdConfig.getInstance().setDebugMode(true)
        }
        iconClickCount++
    }

    companion object

    // endregion

}
