/*
 * Sends named events to Firebase Analytics through one shared instance that init sets, with fixed
 * helpers for the onboarding and resume events.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsUtils {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private const val TAG = "FirebaseAnalyticsUtils"

    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(eventName: String) {
        Log.d(TAG, "logEvent: $eventName")
        // Before init the instance is null, so the event is only written to the debug log and not
        // sent.
        firebaseAnalytics?.logEvent(eventName, null)
    }

    fun logEventWithParams(eventName: String, block: Function1<Bundle, Unit?>) {
        Log.d(TAG, "logEvent: $eventName")
        val params = Bundle()
        // The caller's block fills the empty Bundle in place before it is sent; the block's return
        // value is ignored.
        block.invoke(params)
        firebaseAnalytics?.logEvent(eventName, params)
    }

    fun logOnboarding1NextClick() {
        logEvent("onboarding_1_next_click")
    }

    fun logOnboarding2NextClick() {
        logEvent("onboarding_2_next_click")
    }

    fun logOnboarding3NextClick() {
        logEvent("onboarding_3_next_click")
    }

    fun logOpenResumeClick() {
        logEvent("open_resume_click")
    }

    fun logOpenResumeView() {
        logEvent("open_resume_view")
    }
}
