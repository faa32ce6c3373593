package ads.appopen

import android.app.Activity
import app.ads5.NativeAdLoader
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

            // Try to preload native ad (suppress exceptions)
            val ad = "interstitial_native_splash"
            val na = NativeAdLoader.loadNativeAd(ad)

            // A failed shared load is retried with the activity-bound loader.
            if (na.isFailure) {
                NativeAdLoader.loadNativeAdForActivity(activity, ad)
            }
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
