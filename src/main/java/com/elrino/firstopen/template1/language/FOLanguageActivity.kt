/*
 * Abstract base for a language-picker screen whose layout, language list and ad settings come from
 * two parcelable configs passed as intent extras. Both configs are read lazily on first use and
 * then shared by the layout id, the default state, the adapter, the shimmer setup and navigation.
 * setupView checks that the layout has the required views, may swap in a configured shimmer
 * placeholder, ties the Next button's enabled state to the selection flow and counts lifecycle
 * starts to flag reopening. Pressing Next logs an event, reports the selection, stores the
 * language code and then opens the next screen, in that order.
 */
package com.elrino.firstopen.template1.language

import adpreload.preloadTripleAdUnit
import ad.preload.AdManager
import adutil.NativeAdUtils
import app.events.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity
import com.elrino.firstopen.view.FOLanguageRecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import app.flow.TemplateAdConfig
import app.flow.TemplateUiConfig
import coreadapter.BaseLanguageAdapter
import firstopen.core.FirstOpenSdk
import firstopen.FlagIcons
import firstopen.LanguageStrings
import firstopen.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import model.LanguageGroup
import model.LanguageItem
import model.LanguageOption
import nativead.R as NativeAdR
import prefs.LanguagePrefs
import selection.LanguageSelection
import app.talmezo.AppSettings
import firstopen.language.LanguageListAdapter
import java.util.concurrent.atomic.AtomicInteger

abstract class FOLanguageActivity : FOCoreLanguageActivity() {

    /**
     * Lazy, so the intent is parsed once on first access; a missing extra throws
     * IllegalArgumentException at that first access rather than when the activity is constructed.
     */
    private val uiConfigLazy = lazy {
        readUiConfigExtra()
    }
    private val adConfigLazy = lazy {
        readAdConfigExtra()
    }

    protected fun getUiConfig() = uiConfigLazy.value
    protected fun getAdConfig() = adConfigLazy.value

    /**
     * The list may be reshaped into groups by buildLanguageItems, and the configured default
     * language becomes the initial selection.
     */
    override fun getDefaultState(): FOCoreLanguageActivity.LanguageUiState {
        return FOCoreLanguageActivity.LanguageUiState(
            buildLanguageItems(getUiConfig().languageUiConfig.languages),
            getUiConfig().languageUiConfig.defaultLanguage,
        )
    }

    override fun getLayoutId(): Int {
        return getUiConfig().languageUiConfig.layoutId
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Each check fails fast with IllegalArgumentException naming the missing id, so a layout
        // without these views crashes here instead of failing later on a null lookup.
        requireNotNull(findViewById<View>(R.id.recyclerViewLanguageList)) { "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml" }
        // Reached only when the view exists, so this check tests the view's concrete type; a plain
        // RecyclerView is rejected.
        require(
            findViewById<View>(R.id.recyclerViewLanguageList) is FOLanguageRecyclerView
        ) {
            "Require RecyclerView not cast to FOLanguageRecyclerView in activity_language.xml\n Pls replace RecyclerView to FOLanguageRecyclerView"
        }
        requireNotNull(findViewById<View>(R.id.buttonLanguageNext)) { "Require id buttonLanguageNext as View for activity_language.xml" }
        requireNotNull(findViewById<View>(R.id.nativeAdView)) { "Require id nativeAdView as FrameLayout for activity_language.xml" }
        requireNotNull(findViewById<View>(NativeAdR.id.shimmer_container_native)) { "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml" }

        // When the ad config supplies a shimmer layout, it replaces whatever the native ad
        // container held; with null, the layout's own shimmer view is used.
        val shimmerLayout = createAdConfig().shimmerLayoutId
        if (shimmerLayout != null) {
            val nativeAdLayoutView = findViewById<FrameLayout>(R.id.nativeAdView)
            nativeAdLayoutView.removeAllViews()
            // Inflating with a null parent drops the root's layout params, which is why
            // MATCH_PARENT for both dimensions is passed when the view is added.
            val view = LayoutInflater.from(nativeAdLayoutView.context)
                .inflate(shimmerLayout, null)
            require(view is ShimmerFrameLayout) {
                "FOTemplateConfig.FOLanguage.Native.shimmerId with id shimmer_container_native not is ShimmerFrameLayout"
            }
            // Giving the inflated view this id lets getShimmerNativeView find it with the same
            // lookup it uses for the default shimmer.
            view.id = NativeAdR.id.shimmer_container_native
            nativeAdLayoutView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        findViewById<View>(R.id.buttonLanguageNext).setOnClickListener { view ->
            onSaveClicked(view)
        }

        // The button is enabled only for a concrete choice: null or a LanguageGroup both give
        // false, so choosing a group header alone cannot continue; distinctUntilChanged skips
        // repeated identical values, and collection follows the activity's lifecycleScope.
        getUiStateFlow()
            .map { it.languageSelected }
            .map { it != null && it !is LanguageGroup }
            .distinctUntilChanged()
            .onEach { isEnable ->
                findViewById<View>(R.id.buttonLanguageNext).apply {
                    isEnabled = isEnable
                    // A disabled button is also drawn at half opacity so its state is visible.
                    alpha = if (isEnable) 1f else 0.5f
                }
            }
            .launchIn(lifecycleScope)

        lifecycle.addObserver(object : LifecycleEventObserver {
            // Counts ON_START events for this observer; the first start reads 0 and sets nothing,
            // and every later start (for example 1 after returning from the background) marks the
            // screen as reopened.
            private val startCount = AtomicInteger(0)
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Every start after the first one marks the screen as reopened
                if (event == Lifecycle.Event.ON_START) {
                    val count = startCount.getAndIncrement()
                    if (count > 0) {
                        LanguagePrefs.setReopened(true)
                    }
                }
            }
        })
    }

    /**
     * The adapter built here is the one getAdapter later returns when the selection is read on
     * save.
     */
    override fun createAdapter(): BaseLanguageAdapter {
        return LanguageListAdapter(
            getUiConfig().languageUiConfig.itemConfig
        )
    }

    override fun getShimmerNativeView(): ShimmerFrameLayout {
        return findRequiredView<ShimmerFrameLayout>(
            NativeAdR.id.shimmer_container_native,
            "shimmer_container_native"
        )
    }

    /**
     * Direct cast: a nativeAdView that is not a FrameLayout throws ClassCastException here, since
     * setupView checks only that the id exists.
     */
    override fun getNativeAdContainer(): FrameLayout {
        return findViewById<View>(R.id.nativeAdView) as FrameLayout
    }

    override fun getLanguageRecyclerView(): RecyclerView {
        return findRequiredView<RecyclerView>(
            R.id.recyclerViewLanguageList,
            "recyclerViewLanguageList"
        )
    }

    /**
     * Both configs travel under fixed extra keys; the caller must put them in the intent for this
     * activity to start.
     */
    private fun readAdConfigExtra(): TemplateAdConfig {
        return intent.getParcelableExtra<TemplateAdConfig>("FOTemplateAdConfig") ?: throw IllegalArgumentException("No argument for FOTemplateAdConfig")
    }

    private fun readUiConfigExtra(): TemplateUiConfig {
        return intent.getParcelableExtra<TemplateUiConfig>("FOTemplateUiConfig") ?: throw IllegalArgumentException("No argument for FOTemplateUiConfig")
    }

    // Replaces languages that have regional variants with a group of those variants
    private fun buildLanguageItems(list: List<LanguageItem>): List<LanguageSelection> {
        // With grouping off the list is returned unchanged. With it on, an input of [en, fr]
        // becomes [LanguageGroup for en holding en-GB, en-US, en-CA and en-ZA, the fr item as
        // given]; each option stores the parent item's code as its last argument.
        return if (AppSettings.getInstance().isLanguageGroupEnabled()) {
            list.map { item ->
                when (item.languageCode) {
                    "en" -> {
                        LanguageGroup(
                            item.flagIcon,
                            item.displayName,
                            item.languageCode,
                            buildList {
                                add(
                                    LanguageOption(
                                        FlagIcons.flagEnGb,
                                        getString(LanguageStrings.languageEnGb),
                                        "en-GB",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        FlagIcons.flagEnUs,
                                        getString(LanguageStrings.languageEnUs),
                                        "en-US",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        FlagIcons.flagEnCa,
                                        getString(LanguageStrings.languageEnCa),
                                        "en-CA",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        FlagIcons.flagEnZa,
                                        getString(LanguageStrings.languageEnZa),
                                        "en-ZA",
                                        item.languageCode,
                                    )
                                )
                            },
                        )
                    }

                    "pt" -> {
                        LanguageGroup(
                            item.flagIcon,
                            item.displayName,
                            item.languageCode,
                            buildList {
                                add(
                                    LanguageOption(
                                        FlagIcons.flagPtBr,
                                        getString(LanguageStrings.languagePtBr),
                                        "pt-BR",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        FlagIcons.flagPtPt,
                                        getString(LanguageStrings.languagePtPt),
                                        "pt-PT",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        FlagIcons.flagPtAo,
                                        getString(LanguageStrings.languagePtAo),
                                        "pt-AO",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        FlagIcons.flagPtMz,
                                        getString(LanguageStrings.languagePtMz),
                                        "pt-MZ",
                                        item.languageCode,
                                    )
                                )
                            },
                        )
                    }

                    "hi" -> {
                        // The options in this group carry a null flag, and the group keeps the
                        // parent item's own flag, name and code.
                        LanguageGroup(
                            item.flagIcon,
                            item.displayName,
                            item.languageCode,
                            buildList {
                                add(
                                    LanguageOption(
                                        null,
                                        getString(LanguageStrings.languageHi),
                                        "hi",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        null,
                                        getString(LanguageStrings.languageBn),
                                        "bn",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        null,
                                        getString(LanguageStrings.languageMr),
                                        "mr",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        null,
                                        getString(LanguageStrings.languageTe),
                                        "te",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        null,
                                        getString(LanguageStrings.languageTa),
                                        "ta",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        null,
                                        getString(LanguageStrings.languageKn),
                                        "kn",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        null,
                                        getString(LanguageStrings.languageOr),
                                        "or",
                                        item.languageCode,
                                    )
                                )
                                add(
                                    LanguageOption(
                                        null,
                                        getString(LanguageStrings.languageMl),
                                        "ml",
                                        item.languageCode,
                                    )
                                )
                            },
                        )
                    }

                    else -> item
                }
            }
        } else {
            // Languages other than en, pt and hi always pass through as their original items,
            // whatever the flag says.
            list
        }
    }

    /**
     * Navigation runs last so the event, the result callback and the stored language code are all
     * done before the next screen starts.
     */
    private fun onSaveClicked(view: View) {
        trackSaveClick()
        persistSelection()
        applySavedLanguage()
        openNextScreen()
    }

    private fun trackSaveClick() {
        // The event name depends on the concrete subclass; any subclass other than the two checked
        // here logs the language_1 event.
        val eventName = when (this) {
            is FOLanguage2Activity -> "language_2_click_save"
            is FOLanguage3Activity -> "language_3_click_save"
            else -> "language_1_click_save"
        }
        EventLogger.logEvent(eventName)
    }

    private fun persistSelection() {
        // With no selection the method returns without reporting; the callback runs only when a
        // languageResult listener is set.
        val selected = getAdapter().getSelectedItem() ?: return
        FirstOpenSdk.languageResult?.onLanguageResult(selected)
    }

    private fun applySavedLanguage() {
        // Clearing the flag on save undoes any reopened mark set by the lifecycle observer; the
        // selection is read again, and a null item or null code leaves the stored code untouched.
        LanguagePrefs.setReopened(false)
        getAdapter().getSelectedItem()?.languageCode?.let { LanguagePrefs.saveLanguageCode(it) }
    }

    private fun openNextScreen() {
        // Both lazy configs are passed on so the next screen receives the same settings this one
        // used.
        FirstOpenSdk.tracker.startNextScreen(this, getUiConfig(), getAdConfig())
    }

    /**
     * Preloads the onboarding ad unit through the shared AdManager, but only when its native
     * config is not disabled; otherwise nothing is requested.
     */
    fun launchAdIfConfigured() {
        val ad = getAdConfig().onboardingAdConfig.preloadAdUnit()
        if (!NativeAdUtils.isDisabled(ad.nativeConfig)) {
            preloadTripleAdUnit(
                AdManager.getInstance(),
                this,
                ad,
            )
        }
    }
}
