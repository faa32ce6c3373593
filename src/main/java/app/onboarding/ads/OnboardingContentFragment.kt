/*
 * Base fragment for onboarding pages that carry a native ad driven by a NativeAdHelper supplied by
 * the host. onAttach casts the context to FragmentHostListener, and the helper is asked from that
 * listener on access. The pager drives the rest: onPrepare sets up the helper and the subclass
 * hook on its first successful run, marks the helper active and may request an ad.
 * onPageUnselected deactivates the helper. cancelAd stops loading and blocks any later requests
 * from onPrepare.
 */
package app.onboarding.ads

import android.content.Context
import ads.nativead.NativeAdHelper
import ads.state.AdState
import app.onboarding.AdFragmentBridge
import app.onboarding.FragmentHostListener
import app.onboarding.OnboardingFragment
import firstopen.core.FirstOpenSdk
import util.AppLogger
import util.NativeAdUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base class for onboarding content fragments that show a native ad.
 */
abstract class OnboardingContentFragment : OnboardingFragment(),
    AdFragmentBridge.ContentListener {

    // ========================
    // NativeAdHelper
    // ========================

    private var callbacks: FragmentHostListener? = null

    /**
     * The NativeAdHelper instance for this fragment.
     */
    private var resolvedNativeAdHelper: NativeAdHelper? = null

    protected val nativeAdHelper: NativeAdHelper?
        get() {
            // Resolved on access until the host provides an instance, which is then kept.
            if (resolvedNativeAdHelper == null) {
                resolvedNativeAdHelper = callbacks?.provideNativeAdHelper(this)
            }
            return resolvedNativeAdHelper
        }

    // ========================
    // State
    // ========================

    private val firstResumePending = AtomicBoolean(true)
    private var loadAdOnResume = true

    open fun configureNativeAdHelper(nativeAdHelper: NativeAdHelper) {}
    open fun onAdPrepare() {}

    // ========================
    // AdFragmentBridge.ContentListener
    // ========================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement FragmentHostListener throws here. callbacks then
            // stays null, so onPrepare returns early, and FirstOpenSdk's activity result handler,
            // if set, is called with the activity and its intent.
            callbacks = context as FragmentHostListener
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirstOpenSdk.getActivityResultHandler()?.invoke(
                requireActivity(),
                requireActivity().intent
            )
        }
    }

    override fun onPrepare() {
        if (callbacks == null) return
        // Only on the first pass. An early return at the null check above does not clear the flag,
        // so setup is retried on the next call.
        if (firstResumePending.get()) {
            initNativeAdHelper()
            onAdPrepare()
        }

        nativeAdHelper?.setActive(true)
        (firstResumePending.get() || isAdEnabled()).let { adEnabled ->
            if (loadAdOnResume && adEnabled) {
                // On the first pass this runs regardless of isAdEnabled. Later passes need
                // isAdEnabled, and after cancelAd nothing runs.
                updateAdVisibility()
            }
        }
        firstResumePending.set(false)
    }

    override fun loadContent() {}

    override fun cancelAd() {
        AppLogger.log("OnboardingContentFragment", "cancelAd()")
        // Nothing shown sets this back to true, so no later onPrepare requests ads.
        loadAdOnResume = false
        nativeAdHelper?.cancel()
    }

    override fun onPageUnselected() {
        nativeAdHelper?.setActive(false)
    }

    /**
     * Initialize the NativeAdHelper with this fragment's layouts.
     */
    private fun initNativeAdHelper(): NativeAdHelper? {
        // Returns null and does nothing while no helper is available. The subclass hook runs last,
        // so its settings are applied after the common ones.
        return nativeAdHelper?.apply {
            // Common setup
            NativeAdUtils.applyDefaults(this)
            NativeAdUtils.applyLoadingState(this)
            NativeAdUtils.applyCallbacks(this)
            NativeAdUtils.applyContentStyle(this)

            getAdFrameLayout()?.let { setAdContainer(it) }
            getShimmerLayout()?.let { this.setShimmerLayout(it) }

            // Optional configuration hook
            configureNativeAdHelper(this)
        }
    }

    // ========================
    // Ad State
    // ========================

    /**
     * Requests an ad state change on the NativeAdHelper when needed.
     */
    open fun updateAdVisibility() {
        // No ad loaded gives create. An ad loaded with isPurchased true gives recreate. An ad
        // loaded with isPurchased false sends no request.
        val event = if (nativeAdHelper?.getNativeAd() == null) {
            AdState.Request.create()
        } else if (getSettings().isPurchased()) {
            AdState.Request.recreate()
        } else {
            null
        }

        if (event != null) {
            nativeAdHelper?.requestAds(event)
        }
    }

    /**
     * Both getters return the same host listener.
     */
    fun getListener(): FragmentHostListener? {
        return callbacks
    }

    fun getHostListener(): FragmentHostListener? {
        return callbacks
    }

    companion object

}
