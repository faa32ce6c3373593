/*
 * Moves an onboarding screen to its next page automatically, timed by native ad events and the
 * host lifecycle. Ad callbacks and lifecycle events set the adAvailable and adFailed flags and
 * call postNextPage. postNextPage schedules onNextPage on the main thread, but only while the job
 * begun by startJob is running. resume and pause register and unregister the ad listener with both
 * the helper and AdManager. release2 stops the job and removes the listeners, any pending post and
 * the lifecycle observer.
 */
package onboarding.autonext

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ad.preload.AdManager
import logging.AppLogger
import ads.nativead.NativeAdHelper
import ads.common.AdCallback
import ads.error.AdError2
import java.util.concurrent.atomic.AtomicBoolean

class AutoNextController(
    private val nativeAdHelper: NativeAdHelper,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: AutoNextCallback,
    private var nextPageDelay: Long
) {

    interface AutoNextCallback {
        fun onNextPage()
        fun onAdClicked2()
        fun onAdUnavailable()
        fun canAutoAdvance(): Boolean
    }

    private companion object {
        private const val TAG = "OnboardingAutoNext"
    }

    /**
     * Set when an ad already exists at construction or an impression is reported; once true,
     * scheduled advances wait nextPageDelay instead of firing at once.
     */
    private var adAvailable: Boolean = false
    /**
     * Set on a load or show failure; it lets ON_RESUME and resume schedule an advance even when no
     * impression was seen.
     */
    private var adFailed: Boolean = false
    private val handler = Handler(Looper.getMainLooper())
    private val nextPageRunnable = Runnable { callback.onNextPage() }
    private val adCallback = object : AdCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            AppLogger.log(TAG, "onAdClicked()")
            callback.onAdClicked2()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            AppLogger.log(TAG, "onAdImpression()")
            // ad impression counted, allow advance to the next onboarding page
            this@AutoNextController.adAvailable = true

            postNextPage()
        }

        // Unlike a show failure, a load failure only reports unavailability and records the flag;
        // it does not schedule an advance.
        override fun onAdFailedToLoad(error: AdError2) {
            super.onAdFailedToLoad(error)
            AppLogger.log(TAG, "onAdFailedToLoad()")

            callback.onAdUnavailable()
            this@AutoNextController.adFailed = true

        }

        override fun onAdFailedToShow(error: AdError2) {
            super.onAdFailedToShow(error)
            AppLogger.log(TAG, "onAdFailedToShow()")
            this@AutoNextController.adFailed = true
            postNextPage()
        }
    }

    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME ->
                    when {
                        // Needs a current ad and at least one flag, so resuming before any ad
                        // outcome schedules nothing.
                        nativeAdHelper.currentAd() != null && (adAvailable || adFailed) -> postNextPage()
                    }

                Lifecycle.Event.ON_PAUSE ->
                    handler.removeCallbacks(nextPageRunnable) // stop advance to the next page. wait for AdListener

                Lifecycle.Event.ON_DESTROY ->
                    lifecycleOwner.lifecycle.removeObserver(this)

                else -> {}
            }
        }
    }

    private val jobRunning = AtomicBoolean(false)

    init {
        AppLogger.log(TAG, "init job")
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        if (nativeAdHelper.currentAd() != null) {
            adAvailable = true
        }
    }

    private fun postNextPage() {
        synchronized(this) {
            // nothing is scheduled until the job has been started
            if (jobRunning.get().not()) {
                return
            }
            synchronized(this) {
                // Any pending advance is cancelled first, so repeated calls restart the countdown
                // instead of stacking onNextPage calls; for example, with nextPageDelay 3000 after
                // an impression the page turns 3 s after the last call, and after a show failure
                // with no ad it turns at once.
                handler.removeCallbacks(nextPageRunnable)
                Log.d(TAG, "runJobNextPage: $nextPageDelay")
                // show next page after [nextPageDelay] if ad is present, else show next page immediately
                handler.postDelayed(nextPageRunnable, if (adAvailable.not()) 0L else nextPageDelay)
            }
        }
    }

    private fun registerAdListener() {
        nativeAdHelper.addAdCallback(adCallback)
        AdManager.getInstance()
            .registerCallback(nativeAdHelper.adKey(), adCallback)
    }

    private fun unregisterAdListener() {
        nativeAdHelper.removeAdCallback(adCallback)
        AdManager.getInstance()
            .unregisterCallback(nativeAdHelper.adKey(), adCallback)
    }

    fun startJob() {
        // This only sets the flag and schedules nothing, so ad events that arrived before it are
        // ignored and an advance needs a later event, ON_RESUME or a resume call.
        jobRunning.compareAndSet(false, true)
    }

    fun stopJob() {
        jobRunning.compareAndSet(true, false)
    }

    fun resume() {
        registerAdListener()
        // This is the same condition as the ON_RESUME branch, so both paths may post, but the
        // second post replaces the first instead of adding another.
        if (nativeAdHelper.currentAd() != null && (adAvailable || adFailed)) {
            postNextPage()
        }
    }

    fun pause() {
        handler.removeCallbacks(nextPageRunnable) // stop advance to the next page. wait for AdListener
        unregisterAdListener()
    }

    /**
     * Stopping the job first makes any ad callback that still arrives during teardown return from
     * postNextPage without posting.
     */
    fun release2() {
        AppLogger.log(TAG, "release()")
        stopJob()
        unregisterAdListener()
        handler.removeCallbacks(nextPageRunnable)
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
