/*
 * Places an already loaded native ad into a container and starts the Mobile Ads SDK. showNativeAd
 * inflates the media template and lets AppSettings bind the ad to it. It then makes that view the
 * container's only child and retires the loading shimmer.
 */
package adcore

import admodel.NativeAd2
import ads.AppSettings
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.trustedapp.photo.video.recovery.R

/** Shows an already loaded native ad in a container (AdDialog). */
class AdConfig private constructor() {

    /** Fills native_ads_with_media with [ad], puts it in [container] and hides the [shimmer] placeholder. */
    fun showNativeAd(activity: Activity?, ad: NativeAd2?, container: FrameLayout?, shimmer: ShimmerFrameLayout?) {
        // If any required piece is missing, the call ends silently and leaves the container and
        // shimmer as they were.
        if (activity == null || ad == null || container == null) return
        val adView = LayoutInflater.from(activity).inflate(R.layout.native_ads_with_media, container, false) as NativeAdView
        AppSettings.get().populateNativeAdView(ad.nativeAd, adView)
        (adView.parent as? ViewGroup)?.removeView(adView)
        // Clearing first keeps a single ad view in the container when this runs again.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
    }

    /** Starts the ad SDK (after consent, before any ad request). */
    fun initialize(context: Context) = MobileAds.initialize(context) {}

    companion object {
        private val INSTANCE = AdConfig()

        @JvmStatic
        fun getInstance(): AdConfig = INSTANCE
    }
}
