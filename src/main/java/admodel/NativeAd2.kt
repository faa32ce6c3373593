package admodel

import com.google.android.gms.ads.nativead.NativeAd

/** A loaded native ad. */
class NativeAd2(val nativeAd: NativeAd)
