/*
 * Lists three single-layout variants and parcels each one by its constant name.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable

enum class SingleVariant : Parcelable {
    SINGLE_1,
    SINGLE_2,
    SINGLE_3;

    class SingleVariantCreator : Parcelable.Creator<SingleVariant> {
        /**
         * valueOf throws IllegalArgumentException for any name that matches none of the three
         * constants, so renaming a constant breaks reading a parcel written with the old name.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<SingleVariant>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleVariant> = SingleVariantCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
