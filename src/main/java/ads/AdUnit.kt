/*
 * Tracks one placement's ad: its load state, the loaded object, when it loaded and the view
 * showing it. The state LiveData is the single writer. Each setValue also updates the StateFlow
 * and an internal listener, so all three readings of the state agree. needsLoad weighs state, held
 * ad and age to decide whether a new request is due. isEnabled gates the unit on its remote switch
 * and on the purchase gate.
 */
package ads

import adconfig.AdConfigManager
import adstate.AdState
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One ad unit id and the ad it holds. [name] is the placement ("inter_splash"), also the prefix of
 * its analytics events. State changes are set on the main thread through [stateLiveData] and are
 * mirrored in [stateFlow].
 */
open class AdUnit(val id: String, val name: String) {
    val pre: String get() = name

    /** Turned off by the remote config of the placement. */
    var allowed: Boolean = true

    private val _stateFlow = MutableStateFlow(AdState.None)
    val stateFlow: StateFlow<AdState> = _stateFlow.asStateFlow()
    /**
     * Internal hook, called after every state change once the flow has been updated.
     */
    internal var onStateChanged: ((AdState) -> Unit)? = null

    val stateLiveData: MutableLiveData<AdState> = object : MutableLiveData<AdState>(AdState.None) {
        // postValue ends up in setValue on the main thread, so overriding setValue alone covers
        // both ways of setting the state.
        override fun setValue(value: AdState) {
            super.setValue(value)
            _stateFlow.value = value
            onStateChanged?.invoke(value)
        }
    }

    /**
     * Falls back to None when the LiveData holds null.
     */
    val state: AdState get() = stateLiveData.value ?: AdState.None

    /**
     * Typed Any so it can hold any kind of ad, and callers cast it.
     */
    var loaded: Any? = null
        private set
    var lastLoadTime: Long = 0L
    var view: View? = null
        private set

    fun setLoaded(ad: Any?) {
        loaded = ad
    }

    fun setLoadedTime(time: Long) {
        lastLoadTime = time
    }

    fun attachView(view: View?) {
        this.view = view
    }

    /**
     * Needs both the remote switch and a user who has not purchased. The purchase flag is read
     * fresh on each call.
     */
    open fun isEnabled(): Boolean = allowed && !AdConfigManager.getInstance().isAdFree()

    /** A held ad that is not shown yet and younger than [MAX_AGE_MS] needs no new request. */
    fun needsLoad(): Boolean {
        // A request already in flight is never doubled.
        if (state == AdState.Loading) return false
        // Any state other than Ready, or Ready with nothing held, asks for a load.
        if (state != AdState.Ready || loaded == null) return true
        // Example: an ad loaded at t and checked at t plus 30 minutes gives false. At t plus 61
        // minutes its age exceeds MAX_AGE_MS and the result is true.
        return System.currentTimeMillis() - lastLoadTime > MAX_AGE_MS
    }

    fun trackScreen(activity: Activity, label: String) {
        // Logs an ad_screen event carrying the label and the activity's simple class name.
        FirebaseAnalytics.getInstance(activity).logEvent("ad_screen", Bundle().apply {
            putString("screen_name", label)
            putString("screen_class", activity.javaClass.simpleName)
        })
    }

    /**
     * Logs the same ad_screen event as trackScreen.
     */
    fun trackImpression(activity: Activity, label: String) = trackScreen(activity, label)

    /**
     * Does nothing here, and subclasses may clear their own state.
     */
    open fun reset() {}

    companion object {
        /** A loaded ad is served for one hour; after that it is requested again. */
        const val MAX_AGE_MS = 60 * 60 * 1000L
    }
}
