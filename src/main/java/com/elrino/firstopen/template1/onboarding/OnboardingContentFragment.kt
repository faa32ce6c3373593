/*
 * Shows one onboarding content page with an optional native ad area, with its slot and ad config
 * supplied as arguments by newInstance. onViewCreated checks the required ids and may swap the ad
 * container's placeholder for a custom shimmer layout from the ad config. loadContent wires the
 * next button, which logs a slot-specific event and asks the listener for the next page. On
 * selection the page logs its view event, warms app-open and splash ads on the first two slots,
 * and preloads native ads for the upcoming pages. Any exception during selection is recorded to
 * Crashlytics and handed with the activity's intent to FirstOpenSdk.handleActivityResult.
 */
package com.elrino.firstopen.template1.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import ads.appopen.AdUnitIdentifier
import ads.appopen.AppOpenAdManager
import ads.appopen.SplashAdManager
import appopen.preloadSingleAdUnit
import appopen.preloadTripleAdUnit
import appopen.preloadWithAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.flow.AdConfig
import app.flow.OnboardingAd
import app.flow.OnboardingLayout.LayoutItem
import app.flow.OnboardingLayout.LayoutItem.Onboarding1Layout
import app.flow.OnboardingLayout.LayoutItem.Onboarding2Layout
import app.flow.OnboardingLayout.LayoutItem.Onboarding3Layout
import app.flow.OnboardingLayout.LayoutItem.SingleLayout
import app.events.EventLogger
import app.onboarding.AdFragmentBridge
import ad.preload.AdManager
import app.talmezo.AppSettings
import firstopen.core.FirstOpenSdk
import sdk.R
import ads.R as AdsR

open class OnboardingContentFragment : base.OnboardingContentFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        require(view.findViewById<View?>(R.id.nativeAdView) != null) { "Require id nativeAdView as FrameLayout for fragment_onboarding.xml" }
        require(view.findViewById<View?>(AdsR.id.shimmer_container_native) != null) { "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml" }
        require(view.findViewById<View?>(R.id.buttonNextOnboarding) != null) { "Require id buttonNextOnboarding as View for fragment_onboarding.xml" }

        // When the ad config names a layout, the container is emptied and that layout is inflated
        // in at full size. Its root must be a ShimmerFrameLayout or the code throws, and its id is
        // reset so getShimmerView finds it. This runs before super so the base class sees the
        // replacement.
        onboardingAd.layoutId?.let { layoutId ->
            view.findViewById<FrameLayout>(R.id.nativeAdView).run {
                removeAllViews()
                addView(
                    LayoutInflater.from(context)
                        .inflate(layoutId, null)
                        .apply {
                            if (this !is ShimmerFrameLayout) {
                                throw IllegalArgumentException("FOTemplate1Config.OnboardingConfig.IOnboardingData.OnboardingContent.shimmerId with id shimmer_container_native not is ShimmerFrameLayout")
                            }
                            id = AdsR.id.shimmer_container_native
                        },
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private val onboardingUi: LayoutItem by lazy {
        arguments?.getParcelable(ARG_ONBOARDING_UI)
            ?: throw IllegalArgumentException("No arguments for $ARG_ONBOARDING_UI")
    }

    private val onboardingAd: OnboardingAd by lazy {
        arguments?.getParcelable(ARG_ONBOARDING_AD)
            ?: throw IllegalArgumentException("No arguments for $ARG_ONBOARDING_AD")
    }

    /**
     * Final, so even subclasses from FOOnboardingActivity.createOnboardingFragment always take
     * their layout from the slot, and that layout must contain the three ids checked in
     * onViewCreated.
     */
    final override val layoutResId: Int
        get() = onboardingUi.layoutId

    override fun getAdContainer(): FrameLayout {
        return requireView().findViewById(R.id.nativeAdView)
    }

    override fun getAdConfig(): AdConfig {
        return onboardingAd
    }

    override fun getShimmerView(): ShimmerFrameLayout {
        return requireView().findViewById(AdsR.id.shimmer_container_native)
    }

    /**
     * The listener is replaced on each loadContent call; with no listener, a click still logs its
     * event but does not move the pager.
     */
    override fun loadContent() {
        super.loadContent()
        requireView().findViewById<View>(R.id.buttonNextOnboarding).setOnClickListener {
            when (onboardingUi) {
                is Onboarding1Layout -> EventLogger.logEvent("onboarding_1_next")
                is Onboarding2Layout -> EventLogger.logEvent("onboarding_2_next")
                is Onboarding3Layout -> EventLogger.logEvent("onboarding_3_next")
                is SingleLayout -> {}
            }
            // click next button of content fragment will move to next fragment
            listener?.showNextPage()
        }
    }

    @SuppressLint("LogNotTimber")
    override fun onFragmentSelected() {
        Log.d(TAG, "onFragmentSelected ob: $onboardingUi")

        // Catches exceptions from event logging, preloading and the base selection, so a failing
        // page reports to Crashlytics and hands control to FirstOpenSdk.handleActivityResult
        // instead of crashing.
        try {
            when (onboardingUi) {
                is Onboarding1Layout -> {
                    EventLogger.logEvent("onboarding_1_view")
                    FirstOpenSdk.getAdConfig()
                }

                is Onboarding2Layout -> {
                    FirstOpenSdk.getAdConfig()
                    EventLogger.logEvent("onboarding_2_view")
                }

                is Onboarding3Layout -> {
                    FirstOpenSdk.getAdConfig()
                    EventLogger.logEvent("onboarding_3_view")
                }

                is SingleLayout -> {
                    // Do nothing
                }
            }
            loadAndShowAd()
            super.onFragmentSelected()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            FirstOpenSdk.handleActivityResult(
                this.requireActivity(),
                this.requireActivity().intent,
            )
        }
    }

    private fun loadAndShowAd() {
        // Only slots 1 and 2 warm the app-open and splash ads; slot 3 and SingleLayout skip
        // straight to native preloading.
        if (onboardingUi is Onboarding1Layout || onboardingUi is Onboarding2Layout) {
            activity?.let {
                AppOpenAdManager.loadAdIfMissing(it)
                SplashAdManager.preloadSplashAd(it)
            }
        }

        run {
            // Returns from loadAndShowAd itself, since run is inline, so disabling preload stops
            // all native preloading on this page.
            if (AppSettings.getInstance().isPreloadDisabled()) return

            val adFragmentBridge =
                listener?.getNextBridge(this)
            // Preloads the next page's ad, plus the page after it only when that one uses
            // TripleAdUnitId.
            if (adFragmentBridge != null) {
                showNativeAd(adFragmentBridge, true)
                listener?.getBridgeAfter(adFragmentBridge)?.takeIf {
                    it.getNativeAdConfig().adUnitId is AdUnitIdentifier.TripleAdUnitId
                }?.let {
                    showNativeAd(it, false)
                }
            }
        }
    }

    /**
     * Missing helper means no action. Without an ad, isSmall true selects the triple-unit preload
     * and false the single-unit one, while an existing ad is refreshed only when its reload policy
     * asks for it.
     */
    private fun showNativeAd(
        bridge: AdFragmentBridge,
        isSmall: Boolean,
    ) {
        val nativeAdHelper = adHost?.getNativeAdHelper(bridge)
        if (nativeAdHelper != null) {
            if (nativeAdHelper.getNativeAd() == null) {
                if (isSmall) {
                    val splashHelper = AdManager.getInstance()
                    preloadTripleAdUnit(splashHelper, requireActivity(), bridge.getNativeAdConfig())
                } else {
                    val splashHelper = AdManager.getInstance()
                    preloadSingleAdUnit(splashHelper, requireActivity(), bridge.getNativeAdConfig())
                }
            } else {
                if (nativeAdHelper.getReloadPolicy().shouldReload()) {
                    val splashHelper = AdManager.getInstance()
                    preloadWithAdapter(splashHelper, requireActivity(), bridge.getNativeAdConfig())
                }
            }
        }
    }

    companion object {

        private const val TAG = "OnboardingContentFragment"
        private const val ARG_ONBOARDING_UI = "ARG_ONBOARDING_UI"
        private const val ARG_ONBOARDING_AD = "ARG_ONBOARDING_AD"

        /**
         * Both values are stored as parcelables in the arguments bundle, and the lazy fields above
         * read them back by the same keys.
         */
        fun newInstance(
            onboardingUi: LayoutItem,
            onboardingAd: OnboardingAd,
        ) = OnboardingContentFragment().apply {
            arguments = bundleOf(
                ARG_ONBOARDING_UI to onboardingUi,
                ARG_ONBOARDING_AD to onboardingAd,
            )
        }
    }

}
