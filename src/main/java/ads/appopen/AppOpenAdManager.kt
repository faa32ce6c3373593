/*
 * Keeps at most one loaded full-screen ad for one ad unit across the app. setAdUnit must run
 * first, because loadAdIfMissing returns at once when no unit is set. The load runs in the
 * activity's lifecycleScope and stores its SplashAdResult. showAdOrContinue uses up that result
 * or, when there is none, just calls onNextAction.
 */
package ads.appopen

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import ads.unit.AdUnit
import splashad.AdPresenter
import splashad.SplashAdResult
import splashad.loadInterstitial
import firstopen.core.FirstOpenSdk
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

object AppOpenAdManager {

    var loadResult: SplashAdResult? = null
        private set
    private val loading = AtomicBoolean(false)
    private var currentAdUnit: AdUnit? = null

    fun loadAdIfMissing(activity: Activity) {
        // lifecycleScope needs a ComponentActivity, so any other Activity is ignored.
        if (activity !is ComponentActivity) return
        val adUnit = currentAdUnit ?: return
        val adRequest = adUnit.adUnitId
        FirstOpenSdk.logTester("check load full screen ad high floor missing if need with ad unit: $adRequest state[loading:$loading,result:$loadResult]")
        if (loadResult != null) return // ad đã có thì bỏ qua
        if (loading.get()) return

        activity.lifecycleScope.launch {
            loading.compareAndSet(false, true)
            try {
                val result = loadInterstitial(activity, AdUnitIdentifier.SingleAdUnitId(adUnit))
                loadResult = result
            } finally {
                // The flag is cleared even if the coroutine is cancelled during the load.
                loading.compareAndSet(true, false)
            }
        }
    }

    fun setAdUnit(adUnit: AdUnit) {
        currentAdUnit = adUnit
    }

    fun showAdOrContinue(activity: ComponentActivity, onNextAction: () -> Unit) {
        if (loadResult == null) {
            onNextAction()
            return
        }

        AdPresenter.showAd(
            activity = activity,
            deferred = loadResult!!,
            enable = true,
            onAdClicked = ::onAdClick,
            onAdShown = ::onAdImpression,
            onSplashFinished = onNextAction,
            onAdFailed = ::onAdClose
        )

        // Cleared after the hand-off, so the next call goes straight to onNextAction until another
        // load finishes.
        loadResult = null
    }


    /**
     * The click, impression and failure callbacks do nothing here.
     */
    private fun onAdClose() {}

    private fun onAdImpression() {}

    private fun onAdClick() {}
}
