/*
 * Wraps an ad unit id so it can travel in intent extras. writeToParcel writes only the id string
 * and CREATOR reads it back the same way, so both sides must change together.
 */
package ads.unit

import android.os.Parcel
import android.os.Parcelable

/**
 * One ad unit id, as the ad-unit identifiers carry it (in intent extras, hence Parcelable).
 * Equal ids make equal units.
 */
data class AdUnit(val adUnitId: String) : Parcelable {
    val id: String get() = adUnitId

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adUnitId)
    }

    companion object {
        fun of(adUnitId: String): AdUnit = AdUnit(adUnitId)

        @JvmField
        val CREATOR: Parcelable.Creator<AdUnit> = object : Parcelable.Creator<AdUnit> {
            // A null string read from the parcel throws here instead of producing a unit.
            override fun createFromParcel(parcel: Parcel): AdUnit = AdUnit(parcel.readString()!!)
            override fun newArray(size: Int): Array<AdUnit?> = arrayOfNulls(size)
        }
    }
}
