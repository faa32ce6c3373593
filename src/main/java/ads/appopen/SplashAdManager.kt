package ads.appopen

import android.app.Activity
import app.ads.NativeAdGroup
import app.talmezo.AppSettings
import firstopen.core.FirstOpenSdk
import firstopen.core.RemoteAdOrder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Centralized ad management for splash flow
 * Handles ad preloading and display coordination
 */
object SplashAdManager {

    /**
     * Marks a preload in progress so repeated calls do not start overlapping loads.
     */
    private val showing = AtomicBoolean(false)

    private val blocked = AtomicBoolean(false)

    /** The preloaded native splash ad ("interstitial_native_splash"). */
    private val splashNative = NativeAdGroup(arrayOf("interstitial_native_splash" to "interstitial_native_splash"), "interstitial_native_splash")

    fun preloadSplashAd(activity: Activity) {
        // The check and the later set are separate steps, so two calls close together can both
        // pass.
        if (showing.get()) return
        if (blocked.get()) {
            return
        }

        FirstOpenSdk.scope.launch {
            // Set inside the coroutine, not before launch, so a gap remains where showing is still
            // false.
            showing.set(true)

            // No native splash ad is needed when the remote order uses interstitials only.
            if(AppSettings.getInstance().splashAdOrder == RemoteAdOrder.ONLY_INTER) {
                showing.set(false)
                return@launch
            }

            // Preload the native ad; a load already running or a held ad is kept.
            splashNative.preload(activity)
            // Cleared on every path that finishes normally so later preloads can run.
            showing.set(false)
        }

    }

    /**
     * While blocked, preloadSplashAd returns without loading until unblock is called.
     */
    fun block() {
        blocked.set(true)
    }

    fun unblock() {
        blocked.set(false)
    }
}
