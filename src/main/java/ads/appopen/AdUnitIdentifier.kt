/*
 * Models the one, two or three ad units that one ad slot may use, as a sealed Parcelable type that
 * can travel in Bundles and Intents. Each variant writes its units in field order, and its CREATOR
 * reads them back in the same order, so adding or reordering a field means changing both sides.
 * Equality and hash codes compare units by value and depend on their order.
 */
package ads.appopen

import android.os.Parcel
import android.os.Parcelable
import ads.unit.AdUnit

sealed interface AdUnitIdentifier : Parcelable {
    class SingleAdUnitId(val adUnit: AdUnit) : AdUnitIdentifier {
        class SingleAdUnitIdCreator : Parcelable.Creator<SingleAdUnitId> {
            override fun createFromParcel(parcel: Parcel): SingleAdUnitId {
                // The `!!` throws if the parcel holds null where a unit was expected; the class's
                // own loader is used to resolve the AdUnit class.
                return SingleAdUnitId(parcel.readParcelable(SingleAdUnitId::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<SingleAdUnitId?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns 0 because no file descriptors are written, so no content flags apply.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SingleAdUnitId) return false

            if (adUnit != other.adUnit) return false

            return true
        }

        override fun hashCode(): Int {
            return adUnit.hashCode()
        }

        /**
         * The label differs from the class name, so logs show AdUnitIdSingle rather than
         * SingleAdUnitId.
         */
        override fun toString(): String {
            return "AdUnitIdSingle(adUnit=$adUnit)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(adUnit, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SingleAdUnitId> = SingleAdUnitIdCreator()
        }
    }

    class DoubleAdUnitId(val firstAdUnit: AdUnit, val secondAdUnit: AdUnit) : AdUnitIdentifier {
        /**
         * Builds both units from raw id strings via AdUnit.of.
         */
        constructor(adUnitId1: String, adUnitId2: String) : this(
            AdUnit.of(adUnitId1),
            AdUnit.of(adUnitId2)
        )

        class DoubleAdUnitIdCreator : Parcelable.Creator<DoubleAdUnitId> {
            override fun createFromParcel(parcel: Parcel): DoubleAdUnitId {
                // Reads in the order writeToParcel writes: first, then second.
                return DoubleAdUnitId(
                    parcel.readParcelable(DoubleAdUnitId::class.java.classLoader)!!,
                    parcel.readParcelable(DoubleAdUnitId::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<DoubleAdUnitId?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order matters: (a, b) equals (b, a) only when a equals b.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DoubleAdUnitId) return false

            if (firstAdUnit != other.firstAdUnit) return false
            if (secondAdUnit != other.secondAdUnit) return false

            return true
        }

        /**
         * Uses the standard 31-multiplier combine; unit hashes 1 and 2 give 31*1+2 = 33.
         */
        override fun hashCode(): Int {
            var result = firstAdUnit.hashCode()
            result = 31 * result + secondAdUnit.hashCode()
            return result
        }

        override fun toString(): String {
            return "AdUnitIdDouble(adUnit1=$firstAdUnit, adUnit2=$secondAdUnit)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(firstAdUnit, flags)
            dest.writeParcelable(secondAdUnit, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DoubleAdUnitId> = DoubleAdUnitIdCreator()
        }
    }


    class TripleAdUnitId(
        val firstAdUnit: AdUnit,
        val secondAdUnit: AdUnit,
        val thirdAdUnit: AdUnit,
    ) : AdUnitIdentifier {
        class TripleAdUnitIdCreator : Parcelable.Creator<TripleAdUnitId> {
            override fun createFromParcel(parcel: Parcel): TripleAdUnitId {
                // Three reads, in the order of the three writes in writeToParcel.
                return TripleAdUnitId(
                    parcel.readParcelable(TripleAdUnitId::class.java.classLoader)!!,
                    parcel.readParcelable(TripleAdUnitId::class.java.classLoader)!!,
                    parcel.readParcelable(TripleAdUnitId::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<TripleAdUnitId?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TripleAdUnitId) return false

            if (firstAdUnit != other.firstAdUnit) return false
            if (secondAdUnit != other.secondAdUnit) return false
            if (thirdAdUnit != other.thirdAdUnit) return false

            return true
        }

        /**
         * With unit hashes 1, 2 and 3: 31*1+2 = 33, then 31*33+3 = 1026.
         */
        override fun hashCode(): Int {
            var result = firstAdUnit.hashCode()
            result = 31 * result + secondAdUnit.hashCode()
            result = 31 * result + thirdAdUnit.hashCode()
            return result
        }

        override fun toString(): String {
            return "AdUnitIdTriple(adUnit1=$firstAdUnit, adUnit2=$secondAdUnit, adUnit3=$thirdAdUnit)"
        }

        /**
         * This write order must match the read order in TripleAdUnitIdCreator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(firstAdUnit, flags)
            dest.writeParcelable(secondAdUnit, flags)
            dest.writeParcelable(thirdAdUnit, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TripleAdUnitId> = TripleAdUnitIdCreator()
        }
    }
}
