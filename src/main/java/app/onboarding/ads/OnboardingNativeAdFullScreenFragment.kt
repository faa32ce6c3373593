/*
 * Base fragment for full-page onboarding native ads whose page can move forward by itself through
 * an AutoNextController. The host, cast in onAttach, supplies the NativeAdHelper on access and
 * receives the next-page and ad-click forwards. Each onPrepare configures the helper once,
 * replaces the controller with a fresh one, starts its job when auto-next is enabled, activates
 * the helper and may request an ad. onPageUnselected deactivates the helper and pauses the
 * controller.
 */
package app.onboarding.ads

import android.content.Context
import ads.nativead.NativeAdHelper
import ads.state.AdState
import analytics.Analytics
import app.onboarding.AdFragmentBridge
import app.onboarding.FragmentHostListener
import app.onboarding.OnboardingFragment
import firstopen.core.FirstOpenSdk
import onboarding.autonext.AutoNextController
import util.AppLogger
import util.NativeAdUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base class for onboarding fragments that show a native ad
 * on the full page, with automatic moving to the next page.
 */
abstract class OnboardingNativeAdFullScreenFragment : OnboardingFragment(),
    AdFragmentBridge.FragmentListener,
    AutoNextController.AutoNextCallback {

    private var listener: FragmentHostListener? = null

    /**
     * Resolved on first access once the listener is set; retried while it is still null.
     */
    private var cachedNativeAdHelper: NativeAdHelper? = null
    /**
     * A non-null result is cached. A null result is not cached, so the next access asks the
     * listener again.
     */
    private val nativeAdHelper: NativeAdHelper?
        get() = cachedNativeAdHelper
            ?: listener?.provideNativeAdHelper(this).also { cachedNativeAdHelper = it }

    private var isSelected = false

    override fun canAutoAdvance(): Boolean = false

    private var adController: AutoNextController? = null

    // Track if NativeAdHelper has been initialized
    private val initialized = AtomicBoolean(false)

    open fun configureNativeAdHelper(nativeAdHelper: NativeAdHelper) {}


    /**
     * Initialize the NativeAdHelper with this fragment's layouts.
     */
    private fun initNativeAdHelper(): NativeAdHelper? {
        return nativeAdHelper?.apply {
            NativeAdUtils.applyDefaults(this)
            NativeAdUtils.applyLoadingState(this)
            NativeAdUtils.applyCallbacks(this)

            getAdFrameLayout()?.let { setAdContainer(it) }
            getShimmerLayout()?.let { this.setShimmerLayout(it) }

            // Optional configuration hook
            configureNativeAdHelper(this@apply)
        }
    }

    open fun updateAdState() {
        // isPurchased true always gives create, even with an ad loaded. isPurchased false gives
        // create only when no ad is loaded; otherwise no request is sent.
        val event = if (getSettings().isPurchased()) {
            AdState.Request.create()
        } else if (nativeAdHelper?.getNativeAd() == null) {
            AdState.Request.create()
        } else {
            null
        }

        if (event != null) {
            nativeAdHelper?.requestAds(event)
        }
    }

    // ========================
    // AdFragmentBridge.FragmentListener
    // ========================

    override fun onNextPage() {
        listener?.nextPage()
    }

    override fun onAdClicked2() {
        listener?.onAdClicked()
    }

    override fun onAdUnavailable() {}

    override fun onPrepare() {
        AppLogger.log("OnboardingNativeAdFullScreen", "onFragmentSelected")
        isSelected = true

        // Initialize once

        if (nativeAdHelper != null && initialized.compareAndSet(false, true)) {
            // compareAndSet succeeds only once and is tried only when a helper exists. Setup
            // therefore waits for the first helper and then runs a single time.
            initNativeAdHelper()
        }

        // Without a helper, nothing below runs: no controller, no analytics event, no ad request.
        val helper = nativeAdHelper ?: return

        // Always create a new controller
        adController?.release2()
        // The previous controller is released before it is replaced, so this fragment keeps only
        // the newest one.
        adController = AutoNextController(
            helper,
            this,
            this,
            getAutoNextConfig()
        )

        if (isAutoNextEnabled()) {
            adController?.startJob()
        }

        if (FirstOpenSdk.isSplashEnabled()) {
            Analytics.getInstance().onFullScreenAdShown()
        }

        helper.setActive(true)
        adController?.resume()

        updateAdState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FragmentHostListener leaves listener null. The helper
        // then never resolves, and onPrepare and onPageUnselected return early.
        val activity = context as? FragmentHostListener
        try {
            listener = activity
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirstOpenSdk.getActivityResultHandler()?.invoke(
                requireActivity(),
                requireActivity().intent
            )
        }
    }

    override fun onPageUnselected() {
        AppLogger.log("OnboardingNativeAdFullScreen", "onFragmentUnSelected")

        // Uses the same guard as onPrepare, so the hidden event is sent only when the shown path
        // could have run.
        val helper = nativeAdHelper ?: return

        if (FirstOpenSdk.isSplashEnabled()) {
            Analytics.getInstance().onFullScreenAdHidden()
        }

        helper.setActive(false)
        // The controller is only paused here. It is released only when the next onPrepare replaces
        // it.
        adController?.pause()
    }

    fun getListener(): FragmentHostListener? {
        return listener
    }

    /**
     * Both getters return the same host listener.
     */
    fun getHostListener(): FragmentHostListener? {
        return listener
    }

    companion object
}
