/*
 * Shows a language picker in two modes chosen by the "type" extra: 0 runs the first-open flow with
 * a native ad, and any other value runs a settings flow with a back button and no ad. initViews
 * reads the extras, fills the parallel code and name lists, sets up the header and the ad frame,
 * then builds the list in setupRecyclerView. Tapping a row stores the choice. On the first-open
 * screen, once both language ad placements are loaded, a tap relaunches this activity with
 * "alternative" set, passing on the tapped code and, through the companion, the scroll offset.
 * Done saves the code through LocaleSettings and then opens onboarding, or in settings mode
 * applies the locale and restarts MainActivity.
 */
package com.welrozo.melbenex.ui.activity

import app.language.LanguageAdapter
import android.content.Intent
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.trustedapp.photo.video.recovery.R
import app.databinding.LanguageScreenBindingBase
import com.welrozo.melbenex.ext.gone as hide
import com.welrozo.melbenex.ext.visible as show
import com.welrozo.melbenex.model.LanguageModel
import app.ads.NativeAdGroup
import ads3.AdsProvider
import app.config2.SettingsRepository
import app.ads4.AnalyticsTracker
import app.ads4.FileFormatUtils
import util.LocaleSettings
import app.ads4.MiscUtils
import app.ads4.SettingsReader
import java.util.Locale
import androidx.lifecycle.lifecycleScope
import app.ads4.showNativeAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LanguageActivity :
    Hilt_LanguageActivity<LanguageScreenBindingBase>(R.layout.activity_language),
    LanguageAdapter.Listener {

    companion object {

        /**
         * Kept in the companion so it outlives the instance that finishes in onLanguageSelected;
         * the relaunched alternative screen reads it to restore the list position.
         */
        private var scrollOffset: Int = 0

        /**
         * variant2 picks the alternative language placement ("LFO2"); otherwise the primary one
         * ("LFO1"). The placement chooses its layouts when it is shown.
         */
        fun buildNativeAd(variant2: Boolean): NativeAdGroup =
            if (variant2) AdsProvider.nativeLanguageAlt else AdsProvider.nativeLanguage

        /**
         * languageNames and languageCodes are parallel lists, since setupRecyclerView reads a name
         * by the index of its code, so both must keep the same length and order.
         */
        private var languageNames = mutableListOf<String>()
        private var languageCodes = mutableListOf<String>()
    }


    /**
     * Value of the "type" extra, set in initViews before anything else reads it; 0 means the
     * first-open flow.
     */
    private var openType: Int = 0

    /**
     * Set from the saved language in settings mode, from the "languageCode" extra in first-open
     * mode, and on each tap; while it is null, saving in first-open mode is refused.
     */
    private var selectedLanguage: LanguageModel? = null
    lateinit var viewModel: SettingsRepository

    /**
     * Built on first use, so the "alternative" extra is read from the intent at that moment.
     */
    private val adLoaderLazy: Lazy<NativeAdGroup> = lazy { createAdLoader() }

    private val alternativeLazy: Lazy<Boolean> = lazy { checkAlternativeExtra() }


    /**
     * Both modes list the same nineteen codes in a different order, with names at matching
     * positions.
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


    private fun getAdLoader(): NativeAdGroup {
        return adLoaderLazy.value
    }

    /**
     * First-open mode uses the device locale; settings mode prefers the saved language and falls
     * back to the device locale when the saved value is empty.
     */
    private fun getCurrentLanguageCode(): String {
        return if (openType == 0) {
            Locale.getDefault().language
        } else {
            LocaleSettings.getSavedLanguage(this)!!.ifEmpty {
                Locale.getDefault().language
            }

        }
    }

    /**
     * languages holds every entry; otherLanguages holds every entry too, unless
     * SettingsReader.getUiLanguage() is "new", in which case a non-current entry is added only
     * while the list has fewer than nine. Example with "new" and device language "fr": after en,
     * in, pt, es, hi and tr come in, fr goes to the front, then vi and ru fill the list to nine,
     * giving fr, en, in, pt, es, hi, tr, vi, ru.
     */
    private fun setupRecyclerView() {
        val languages = mutableListOf<LanguageModel>()
        val otherLanguages = mutableListOf<LanguageModel>()
        val currentLanguage = getCurrentLanguageCode()
        var indexSelected = -1
        languageCodes.forEachIndexed { index, code ->
            val language = LanguageModel(
                index = index,
                name = languageNames[index],
                code = languageCodes[index],
                selected = false
            )
            // Only settings mode marks the entry whose code equals the saved language, and the
            // saved value is read again for each entry.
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

            // The current language is inserted at index 0 of both lists, so it leads the list
            // whatever its position in languageCodes.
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
        // First-open mode shows otherLanguages with icons and preselects the code the previous
        // screen passed as "languageCode"; with no match, indexSelected stays -1 and no row is
        // preselected.
        if (openType == 0) {
            val languageCode = intent.getStringExtra("languageCode")
            otherLanguages.find { it.code == languageCode }?.also { language ->
                indexSelected = otherLanguages.indexOf(language)
            }
            adapter = LanguageAdapter(this, otherLanguages).apply {
                showIcon = true
            }
            if (indexSelected >= 0) MiscUtils.runSafely {
                otherLanguages[indexSelected].selected = true
                adapter.selectedPosition = indexSelected
                selectedLanguage = otherLanguages[indexSelected]
            }
        } else {
            // Settings mode marks row 0 in the adapter, which after the reordering above is the
            // current language.
            languages[0].selected = true
            adapter = LanguageAdapter(this, languages)
            adapter.selectedPosition = 0
        }
        adapter.listener = this

        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@LanguageActivity).apply {
                // scrollOffset comes from computeVerticalScrollOffset in pixels, so it is negated
                // to shift row 0 up by that amount; an offset of 240 gives
                // scrollToPositionWithOffset(0, -240).
                if (isAlternative())
                    scrollToPositionWithOffset(0, scrollOffset * -1)
            }
        }
    }

    private fun createAdLoader(): NativeAdGroup {
        return buildNativeAd(isAlternative())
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
        // Returns false when there is no intent or no "alternative" extra.
        return intent?.getBooleanExtra("alternative", false) ?: false
    }

    /**
     * First-open mode shows a toast and stops when nothing is selected; otherwise it logs the
     * code, saves it and opens OnBoardingActivity. Settings mode saves the selected code and
     * restarts with "en" when nothing is selected.
     */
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
            val languageCode = this.selectedLanguage?.code ?: "en"
            LocaleSettings.saveLanguage(this, languageCode)
            FileFormatUtils.updateSystemBars(this)

            val onBoardingIntent = Intent(this, OnBoardingActivity::class.java)
            startActivity(onBoardingIntent)
            finish()
        } else {
            LocaleSettings.saveLanguage(this, selectedLanguage?.code)
            FileFormatUtils.updateSystemBars(this)
            applyLocaleAndRestart(selectedLanguage?.code ?: "en")
            finish()
        }
    }

    /**
     * Sets the process default locale and updates the base context resources. It then starts
     * MainActivity with flags that clear the task, so the back stack is replaced by a fresh main
     * screen under the new locale.
     */
    private fun applyLocaleAndRestart(languageCode: String) {
        val config = Configuration()
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        config.locale = locale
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
        // Only the first screen of the first-open flow (type 0 and not alternative) switches to
        // the alternative screen.
        if (getIntent()?.getIntExtra("type", 0) == 0 && getIntent()?.getBooleanExtra(
                "alternative",
                false
            ) != true
        ) {
            val adsProvider = AdsProvider

            // The switch waits until both language placements are loaded; before that, a tap only
            // updates the selection and the user stays here.
            if (adsProvider.nativeLanguage.isLoaded && adsProvider.nativeLanguageAlt.isLoaded) {
// Save scroll offset before navigating
                scrollOffset = binding.recyclerView.computeVerticalScrollOffset()

// Attach ads to activity lifecycle
                adsProvider.nativeOnboardList[0].attach(this)
                adsProvider.nativeFullScr1.attach(this)

// Navigate to second language screen
                val intent = Intent(this, LanguageActivity::class.java)
                    .putExtra("type", 0)
                    .putExtra("alternative", true)
                    .putExtra("languageCode", languageModel.code)
                startActivity(intent)
                // Turning off the transition while this instance finishes makes the move to the
                // alternative screen look like the same screen.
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
        // Must be set before loadLanguageLists and setupRecyclerView, both of which branch on it;
        // a missing "type" extra gives 0.
        openType = intent?.getIntExtra("type", 0)!!

        loadLanguageLists()

        if (openType == 0) {
            binding.backButton.hide()
            binding.titleText.text = getString(R.string.please_select_a_language)
            binding.titleText.gravity = Gravity.START
            // The placement shows in the ad frame; the shimmer goes once an ad is in, and both go when none comes.
            val adShown = MutableStateFlow(false)
            showNativeAd(getAdLoader(), binding.adsContainer, R.layout.native_ads_with_media,
                R.layout.native_ads_with_media_facebook, adShown, { binding.shimmerLanguage.root.hide() })
            // Waits for the first true value from adShown, then hides the shimmer; lifecycleScope
            // cancels the wait when the activity is destroyed.
            lifecycleScope.launch { adShown.first { it }; binding.shimmerLanguage.root.hide() }
        } else {
            binding.backButton.show()
            // Settings mode shows no ad: the frame and its shimmer are hidden.
            binding.adsContainer.hide()
            binding.shimmerLanguage.root.hide()
            binding.backButton.setOnClickListener(this::onBackClicked)
            binding.titleText.text = getString(R.string.please_select_a_language)
            binding.titleText.gravity = Gravity.CENTER
        }
        binding.doneButton.setOnClickListener(this::onNextClicked)
        binding.doneText.setOnClickListener(this::onNextClicked)
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // System bar styling is applied again on every resume.
        FileFormatUtils.updateSystemBars(this)
    }
}
