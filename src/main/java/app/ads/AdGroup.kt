/*
 * Base for placements such as NativeAdGroup. Each unit's onStateChanged is replaced by a hook that
 * recomputes status and writes it to state, so observers see one combined value per placement.
 * enabled is a separate flow that setEnabled also pushes into each unit's allowed flag.
 */
package app.ads

import ads.AdUnit
import adstate.AdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Ad units that fill one placement. The group state follows its units: Ready when any unit holds an
 * ad, Loading while any loads, Shown once one was shown, Failure when all failed.
 */
abstract class AdGroup<T : AdUnit>(val ads: List<T>, private val scope: CoroutineScope) {

    open fun getScope(): CoroutineScope = scope

    /** Whether remote config and the ad-free gate let this placement show ads. */
    val enabled = MutableStateFlow(true)

    private val _state = MutableStateFlow(AdState.None)
    val state: StateFlow<AdState> = _state.asStateFlow()

    init {
        // Assigned in init, so any hook a unit had before is replaced; state stays None until the
        // first unit change.
        ads.forEach { unit -> unit.onStateChanged = { _state.value = status } }
    }

    val isEnabled: Boolean get() = enabled.value

    val isLoading: Boolean get() = ads.any { it.state == AdState.Loading }

    val isReady: Boolean get() = ads.any { it.state == AdState.Ready }

    val isLoaded: Boolean get() = isReady

    /**
     * Checked in order, so Ready wins over Loading and Shown: units Ready and Failure give Ready,
     * and an empty list falls through to None.
     */
    val status: AdState
        get() = when {
            isReady -> AdState.Ready
            isLoading -> AdState.Loading
            ads.any { it.state == AdState.Shown } -> AdState.Shown
            ads.isNotEmpty() && ads.all { it.state == AdState.Failure } -> AdState.Failure
            else -> AdState.None
        }

    /** Turns the placement on or off; a turned-off group reports Failure so that waiting screens go on. */
    fun setEnabled(value: Boolean) {
        ads.forEach { it.allowed = value }
        enabled.value = value
        // Only turning off writes the state; turning back on leaves Failure in place until a unit
        // changes.
        if (!value) _state.value = AdState.Failure
    }
}
