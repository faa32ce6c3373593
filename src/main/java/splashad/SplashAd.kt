/*
 * Holds the splash screen's ad steps. loadInterstitial builds an interstitial group from an
 * identifier's units, loads it, and suspends until it is ready, fails, or 30 seconds pass.
 * createBannerConfig and SplashBanner set up and attach the banner. AdPresenter shows a loaded
 * interstitial or moves straight on. The result of loadInterstitial is what showAd takes as
 * deferred, so only an AdResult.Inter leads to a shown ad.
 */
package splashad

import ads.AdResult
import ads.appopen.AdUnitIdentifier
import ads.banner.BannerSize
import ads.banner.BannerVisibility
import adstate.AdState
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ads.InterstitialAdGroup
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

// The FirstOpen splash's ads run on the app's own ad classes (those behind AdsProvider's
// banner_splash and inter_splash slots), on the ad units the template config names.

typealias SplashAdResult = AdResult

/**
 * Reads the ad unit id stored in the result.
 */
fun SplashAdResult.resolveAdUnitId(): String? = adUnitId

/** Resumes only while the continuation is active; a second callback is dropped. */
fun <T> resumeOnce(cont: CancellableContinuation<T>, value: T) {
    // runCatching also absorbs the exception from a resume that races past the isActive check.
    runCatching { if (cont.isActive) cont.resume(value) }
}

/** The ids tried for an identifier, high floor first; a triple goes through its three units. */
private fun AdUnitIdentifier.unitIds(): List<String> = when (this) {
    is AdUnitIdentifier.SingleAdUnitId -> listOf(adUnit.adUnitId)
    is AdUnitIdentifier.DoubleAdUnitId -> listOf(firstAdUnit.adUnitId, secondAdUnit.adUnitId)
    is AdUnitIdentifier.TripleAdUnitId -> listOf(firstAdUnit.adUnitId, secondAdUnit.adUnitId, thirdAdUnit.adUnitId)
}

/**
 * Loads an interstitial on the units of [adUnitId] (one after another, one 30 s budget) and waits
 * for the outcome: the group holding the ad, or null when none filled or ads are off.
 */
suspend fun loadInterstitial(context: Context, adUnitId: AdUnitIdentifier): SplashAdResult? {
    // Every unit gets the same "inter_splash" slot name, in the order unitIds returns them.
    val group = InterstitialAdGroup(adUnitId.unitIds().map { it to "inter_splash" }.toTypedArray(), "inter_splash")
    // When no ad in the group is enabled, nothing loads and the caller gets null at once.
    if (group.ads.none { it.isEnabled() }) return null
    group.loadAds(context)
    // If neither Ready nor Failure arrives within 30 000 ms, withTimeoutOrNull yields null, which
    // is treated like a failure.
    val state = withTimeoutOrNull(30_000) { group.state.first { it == AdState.Ready || it == AdState.Failure } }
    // The id is that of the first ad whose own state is Ready, or null if none is.
    return if (state == AdState.Ready) AdResult.Inter(group, group.ads.firstOrNull { it.state == AdState.Ready }?.id) else null
}

/** The splash banner placement on the given units, then the backup ids. The banner units choose their own size. */
fun createBannerConfig(adUnit: AdUnitIdentifier, listBackupIds: List<String>, adaptive: Boolean, adSize: BannerSize): AdManager =
    AdManager(adUnit.unitIds() + listBackupIds, "banner_splash", false)

/**
 * Builds the banner holder; the view only appears once requestAds runs and the ad settles.
 */
internal fun createBannerView(activity: Activity, owner: LifecycleOwner, config: AdManager) = SplashBanner(activity, owner, config)

/** Loads the splash banner and puts it in its container once it has filled. */
internal class SplashBanner(private val activity: Activity, private val owner: LifecycleOwner, private val banner: AdManager) {
    // Set through setBannerContainer. If it is still null when the ad settles, the view is never
    // attached.
    private var container: FrameLayout? = null

    fun setBannerContainer(container: FrameLayout) {
        this.container = container
    }

    // Starts the load first and then waits in the owner's lifecycle scope, so the wait is
    // cancelled when the owner is destroyed.
    fun requestAds(visibility: BannerVisibility) {
        banner.load(activity)
        owner.lifecycleScope.launch {
            banner.state.first { it == AdState.Ready || it == AdState.Failure }
            // No view, for example after a failure, leaves the container as it was.
            val view = banner.getBannerView(activity) ?: return@launch
            container?.apply {
                // Clearing the container first keeps at most one banner in it.
                removeAllViews()
                addView(view)
                this.visibility = if (visibility == BannerVisibility.Shown) View.VISIBLE else View.GONE
            }
        }
    }
}

/** Shows the splash's full-screen ad when allowed and loaded; onSplashFinished runs once the flow may go on. */
object AdPresenter {
    fun showAd(
        activity: Activity,
        deferred: SplashAdResult?,
        enable: Boolean,
        onAdShown: () -> Unit,
        onAdClicked: () -> Unit,
        onSplashFinished: () -> Unit,
        onAdFailed: () -> Unit,
    ) {
        // Any result other than an interstitial counts as no ad.
        val inter = deferred as? AdResult.Inter
        // With ads disabled or no interstitial, the splash continues straight away and no ad
        // callback runs.
        if (!enable || inter == null) {
            onSplashFinished()
            return
        }
        // The splash continues through onNextAction; onAdClosed is left empty, so closing the ad
        // does nothing here.
        inter.group.showAds(
            activity,
            onAdClosed = {},
            onNextAction = onSplashFinished,
            onInterstitialShow = onAdShown,
            onAdFailedToShow = { onAdFailed() },
            onAdClicked = { onAdClicked() },
        )
    }
}
