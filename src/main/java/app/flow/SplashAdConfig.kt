/*
 * Holds a banner and an interstitial ad unit identifier and carries them across Android Parcels,
 * reading them back in the order they were written.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable
import ads.appopen.AdUnitIdentifier

data class SplashAdConfig(
    val bannerAd: AdUnitIdentifier.DoubleAdUnitId,
    val interstitialAd: AdUnitIdentifier.DoubleAdUnitId,
) : Parcelable {

    /**
     * readParcelable resolves each stored class name with this class's loader, and the !! throws
     * NullPointerException when a null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SplashAdConfig::class.java.classLoader)!!,
        parcel.readParcelable(SplashAdConfig::class.java.classLoader)!!
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bannerAd, flags)
        parcel.writeParcelable(interstitialAd, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SplashAdConfig> {
        override fun createFromParcel(parcel: Parcel): SplashAdConfig {
            return SplashAdConfig(parcel)
        }

        override fun newArray(size: Int): Array<SplashAdConfig?> {
            return arrayOfNulls(size)
        }
    }
}
