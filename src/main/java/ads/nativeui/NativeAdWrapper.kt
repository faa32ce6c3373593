/*
 * Pairs a native ad with its layout choice. useMetaLayout is another name for isMetaLayout.
 */
package ads.nativeui

import com.google.android.gms.ads.nativead.NativeAd

/** A loaded native ad and whether it is shown in the meta (Facebook-style) layout. */
data class NativeAdWrapper(val nativeAd: NativeAd, val isMetaLayout: Boolean) {
    val useMetaLayout: Boolean get() = isMetaLayout
}
