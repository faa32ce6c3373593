package com.welrozo.melbenex.ui.activity

import adapter.LanguageAdapter
import ads.AdUnitProvider
import ads.InterstitialAdHelper
import ads.NativeAdFactory
import android.content.Intent
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import callback.AdCallback
import com.trustedapp.photo.video.recovery.R
import config.launchConfig
import config.remoteConfig
import app.databinding.LanguageScreenBindingBase
import ads2.AdRequestFactory
import extensions.hide
import extensions.show
import model.LanguageModel
import nativead.AdRequest
import nativead.NativeAdHelper
import preload.PreloadConfig
import ads3.AdsProvider
import app.config2.SettingsRepository
import app.flow.NativeScreenConfig
import settings.NativeAdSettings
import state.AdState
import app.ads4.AnalyticsTracker
import app.ads4.FileFormatUtils
import util.LocaleSettings
import app.ads4.MiscUtils
import app.ads4.SettingsReader
import java.util.Locale

/**
 * Two screens share this class: openType 0 is first-run selection, anything else changes the saved
 * language; the intent extra "alternative" marks the second first-run screen.
 */
class LanguageActivity :
    Hilt_LanguageActivity<LanguageScreenBindingBase>(R.layout.activity_language),
    LanguageAdapter.Listener {

    companion object {

        /**
         * Held in the companion so it survives finishing the first screen; the alternative screen
         * reads it to restore the same scroll position.
         */
        private var scrollOffset: Int = 0

        /**
         * variant2 picks the alternative ad unit, Secondary config and tag "LFO2"; otherwise the
         * primary unit, Primary config and "LFO1". Both use the max-media layouts only when
         * remoteConfig.isMaxMediaEnabled is set.
         */
        fun buildNativeAd(variant2: Boolean): AdRequest {
            val layoutFacebookDefault = R.layout.native_ads_with_media_facebook
            val layoutDefault = R.layout.native_ads_with_media

            val nativeScreenConfig: NativeScreenConfig
            if (variant2) {
                val adUnit = AdUnitProvider.languageAltAdUnit()
                val layout = if (remoteConfig.isMaxMediaEnabled) R.layout.native_ads_with_max_media
                else layoutDefault
                val layoutF: Int? = if (remoteConfig.isMaxMediaEnabled) R.layout.native_ads_with_max_media_facebook
                else layoutFacebookDefault
                nativeScreenConfig = NativeScreenConfig.Secondary(NativeAdSettings(adUnit, layout, layoutF, "LFO2"))
            } else {
                val adUnit = AdUnitProvider.languageAdUnit()
                val layout = if (remoteConfig.isMaxMediaEnabled) R.layout.native_ads_with_max_media
                else layoutDefault
                val layoutF: Int? = if (remoteConfig.isMaxMediaEnabled) R.layout.native_ads_with_max_media_facebook
                else layoutFacebookDefault
                nativeScreenConfig = NativeScreenConfig.Primary(NativeAdSettings(adUnit, layout, layoutF, "LFO1"))
            }

            val adRequest = AdRequestFactory.toAdRequest(nativeScreenConfig)
            return adRequest
        }

        /**
         * Names and codes are parallel lists: languageNames[i] must describe languageCodes[i], and
         * both must keep the same length or setupRecyclerView indexes past the end.
         */
        private var languageNames = mutableListOf<String>()
        private var languageCodes = mutableListOf<String>()
    }


    private var openType: Int = 0

    private var selectedLanguage: LanguageModel? = null
    lateinit var viewModel: SettingsRepository

    private val adHelperLazy: Lazy<InterstitialAdHelper> = lazy { createAdHelper() }

    private val adLoaderLazy: Lazy<NativeAdHelper> = lazy { createAdLoader() }

    private val alternativeLazy: Lazy<Boolean> = lazy { checkAlternativeExtra() }


    private var clickCount = 0

    private fun createAdHelper(): InterstitialAdHelper {
        return InterstitialAdHelper()
    }

    /**
     * Dismissing an interstitial resets the native ad loader to its initial state and raises
     * clickCount, which is passed on the next show request.
     */
    private val interstitialCallback = object : AdCallback() {

        private fun onAdDismissed() {

            getAdLoader().setState(AdState.Factory.initial())
            clickCount++
        }

        override fun onAdShowRequested() {
            super.onAdShowRequested()
            adHelperLazy.value.showInterstitial(
                activity = this@LanguageActivity,
                remoteConfigEnabled = launchConfig.isInterstitialEnabled,
                callback = ::onAdDismissed,
                clickCount = clickCount
            )
        }

    }

    /**
     * The two orders differ, so a language's index in LanguageModel depends on openType; keep each
     * names list aligned with its own codes list.
     */
    private fun loadLanguageLists() {
        if (openType == 0) {
            languageCodes = mutableListOf(
                "en", "in", "pt", "es", "hi", "tr", "fr", "vi",
                "ru", "zh", "bn", "de", "ja", "mr", "te", "ta", "ko", "it", "th"
            )

            languageNames = mutableListOf(
                "English", "Indonesia", "Portuguese", "Spanish", "India",
                "Turkey", "France", "Vietnamese", "Russian", "China",
                "Bengal", "German", "Japan", "Marathi", "Telugu", "Tamil",
                "Korean", "Italy", "Thailand"
            )
        } else {
            languageCodes = mutableListOf(
                "en", "zh", "hi", "es", "fr", "ru", "pt", "bn", "de", "ja",
                "mr", "te", "tr", "ta", "ko", "vi", "it", "th", "in"
            )

            languageNames = mutableListOf(
                "English", "China", "Hindi", "Spanish", "France", "Russian",
                "Portuguese", "Bengal", "German", "Japan", "Marathi", "Telugu",
                "Turkey", "Tamil", "Korean", "Vietnamese", "Italy", "Thailand", "Indonesia"
            )
        }
    }


    private fun getAdLoader(): NativeAdHelper {
        return adLoaderLazy.value
    }

    private fun getCurrentLanguageCode(): String {
        return if (openType == 0) {
            Locale.getDefault().language
        } else {
            // Throws if no saved language is returned as null; an empty saved value falls back to
            // the device language.
            LocaleSettings.getSavedLanguage(this)!!.ifEmpty {
                Locale.getDefault().language
            }

        }
    }

    private fun setupRecyclerView() {
        val languages = mutableListOf<LanguageModel>()
        val otherLanguages = mutableListOf<LanguageModel>()
        val currentLanguage = getCurrentLanguageCode()
        var indexSelected = -1
        // The current language is moved to the front of both lists; with the "new" UI setting only
        // nine other languages are kept in the first-run list, though the current one is still
        // added on top.
        languageCodes.forEachIndexed { index, code ->
            val language = LanguageModel(
                index = index,
                name = languageNames[index],
                code = languageCodes[index],
                selected = false
            )
            // Only the settings screen pre-marks the saved language; first run marks a selection
            // below from the "languageCode" extra instead.
            val checkSelected = openType == 1 && languageCodes[index] == LocaleSettings.getSavedLanguage(this)
            val result = if (checkSelected) {
                language.copy(
                    selected = true
                )
            } else {
                language
            }

            if (checkSelected)
                selectedLanguage = result

            if (code == currentLanguage) {
                languages.add(0, result)
                otherLanguages.add(0, result)
            } else {
                languages.add(result)
                if (SettingsReader.getUiLanguage() == "new") {
                    if (otherLanguages.size < 9) {
                        otherLanguages.add(result)
                    }
                } else {
                    otherLanguages.add(result)
                }
            }
        }

        val adapter: LanguageAdapter
        if (openType == 0) {
            val languageCode = intent.getStringExtra("languageCode")
            otherLanguages.find { it.code == languageCode }?.also { language ->
                indexSelected = otherLanguages.indexOf(language)
            }
            adapter = LanguageAdapter(this, otherLanguages).apply {
                setCanSelect(true)
            }
            // indexSelected stays -1 when the extra is missing or the code was cut by the
            // nine-item limit, so nothing is preselected and Done shows the toast.
            if (indexSelected >= 0) MiscUtils.runSafely {
                otherLanguages[indexSelected].selected = true
                adapter.setSelectedPosition(indexSelected)
                selectedLanguage = otherLanguages[indexSelected]
            }
        } else {
            // In settings mode the first row is the current language, so it is marked selected
            // even when the saved code differs from the one pre-marked above.
            languages[0].selected = true
            adapter = LanguageAdapter(this, languages)
            adapter.setSelectedPosition(0)
        }
        adapter.setListener(this)

        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@LanguageActivity).apply {
                // Only the alternative screen restores the offset saved by the first screen, so
                // the switch between them looks seamless.
                if (isAlternative())
                    scrollToPositionWithOffset(0, scrollOffset * -1)
            }
        }
    }

    private fun createAdLoader(): NativeAdHelper {
        val loader = NativeAdFactory.create(
            context = this,
            activity = this,
            adConfig = buildNativeAd(isAlternative())
        )

        // preloadConfig is set between the two autoReload assignments; the second one keeps
        // autoReload true whatever happens in the builder.
        loader.autoReload = true
        loader.preloadConfig = PreloadConfig.create()
            .setForceLoad(false)
            .build()

        loader.autoReload = true

        return loader
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onNextClicked(view: View) {
        saveLanguageAndContinue()
    }

    private fun isAlternative(): Boolean {
        return alternativeLazy.value
    }

    private fun checkAlternativeExtra(): Boolean {
        val intent = getIntent()
        return intent?.getBooleanExtra("alternative", false) ?: false
    }

    private fun saveLanguageAndContinue() {
        if (openType == 0) {
            val language = this.selectedLanguage
            if (language == null) {
                Toast.makeText(this, R.string.please_select_a_language, Toast.LENGTH_SHORT).show()
                return
            }
            AnalyticsTracker.trackEventWithParams(
                "language_first_open_scr_click_save",
                bundleOf("language" to language.code)
            )
            // language is already known non-null here, so the "en" fallback is never used.
            val languageCode = this.selectedLanguage?.code ?: "en"
            LocaleSettings.saveLanguage(this, languageCode)
            FileFormatUtils.updateSystemBars(this)

            val onBoardingIntent = Intent(this, OnBoardingActivity::class.java)
            startActivity(onBoardingIntent)
            finish()
        } else {
            // In settings mode a null selection is passed to saveLanguage as is, while the restart
            // falls back to "en".
            LocaleSettings.saveLanguage(this, selectedLanguage?.code)
            FileFormatUtils.updateSystemBars(this)
            applyLocaleAndRestart(selectedLanguage?.code ?: "en")
            finish()
        }
    }

    private fun applyLocaleAndRestart(languageCode: String) {
        val config = Configuration()
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        config.locale = locale
        // The locale is applied before MainActivity starts, and CLEAR_TASK drops the back stack so
        // every screen is rebuilt in the new language.
        baseContext.resources.updateConfiguration(config, null)
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onLanguageSelected(languageModel: LanguageModel) {
        selectedLanguage = languageModel
        // Only the first first-run screen switches: a pick there opens the alternative screen with
        // the chosen code, but only once both language native ads are loaded; otherwise the
        // selection just stays here.
        if (getIntent()?.getIntExtra("type", 0) == 0 && getIntent()?.getBooleanExtra(
                "alternative",
                false
            ) != true
        ) {
            val adsProvider = AdsProvider

            if (adsProvider.nativeLanguage.isLoaded() && adsProvider.nativeLanguageAlt.isLoaded()) {
// Save scroll offset before navigating
                scrollOffset = binding.recyclerView.computeVerticalScrollOffset()

// Attach ads to activity lifecycle
                adsProvider.nativeOnboardList[0].attach(this)
                // These ads are attached now so later screens find them bound to a live activity
                // before this one finishes.
                adsProvider.nativeFullScr1.attach(this)

// Navigate to second language screen
                val intent = Intent(this, LanguageActivity::class.java)
                    .putExtra("type", 0)
                    .putExtra("alternative", true)
                    .putExtra("languageCode", languageModel.code)
                startActivity(intent)
                // No transition, so swapping to the second language screen looks like the same
                // screen.
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }

    override fun initViews() {
        if (intent != null && intent.getBooleanExtra("alternative", false)) {
            AnalyticsTracker.trackEvent("language_alternative_scr")
        } else {
            AnalyticsTracker.trackEvent("language_first_open_scr")
        }
        // A missing "type" extra gives 0, meaning first run; a null intent throws.
        openType = intent?.getIntExtra("type", 0)!!

        loadLanguageLists()

        if (openType == 0) {
            binding.imgBack.hide()
            binding.titleText.text = getString(R.string.please_select_a_language)
            binding.titleText.gravity = Gravity.START

        } else {
            binding.imgBack.show()
            // The ad frame is hidden only in settings mode; first run keeps it.
            binding.frAds.hide()
            binding.imgBack.setOnClickListener(this::onBackClicked)
            binding.titleText.text = getString(R.string.please_select_a_language)
            binding.titleText.gravity = Gravity.CENTER
        }
        binding.doneButton.setOnClickListener(this::onNextClicked)
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        FileFormatUtils.updateSystemBars(this)
    }
}
