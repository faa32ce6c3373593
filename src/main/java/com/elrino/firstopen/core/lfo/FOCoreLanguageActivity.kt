/*
 * Base screen for choosing a language during first open. Subclasses supply the views, the default
 * state, the ad config and the list adapter. onCreate fills the shared UI state from the default
 * state and the intent, builds the native ad, wires the list and starts observers that push the
 * list and the selection into the adapter. Clicks write the new selection into the same state, and
 * navigateToNext forwards that selection and the list's scroll offset to the next screen, which
 * reads them back as intent extras.
 */
package com.elrino.firstopen.core.lfo

import adhelper.NativeAdHelper
import admodel.AdNetwork
import admodel.AdState
import admodel.NetworkPlacement
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.NativeScreenConfig
import com.elrino.firstopen.core.CoreFirstOpenActivity
import com.facebook.shimmer.ShimmerFrameLayout
import firstopen.core.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import language.LanguageAdapter
import model.LanguageSelection
import nativead.NativeAdConfigBuilder
import nativead.NativeAdHelperImpl
import utils.NativeAdUtils

abstract class FOCoreLanguageActivity : CoreFirstOpenActivity() {

    /**
     * Built on first use through createAdapter, which happens once the list is set up in onCreate.
     */
    protected val languageAdapter: LanguageAdapter by lazy {
        createAdapter()
    }

    abstract val shimmerLayout: ShimmerFrameLayout

    abstract val adContainer: FrameLayout

    abstract val recyclerView: RecyclerView

    /**
     * Read once in onCreate to seed the UI state; its selection is used only when the intent
     * carries none.
     */
    abstract val defaultState: LanguageUiState

    /**
     * Built lazily on first access, which happens in loadNativeAd; building it also calls
     * onAdHelperReady.
     */
    protected val nativeAdHelper: NativeAdHelper by lazy {
        createAdHelper()
    }

    data class LanguageUiState(
        val listLanguage: List<LanguageSelection>?,
        val languageSelected: LanguageSelection?,
    )

    /**
     * Starts with an empty list and no selection until onCreate replaces it; navigateToNext reads
     * the current selection from here.
     */
    private val _uiState: MutableStateFlow<LanguageUiState> =
        MutableStateFlow(LanguageUiState(listOf(), null))
    val uiStateFlow = _uiState.asStateFlow()

    open fun onAdHelperReady(nativeAdHelper: NativeAdHelper) {}

    /**
     * Adds a Facebook placement only when the config has a non-null id. The activity is passed
     * twice to the helper. Whatever configure returns goes to onAdHelperReady before the helper
     * itself is returned.
     */
    private fun createAdHelper(): NativeAdHelper {
        val adConfig = createAdConfig()

        val configBuilder = NativeAdConfigBuilder(adConfig)

        adConfig.nativeConfig.facebookPlacementId?.let { placement ->
            configBuilder.addPlacement(
                NetworkPlacement(
                    adNetwork = AdNetwork.FACEBOOK,
                    placementId = placement,
                )
            )
        }

        val adHelper = NativeAdHelperImpl(
            this@FOCoreLanguageActivity, this@FOCoreLanguageActivity, configBuilder,
        )
        onAdHelperReady(
            adHelper.configure(
                adConfig.isAdEnabled,
                adConfig.adConfig
            )
        )
        return adHelper
    }

    /**
     * Null when the previous screen passed no language.
     */
    protected val selectedLanguage: LanguageSelection?
        get() = intent.getParcelableExtra(ARG_LFO_ITEM)

    /**
     * Reading nativeAdHelper here triggers its lazy creation, so the config and the
     * onAdHelperReady hook run at this point.
     */
    private fun loadNativeAd() {
        val container = adContainer
        val shimmer = shimmerLayout
        NativeAdUtils.withDefaults(
            NativeAdUtils.withConfig(
                NativeAdUtils.withCallbacks(NativeAdUtils.newBuilder(nativeAdHelper))
            )
        )
            .setContainer(container)
            .setShimmer(shimmer)
            .style(AdState.Companion.defaultStyle())
    }

    /**
     * @return offset position of recycle view
     */
    private val offsetArgument: Int?
        get() = intent.getIntExtra(ARG_OFFSET_RECYCLER_VIEW, -1).takeIf { it != -1 }

    private fun setupRecyclerView() = with(recyclerView) {
        val linearLayoutManager = LinearLayoutManager(this@FOCoreLanguageActivity)
        // Restores the previous screen's scroll: an offset of 240 becomes
        // scrollToPositionWithOffset(0, -240), which places item 0 240 px above the top.
        offsetArgument?.let { off ->
            linearLayoutManager.scrollToPositionWithOffset(
                0,
                (-off),
            )
        }
        layoutManager = linearLayoutManager
        setHasFixedSize(true)
        adapter = languageAdapter.getRecyclerAdapter()
        // A click first stores the selection in the state, which the observer then passes to
        // updateSelected, and then calls the subclass hook.
        languageAdapter.setOnLanguageClickListener { language ->
            _uiState.update {
                it.copy(languageSelected = language)
            }
            onLanguageSelected(language)
        }
    }

    open fun onLanguageSelected(language: LanguageSelection) {}

    abstract fun createAdConfig(): NativeScreenConfig

    abstract fun createAdapter(): LanguageAdapter

    private fun observeState() {
        // distinctUntilChanged resubmits the list only when it actually changes; a null list is
        // skipped and leaves the adapter as it was.
        _uiState.map { it.listLanguage }.distinctUntilChanged().onEach { listLanguage ->
            if (listLanguage != null) {
                languageAdapter.submitList(listLanguage)
            }
        }.launchIn(lifecycleScope)

        // Unlike the list, a null selection is passed on to the adapter.
        _uiState.map { it.languageSelected }.distinctUntilChanged()
            .onEach {
                languageAdapter.updateSelected(it)
            }
            .launchIn(lifecycleScope)
    }

    fun navigateToNext(clazz: Class<*>) {
        val intent = Intent(this, clazz)
        // All incoming extras are copied first, so the language and offset set next overwrite any
        // older values.
        intent.putExtras(this.intent)
        intent.putExtra(ARG_LFO_ITEM, _uiState.value.languageSelected)
        // If computing the offset throws, null is stored instead.
        val offsetRecyclerView = kotlin.runCatching {
            recyclerView.computeVerticalScrollOffset()
        }.getOrNull()
        intent.putExtra(ARG_OFFSET_RECYCLER_VIEW, offsetRecyclerView)
        startActivity(intent)
        finish()
        // Called after finish so the switch to the next screen runs without an animation.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When getLaunchState returns 0, none of the setup runs: the state stays empty and no ad,
        // list or observers are created.
        if (getLaunchState() == 0) return
        val selectedLanguage = selectedLanguage
        _uiState.update {
            val state = defaultState
            it.copy(
                listLanguage = state.listLanguage,
                languageSelected = selectedLanguage ?: state.languageSelected
            )
        }
        loadNativeAd()
        setupRecyclerView()
        observeState()
        setStatusBarColor(this.resources.getColor(R.color.status_bar_color))
        // Passes the raw intent value, which may be null even when the state fell back to the
        // default selection.
        languageAdapter.selectLanguage(selectedLanguage = selectedLanguage)
    }

    /**
     * These keys are written in navigateToNext and read back by selectedLanguage and
     * offsetArgument on the next instance.
     */
    private companion object {
        private const val ARG_LFO_ITEM = "ARG_LFO_ITEM"
        private const val ARG_OFFSET_RECYCLER_VIEW = "ARG_OFFSET_RECYCLER_VIEW"
    }
}
