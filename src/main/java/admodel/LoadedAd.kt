package admodel

import com.google.android.gms.ads.interstitial.InterstitialAd

/** A loaded interstitial waiting to be shown. */
class LoadedAd(val ad: InterstitialAd?)
