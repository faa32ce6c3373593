/*
 * Extends AdGroup with native units built from (id, name) pairs and a coroutine scope that
 * defaults to the main dispatcher. load and reloadAd launch fetchAd in that scope, which either
 * reuses a held ad or loads units in order. loadAd and getAdUnit only pick a unit that already
 * holds content and never start a request.
 */
package app.ads

import ads.NativeAdUnit
import android.app.Activity
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import adstate.AdState
import kotlinx.coroutines.launch

/**
 * The native units of one placement. Units are tried in array order; the first that fills serves
 * the placement. Each pair in ids is (unit id, placement name).
 */
class NativeAdGroup(
    ids: Array<Pair<String, String>>,
    private val name: String,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : AdGroup<NativeAdUnit>(ids.map { NativeAdUnit(it.first, it.second) }, coroutineScope) {

    override fun getScope(): CoroutineScope = coroutineScope

    // Renamed getter: its default JVM name getAdState would clash with getAdState() below; both
    // return state.
    @get:JvmName("adStateFlow")
    val adState get() = state
    // Only showAd sets this, and nothing here sets it back to false.
    val shownState = MutableStateFlow(false)

    /** Whether the remote config asks for the meta (Facebook-style) layout on this placement. */
    var isMetaLayout: Boolean = false

    fun loadState(): StateFlow<AdState> = state
    fun loadStateFlow(): StateFlow<AdState> = state
    fun getAdState(): StateFlow<AdState> = state
    fun canShowFlow(): StateFlow<Boolean> = enabled
    fun isDisabled(): Boolean = !isEnabled
    fun adConfig(): Boolean = isMetaLayout
    fun nativeAdOptions(): Boolean = isMetaLayout

    /** The unit holding a loaded ad, or null; [force] also accepts an ad that is already shown. */
    fun getAdUnit(activity: Activity, force: Boolean = false): NativeAdUnit? =
        ads.firstOrNull { it.content() != null && (force || it.state == AdState.Ready) }

    fun getLoadedAd(activity: Activity): NativeAdUnit? = getAdUnit(activity)
    fun findAd(activity: Activity, force: Boolean): NativeAdUnit? = getAdUnit(activity, force)

    fun label(): String = name
    fun currentState() = status

    /** Loads the first unit that fills and returns it, or null when none does or the group is off. */
    private suspend fun fetchAd(activity: Activity, force: Boolean = false): NativeAdUnit? {
        if (!isEnabled) return null
        // Without force, a unit that holds content and needs no new load is returned without a
        // request.
        ads.firstOrNull { !force && it.content() != null && !it.needsLoad() }?.let { return it }
        // Units are awaited one at a time; the first whose load returns true is returned and later
        // units are not requested.
        for (unit in ads) {
            // With force each unit is reset before its load, so a held ad is replaced instead of
            // reused.
            if (force) unit.reset()
            if (unit.loadNativeAdCoroutine(activity, onClick = {})) return unit
        }
        Log.d("NativeAdGroup", "loadAd: $name no fill")
        return null
    }

    /** The unit holding a loaded ad, to be shown now (see [getAdUnit]). */
    fun loadAd(activity: Activity, force: Boolean = false): NativeAdUnit? = getAdUnit(activity, force)

    /** Starts a load unless one is running or an ad is held. */
    fun load(activity: Activity) {
        // Skips only while a unit is loading or holds a Ready ad; Shown or failed units allow a
        // new fetch.
        if (isLoading || isReady) return
        getScope().launch { fetchAd(activity) }
    }

    fun show(activity: Activity) = load(activity)
    fun requestAd(activity: Activity) = load(activity)
    fun attach(activity: Activity) = load(activity)
    fun preload(activity: Activity) = load(activity)
    fun isAdLoaded(): Boolean = isLoaded

    fun reloadAd(activity: Activity) {
        // Unlike load, a held Ready ad does not block this; only a running load does.
        if (isLoading) return
        getScope().launch { fetchAd(activity, force = true) }
    }

    fun showAd(activity: Activity, flag: Boolean?) {
        shownState.value = true
    }
}
