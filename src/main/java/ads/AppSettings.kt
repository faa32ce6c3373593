/*
 * Binds a loaded native ad to any NativeAdView template that uses the four shared view ids.
 * populateNativeAdView registers those views as the ad's asset views, writes the ad's texts into
 * them and only then hands the ad to the view. A missing text leaves its view invisible, but the
 * view still takes its space.
 */
package ads

import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.trustedapp.photo.video.recovery.R

/** Fills a native-ad template (ad_headline, ad_body, ad_call_to_action, ad_advertiser) with a loaded ad. */
object AppSettings {
    @JvmStatic
    fun get(): AppSettings = this

    @JvmStatic
    fun getInstance(): AppSettings = this

    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Asset views are registered before setNativeAd, because the SDK expects them in place
        // when the ad is set.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        setText(adView.headlineView, nativeAd.headline)
        setText(adView.bodyView, nativeAd.body)
        setText(adView.callToActionView, nativeAd.callToAction)
        setText(adView.advertiserView, nativeAd.advertiser)
        adView.setNativeAd(nativeAd)
    }

    private fun setText(view: View?, text: String?) {
        (view as? TextView)?.apply {
            this.text = text
            // INVISIBLE rather than GONE keeps the template's layout from shifting when a field is
            // empty.
            visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }
}
