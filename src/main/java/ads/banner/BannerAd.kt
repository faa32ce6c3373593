/*
 * Wraps a banner view together with its ad unit id, either as an AdMob AdView tagged with a
 * BannerType or as an AppLovin MAX view.
 */
package ads.banner

import android.view.View
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView

/**
 * Each subclass passes its own adView and adUnitId into these constructor parameters.
 */
sealed class BannerAd(private val view: View, private val unitId: String) {
    abstract val adUnitId: String
    abstract val adView: View

    data class Admob(
        override val adView: AdView,
        override val adUnitId: String,
        val bannerType: BannerType
    ) : BannerAd(adView, adUnitId)

    data class Max(
        override val adView: MaxAdView,
        override val adUnitId: String
    ) : BannerAd(adView, adUnitId)
}
