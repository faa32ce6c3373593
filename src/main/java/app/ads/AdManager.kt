/*
 * Drives a banner placement over BannerAdUnit instances on a main-thread scope. load tries the
 * units in order, keeps the first that fills as current, and from then on mirrors only current's
 * state changes into state. getBannerView hands out current's view while the state is Ready or
 * Shown, and releaseBanner resets to None so the next load starts over.
 */
package app.ads

import adconfig.AdConfigManager
import ads.BannerAdUnit
import adstate.AdState
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * One banner placement (plain or collapsible). Its units are tried in order (high floor first); the
 * first that fills serves the placement. [state] is None until a load, Loading while units are
 * tried, then Ready (Shown after the impression) or Failure when none filled or the placement is off.
 */
class AdManager(ids: List<String>, val name: String, collapsible: Boolean) {
    private val units = ids.map { BannerAdUnit(it, name, collapsible) }
    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later loads can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val enabled = MutableStateFlow(true)
    private val _state = MutableStateFlow(AdState.None)
    val state: StateFlow<AdState> = _state.asStateFlow()
    private var current: BannerAdUnit? = null
    private var job: Job? = null

    init {
        // Units that were tried and passed over still report changes; the identity check keeps
        // their updates out of state.
        units.forEach { unit -> unit.onStateChanged = { if (unit === current) _state.value = it } }
    }

    fun loadStateFlow(): StateFlow<AdState> = state
    fun visibleFlow(): StateFlow<Boolean> = enabled.asStateFlow()

    /** Turns the placement on or off (remote config); a turned-off placement reports Failure. */
    fun setEnabled(value: Boolean) {
        enabled.value = value
        units.forEach { it.allowed = value }
        if (!value) _state.value = AdState.Failure
    }

    /** Whether a banner may be requested here: placement on and the user not ad-free. */
    fun isReady(): Boolean = enabled.value && !AdConfigManager.getInstance().isAdFree()

    /**
     * JvmName keeps this getter from clashing with the isLoaded() function on the JVM; both return
     * isReady().
     */
    @get:JvmName("isLoadedValue")
    val isLoaded: Boolean get() = isReady()
    fun isLoaded(): Boolean = isReady()

    /** Starts a load unless one runs or a banner is held. */
    fun load(activity: Activity) {
        // An off placement or an ad-free user gets Failure at once, so observers see an end state
        // instead of None.
        if (!isReady()) {
            _state.value = AdState.Failure
            return
        }
        // Repeated calls through the aliases below therefore start at most one request.
        if (job?.isActive == true || state.value == AdState.Ready || state.value == AdState.Shown) return
        // current is cleared first so updates from the previous unit stop reaching state during
        // the new load.
        current = null
        _state.value = AdState.Loading
        job = scope.launch {
            // firstOrNull stops at the first unit whose loadAd returns true, so later units are
            // never requested; when none fills, state becomes Failure.
            val unit = units.firstOrNull { it.loadAd(activity) }
            current = unit
            _state.value = unit?.state ?: AdState.Failure
        }
    }

    fun show(activity: Activity) = load(activity)
    fun attach(activity: Activity) = load(activity)
    fun resume(activity: Activity) = load(activity)
    fun loadAd(activity: Activity) = load(activity)

    /** The loaded banner view, detached from any earlier parent, or null when none is held. */
    fun getBannerView(activity: Activity): View? {
        if (state.value != AdState.Ready && state.value != AdState.Shown) return null
        val view = current?.view ?: return null
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    fun loadBanner(activity: Activity): View? = getBannerView(activity)

    /** Drops the held banner and requests a fresh one (refresh). */
    fun reloadBanner(activity: Activity) {
        releaseBanner()
        load(activity)
    }

    /** Drops the held banner; the next load requests a new one. */
    fun releaseBanner() {
        job?.cancel()
        current?.attachView(null)
        current = null
        _state.value = AdState.None
    }
}
