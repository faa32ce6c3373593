/*
 * Carries the ad unit, position, optional priority and preload key for a native ad, and flattens
 * them to a Parcel so they can cross Android component boundaries. CREATOR reads the fields back
 * in the exact order that writeToParcel writes them.
 */
package ad.preload2

import android.os.Parcel
import android.os.Parcelable
import ads.appopen.AdUnitIdentifier

open class NativeAdSettings(
    val adUnitId: AdUnitIdentifier,
    val position: Int,
    val priority: Int? = null,
    val preloadKey: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(adUnitId, flags)
        dest.writeInt(position)
        // A null priority is written as a single 0 flag, and a set one as flag 1 followed by the
        // value, so 0 stays a valid priority.
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        dest.writeString(preloadKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeAdSettings> = object : Parcelable.Creator<NativeAdSettings> {
            override fun createFromParcel(parcel: Parcel): NativeAdSettings {
                return NativeAdSettings(
                    parcel.readParcelable(NativeAdSettings::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    preloadKey = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NativeAdSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
