/*
 * Keeps a set of interstitial ad units built from id/name pairs and loads them either one after
 * another within a shared time budget or all at once, depending on loadMechanism. The load entry
 * points pass through loadAds, which does nothing while the group is already loading or ready.
 * showAds checks the enabled flag, the cooldown and the group status, then shows the first unit in
 * the Ready state and wraps the caller's callbacks. Showing an interstitial can start a cooldown
 * that lasts resetDelay, and an impression can start a reload.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import ads.InterstitialAdUnit
import admodel.AdError2 as AdError
import adstate.AdState
import adtypes.LoadMechanism
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Each pair becomes InterstitialAdUnit(first, second) in array order, and that list goes to the
 * base class together with the scope.
 */
class InterstitialAdGroup(
    ids: Array<Pair<String, String>>,
    private val name: String,
    private val resetDelay: Long = 0,
    private val loadMechanism: LoadMechanism = LoadMechanism.Alternative,
    private val closeOnImpression: Boolean = true,
    private val coroutineScope: CoroutineScope = CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
) : AdGroup<InterstitialAdUnit>(ids.map { InterstitialAdUnit(it.first, it.second) }, coroutineScope) {

    override fun getScope(): CoroutineScope = coroutineScope

    // Only the companion's show callback writes this flag, and the public API reads it through
    // isShown.
    private val shown = MutableStateFlow(false)
    private val isShown = shown.asStateFlow()

    // True while the group waits resetDelay after an interstitial was shown
    val isOnCooldown: Boolean
        get() = isShown.value

    // Tries units in list order and stops at the first one that reports loaded. The time each
    // failed unit took is subtracted from the budget the next unit gets. For example, with 30000
    // ms, a first unit failing after 29500 ms leaves 500, so the loop ends without trying the
    // second unit.
    private fun loadAlternative(context: Context, timeout: Long = 30000) {
        Log.i("InterstitialAdGroup", "loadAlternative")

        getScope().launch {
            var remainingTimeout = timeout

            for (ad in ads) {
                // This value holds the start timestamp until the failure branch turns it into the
                // duration of this attempt.
                var elapsedTime = System.currentTimeMillis()
                val loaded = ad.ensureLoaded(context, remainingTimeout)

                if (loaded) {
                    // Ad loaded successfully
                    break
                } else {
                    // Ad failed to load, adjust remaining timeout
                    elapsedTime = System.currentTimeMillis() - elapsedTime
                    // The clamp keeps the budget from going negative when a unit overruns the time
                    // it was given.
                    remainingTimeout = (remainingTimeout - elapsedTime).coerceAtLeast(0)

                    Log.e("InterstitialAdGroup", "loadAlternative: ${ad.name} failed to load, remaining time = $remainingTimeout")

                    // A unit is not attempted when 1000 ms or less remains.
                    if (remainingTimeout <= 1000) {
                        // Total timeout reached
                        Log.e("InterstitialAdGroup", "loadAlternative: timed out")
                        break
                    }
                }
            }
        }
    }

    // Launches one coroutine per unit, so all units load at the same time with ensureLoaded's own
    // default timeout, and no result is checked.
    private fun loadSameTime(context: Context) {
        Log.i("InterstitialAdGroup", "loadSameTime")
        ads.forEach { ad ->
            getScope().launch {
                ad.ensureLoaded(context)
            }
        }
    }

    fun adStateFlow(): StateFlow<AdState> = state
    /** Loads the group; with every unit refused (ad-free user) the group settles on Failure at once. */
    fun requestAd(context: Context) {
        // When no unit is enabled the group is disabled rather than loaded.
        if (ads.none { it.isEnabled() }) setEnabled(false) else loadAds(context)
    }
    fun load(context: Context) = loadAds(context)

    fun loadAds(context: Context) {
        // This guard stops repeated calls from launching duplicate load coroutines while a load is
        // running or an ad is waiting.
        if (isLoading || isReady) {
            Log.i("InterstitialAdGroup", "loadAds: $name is either loading or ready: status=$status")
            return
        }
        Log.i("InterstitialAdGroup", "loadAds: $name")
        when (loadMechanism) {
            LoadMechanism.Alternative -> loadAlternative(context)
            LoadMechanism.SameTime -> loadSameTime(context)
        }
    }

    fun showAds(
        activity: Activity,
        onAdClosed: () -> Unit,
        onNextAction: () -> Unit,
        onInterstitialShow: () -> Unit = Companion::emptyAction,
        onAdFailedToShow: (AdError?) -> Unit = Companion::ignoreError,
        onImpression: (String, String) -> Unit = Companion::ignoreImpressionArgs,
        onAdClicked: (String) -> Unit = Companion::ignoreStringArg,
        adClickedHandled: Boolean? = null,
    ) {
        Log.d("InterstitialAdGroup", "showAds group:$name")
        // Each of the three early exits calls onNextAction, so the caller's flow goes on even
        // though no ad is shown.
        if (!isEnabled) {
            Log.e("InterstitialAdGroup", "showAds: ${ads.joinToString(",") { describeAd(it) }} disabled")
            onNextAction()
            return
        }

        if (isOnCooldown) {
            Log.d("InterstitialAdGroup", "showAds: $name on cooldown")
            onNextAction()
            return
        }

        if (status != AdState.Ready) {
            Log.e("InterstitialAdGroup", "showAds: $name not ready")
            onNextAction()
            return
        }

        // The group status can be Ready while no single unit is in the Ready state, and that case
        // is handled in the else branch.
        val ad = ads.firstOrNull { it.state == AdState.Ready }
        if (ad != null) {
            ad.showAd(
                activity,
                onAdClosed,
                onNextAction,
                { notifyInterstitialShown(ad, onInterstitialShow, this) },
                { error -> notifyShowFailed(ad, error, onAdFailedToShow) },
                { notifyImpression(ad, adClickedHandled, onImpression, this, activity) },
                { notifyClicked(ad, onAdClicked) },
            )
        } else {
            // With no ready unit, nothing is shown; onNextAction runs and a reload is
            // started.
            onNextAction()
            loadAds(activity)
        }
    }

    companion object {
        private fun describeAd(ad: InterstitialAdUnit): CharSequence = ad.name

        private fun emptyAction() = Unit

        private fun ignoreError(error: AdError?) = Unit

        private fun ignoreImpressionArgs(id: String, name: String) = Unit

        private fun ignoreStringArg(value: String) = Unit

        private fun notifyImpression(
            ad: InterstitialAdUnit,
            adClickedHandled: Boolean?,
            onImpression: (String, String) -> Unit,
            adGroup: InterstitialAdGroup,
            activity: Activity,
        ) {
            Log.i("InterstitialAdGroup", "showAds: ${ad.name} ${ad.id} onAdImpression")
            onImpression(ad.id, ad.name)
            // A non-null adClickedHandled takes the place of closeOnImpression. For example, with
            // null and the default true, every impression reloads the group.
            if (adClickedHandled ?: adGroup.closeOnImpression) {
                adGroup.loadAds(activity)
            }
        }

        private fun notifyClicked(
            ad: InterstitialAdUnit,
            onAdClicked: (String) -> Unit,
        ) {
            Log.i("InterstitialAdGroup", "showAds: ${ad.name} ${ad.id} onAdClicked")
            onAdClicked(ad.id)
        }

        private fun notifyInterstitialShown(
            ad: InterstitialAdUnit,
            onInterstitialShow: () -> Unit,
            adGroup: InterstitialAdGroup,
        ) {
            Log.d("InterstitialAdGroup", "showAds: ${ad.name} ${ad.id} onInterstitialShow")
            onInterstitialShow()
            // A resetDelay of 0 means no cooldown. With 5000, any showAds call within five seconds
            // of a show goes straight to onNextAction.
            if (adGroup.resetDelay != 0L) {
                adGroup.shown.value = true
                adGroup.getScope().launch {
                    delay(adGroup.resetDelay)
                    adGroup.shown.value = false
                }
            }
        }

        private fun notifyShowFailed(
            ad: InterstitialAdUnit,
            error: AdError?,
            onAdFailedToShow: (AdError?) -> Unit,
        ) {
            Log.e("InterstitialAdGroup", "showAds: ${ad.name} ${ad.id} onAdFailedToShow: ${error?.message}")
            onAdFailedToShow(error)
        }
    }
}
