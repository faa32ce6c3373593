/*
 * Logs one Firebase paid-ad-impression event per tier label, taking the labels from the user tiers
 * or, when those are absent, from the full tier list.
 */
package app.tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

data class TrackingLabel(private val userTiers: List<String>?, private val fullTiers: List<String>) {

    constructor(fullTiers: Array<String>) : this(null, fullTiers = fullTiers.toList())

    companion object {
        val defaultTiers = arrayOf("user_tier1", "user_tier2", "user_tier3")
    }

    fun logPaidAdImpression(context: Context?, bundle: Bundle) {
        // A null context logs nothing.
        if (context != null) {
            // With no user tiers, as after the array constructor, each full tier gets an event;
            // defaultTiers gives paid_ad_impression_user_tier1 through
            // paid_ad_impression_user_tier3.
            if (userTiers == null) {
                for (pto in fullTiers) {
                    FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression_$pto", bundle)
                }
                return
            }
            // An empty user list, or one whose first entry is user_default, logs nothing, even if
            // later entries are real tiers.
            if (userTiers.isEmpty() || userTiers[0] == "user_default") return
            for (pto in userTiers) {
                FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression_$pto", bundle)
            }
        }
    }

}
