/*
 * Shows a full-screen native ad page inside the onboarding pager, with its slot and ad config
 * supplied as arguments by newInstance. The base class renders the ad through getAdContainer,
 * getShimmerView and getAdConfig. loadContent is empty; instead, each selection makes sure an
 * app-open ad is loaded and preloads native ads for the following page, and for the page after it
 * when that page uses a triple ad unit. A missing ad skips straight to the next page, and the
 * rendered ad's next button also advances. Resume and pause log view and complete events keyed by
 * which full-screen slot this page holds.
 */
package com.elrino.firstopen.template1.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import ads.appopen.AdUnitIdentifier
import ads.appopen.AppOpenAdManager
import appopen.preloadSingleAdUnit
import appopen.preloadTripleAdUnit
import appopen.preloadWithAdapter
import app.onboarding.ads.OnboardingNativeAdFullScreenFragment
import com.facebook.shimmer.ShimmerFrameLayout
import app.flow.AdConfig
import app.flow.OnboardingAd
import app.flow.OnboardingLayout.FullScreenLayout
import app.flow.OnboardingLayout.FullScreenLayout.FullScreen1Layout
import app.flow.OnboardingLayout.FullScreenLayout.FullScreen2Layout
import app.events.EventLogger
import nativecallback.NativeAdCallback
import nativedata.NativeAdData
import nativehelper.NativeAdHelper
import app.onboarding.AdFragmentBridge
import ad.preload.AdManager
import app.talmezo.AppSettings
import firstopen.core.FirstOpenSdk
import sdk.R
import utils.applyWindowInsets
import ads.R as AdsR

class NativeAdOnboardingFragment : OnboardingNativeAdFullScreenFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both ids are checked before super because the base class later finds the container and
        // shimmer through getAdContainer and getShimmerView.
        require(view.findViewById<View?>(R.id.nativeAdView) != null) { "Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml" }
        require(view.findViewById<View?>(AdsR.id.shimmer_container_native) != null) { "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml" }
        super.onViewCreated(view, savedInstanceState)
        val activity = getActivity()
        // Insets are applied only when the host is FOOnboardingActivity and its isAdEnabled
        // returns true; any other host keeps the layout unchanged.
        if (activity is FOOnboardingActivity && activity.isAdEnabled()) {
            val nativeAdLayout = view.findViewById<FrameLayout>(R.id.nativeAdView)
            applyWindowInsets(view, nativeAdLayout)
        }
    }

    /**
     * Lazy and filled from the bundle set by newInstance; a fragment built without it throws on
     * first use.
     */
    private val onboardingUi: FullScreenLayout by lazy {
        arguments?.getParcelable(ARG_ONBOARDING_UI)
            ?: throw IllegalArgumentException("No arguments for $ARG_ONBOARDING_UI")
    }

    private val onboardingAd: OnboardingAd by lazy {
        arguments?.getParcelable(ARG_ONBOARDING_AD)
            ?: throw IllegalArgumentException("No arguments for $ARG_ONBOARDING_AD")
    }

    /**
     * Each full-screen slot can use its own layout, but that layout must still contain the ids
     * checked in onViewCreated.
     */
    override val layoutResId: Int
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
     * When no ad can be shown, the page advances instead of staying blank.
     */
    override fun onAdUnavailable() {
        goToNextPage()
    }

    @SuppressLint("LogNotTimber")
    override fun onFragmentSelected() {
        Log.d(TAG, "onFragmentSelected ads: $onboardingAd")
        loadAndShowAd()
        super.onFragmentSelected()
    }

    override fun isAdsEnabled(): Boolean {
        return AppSettings.getInstance().isFullScreenAdEnabled()
    }

    override fun getAdDelay(): Long {
        return AppSettings.getInstance().getFullScreenAdDelay()
    }

    /**
     * The base configuration stays in place; once the ad renders, its buttonNextNativeAd (if the
     * rendered view has one) advances the pager, and nothing is wired when the view or button is
     * null.
     */
    override fun configureNativeAdHelper(nativeAdHelper: NativeAdHelper) {
        super.configureNativeAdHelper(nativeAdHelper)
        nativeAdHelper.setNativeAdCallback(object : NativeAdCallback {
            override fun onAdRendered(position: Int, view: View?, adInfo: NativeAdData?) {
                view?.findViewById<View>(R.id.buttonNextNativeAd)?.setOnClickListener {
                    goToNextPage()
                }
            }
        })
    }

    override fun loadContent() {
        // do nothing here because onboarding is loaded each time child fragment selected
    }

    /**
     * Fires on every pause, so a complete event is logged each time the page is left or the app
     * goes to background; other FullScreenLayout subtypes log nothing.
     */
    override fun onPause() {
        super.onPause()
        when (onboardingUi) {
            is FullScreen1Layout -> EventLogger.logEvent("native_ob_1_scr_complete")
            is FullScreen2Layout -> EventLogger.logEvent("native_ob_2_scr_complete")
        }
        Log.d(TAG, "onPause: $onboardingUi")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: $onboardingUi")
        when (onboardingUi) {
            is FullScreen1Layout -> {
                FirstOpenSdk.getAdConfig()
                EventLogger.logEvent("native_ob_1_scr_view")
            }

            is FullScreen2Layout -> {
                EventLogger.logEvent("native_ob_2_scr_view")
                FirstOpenSdk.getAdConfig()
            }
        }
    }

    /**
     * Loads the app-open ad only while attached to an activity.
     */
    private fun loadAndShowAd() {
        activity?.let {
            AppOpenAdManager.loadAdIfMissing(it)
        }
        run {
            // This return leaves loadAndShowAd entirely, because run is inline, so the preload
            // setting disables all native preloading below.
            if (AppSettings.getInstance().isPreloadDisabled()) return
            val adFragmentBridge =
                listener?.getNextBridge(this)
            // Preloads the next page's ad and also the page after it, but only when that one uses
            // TripleAdUnitId; for example, selecting page A with next B and then C on a triple
            // unit preloads both B and C.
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
     * Does nothing when the host has no helper for the bridge. A helper without an ad gets a
     * triple-unit preload when isSmall is true or a single-unit preload when false, while an
     * existing ad is refreshed only if its reload policy says so.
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

        private const val TAG = "OnboardingNativeAdFullScreen"
        private const val ARG_ONBOARDING_UI = "ARG_ONBOARDING_UI"
        private const val ARG_ONBOARDING_AD = "ARG_ONBOARDING_AD"

        /**
         * Both values travel as parcelables in the arguments bundle, so they survive fragment
         * recreation and are read back lazily.
         */
        fun newInstance(
            onboardingUi: FullScreenLayout,
            onboardingAd: OnboardingAd,
        ) = NativeAdOnboardingFragment().apply {
            arguments = bundleOf(
                ARG_ONBOARDING_UI to onboardingUi,
                ARG_ONBOARDING_AD to onboardingAd,
            )
        }
    }

}
