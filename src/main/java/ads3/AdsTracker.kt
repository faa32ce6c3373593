/*
 * Counts shown ads per placement name and per ad type in SharedPreferences, so the counts persist
 * across app launches. When a count reaches a multiple of start inside min..max, it logs a
 * Firebase Analytics event named after the count. For native ads, each such type-level milestone
 * also sends its own Adjust event. Each call runs on a Default-dispatcher coroutine under one
 * mutex, so the steps that read, test and write a count never interleave between calls.
 */
package ads3

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ads4.runSafely

class AdsTracker(
    private val context: Context,
) {
    /**
     * Holds one counter per placement name and per type name, plus boolean entries under the
     * milestone keys.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("AdsTracking", Context.MODE_PRIVATE)

    /**
     * Work is launched here, so trackAdEvent returns before the counts are updated or any event is
     * sent.
     */
    private val scope = CoroutineScope(kotlinx.coroutines.Dispatchers.Default)

    /**
     * Without this lock, two concurrent calls could read the same stored count and both write
     * count + 1, losing one ad.
     */
    private val mutex = Mutex()

    private fun getCount(key: String): Int {
        return prefs.getInt(key, 0)
    }

    /**
     * The read and the write are separate steps, so this relies on the caller holding the mutex.
     */
    private fun incrementCount(key: String): Boolean {
        val current = getCount(key)
        return prefs.edit().putInt(key, current + 1).commit()
    }

    private fun getFlag(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    /**
     * The key itself becomes the Firebase event name, sent with no parameters.
     */
    private fun sendTracking(key: String) {
        Log.d("AdsTracking", "sendTracking: $key")
        FirebaseAnalytics.getInstance(context).logEvent(key, null)
    }

    private fun resetFlag(key: String): Boolean =
        prefs.edit().putBoolean(key, false).commit()

    /**
     * start is the step between milestones and min..max is the window; with the defaults, counts
     * 5, 10, … 50 qualify and 55 does not.
     */
    fun trackAdEvent(
        name: String,
        adsType: AdType,
        start: Int = 5,
        min: Int = 5,
        max: Int = 50,
    ) {
        scope.launch { mutex.withLock {
            // The stored value is the count before this ad, hence the + 1; the stored value
            // catches up at the incrementCount call below.
            val specificCount = getCount(name) + 1
            val generalCount = getCount(adsType.typeName) + 1

            Log.d("AdsTracking", "$name: count $specificCount - tổng ${adsType.typeName} = $generalCount")

            // Specific event tracking
            if (specificCount % start == 0 && specificCount in min..max) {
                val specificEventKey = "${name}_m_${specificCount}"
                if (!getFlag(specificEventKey)) {
                    runSafely {
                        resetFlag(specificEventKey)
                        sendTracking(specificEventKey)
                    }
                }
            }
            // The count is incremented whether or not an event was sent.
            incrementCount(name)

            // General adsType tracking
            if (generalCount % start == 0 && generalCount in min..max) {
                val generalEventKey = "${adsType.typeName}_m_${generalCount}"
                if (!getFlag(generalEventKey)) {
                    resetFlag(generalEventKey)
                    sendTracking(generalEventKey)

                    // Each listed milestone has its own Adjust token; any other count sends no
                    // Adjust event.
                    if (adsType == AdType.NATIVE) {
                        when(generalCount) {
                            5 -> {
                                Adjust.trackEvent(AdjustEvent("9u61i3"))
                            }
                            10 -> {
                                Adjust.trackEvent(AdjustEvent("4zd8hq"))
                            }
                            15 -> {
                                Adjust.trackEvent(AdjustEvent("8vv3sq"))
                            }
                            20 -> {
                                Adjust.trackEvent(AdjustEvent("4okhpl"))
                            }
                            25 -> {
                                Adjust.trackEvent(AdjustEvent("jt0rpd"))
                            }
                            30 -> {
                                Adjust.trackEvent(AdjustEvent("pejed9"))
                            }
                            35 -> {
                                Adjust.trackEvent(AdjustEvent("ilyein"))
                            }
                            40 -> {
                                Adjust.trackEvent(AdjustEvent("3a6ayl"))
                            }
                            45 -> {
                                Adjust.trackEvent(AdjustEvent("c2zpsk"))
                            }
                            50 -> {
                                Adjust.trackEvent(AdjustEvent("lqhs5q"))
                            }
                        }
                    }
                }
            }
            incrementCount(adsType.typeName)
        } }
    }

    /**
     * Uses the default start, min and max.
     */
    fun logFirebaseAdEvent(name: String, adsType: AdType) = trackAdEvent(name, adsType)

    companion object {
        /** Counts one shown ad of [adPosition] (the placement) on the app's tracker. */
        fun track(adUnit: String, adPosition: String, adType: AdType) {
            // adUnit appears only in this log line.
            Log.d("AdsTracker", "track: $adPosition ($adUnit)")
            AdsProvider.adsTracker.trackAdEvent(adPosition, adType)
        }
    }
}
