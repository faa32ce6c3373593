/*
 * Turns one paid-event callback into a single analytics event. The event carries the ad platform,
 * the mediation adapter that served the ad, the unit, the format and the value.
 */
package revenue

import adformat.AdFormat
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the paid-event value of an ad impression to analytics as "ad_impression". */
object AdRevenueTracker {
    fun trackRevenue(context: Context, adValue: AdValue, adUnitId: String?, responseInfo: ResponseInfo, format: AdFormat) {
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", Bundle().apply {
            putString("ad_platform", "admob")
            putString("ad_source", responseInfo.mediationAdapterClassName)
            putString("ad_unit_name", adUnitId)
            putString("ad_format", format.name)
            // AdValue reports micros, so dividing by one million gives currency units: 1 500 000
            // micros is logged as 1.5.
            putDouble("value", adValue.valueMicros / 1_000_000.0)
        })
    }
}
