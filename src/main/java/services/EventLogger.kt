/*
 * Forwards events to FirebaseAnalyticsUtils, either by name alone or with parameters.
 */
package services

import analytics2.FirebaseAnalyticsUtils
import android.os.Bundle

/**
 * Backend of app.ads4.AnalyticsTracker: sends events to Firebase Analytics through
 * analytics2.FirebaseAnalyticsUtils (App.onCreate calls FirebaseAnalyticsUtils.init).
 */
object EventLogger {
    fun trackEvent(key: String) = FirebaseAnalyticsUtils.logEvent(key)

    /**
     * The params lambda runs on the Bundle that logEventWithParams passes in, so callers can write
     * putString calls directly.
     */
    fun logEvent(name: String, params: Bundle.() -> Unit) =
        FirebaseAnalyticsUtils.logEventWithParams(name) { it.params() }
}
