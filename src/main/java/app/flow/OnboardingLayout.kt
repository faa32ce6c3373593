/*
 * Models the layouts the onboarding flow can show, split into regular screen items and full-screen
 * pages, each holding an int layoutId and able to cross a Parcel. Every concrete class writes its
 * id as one int, which its CREATOR reads back; SingleLayout appends its SingleVariant right after
 * the id. Equality and hashing are written by hand on the concrete class and its fields. Two
 * objects of the same class with the same id are equal, while different classes with the same id
 * are not. isVisible is constant true for screen items and is read from AppSettings on each access
 * for full-screen pages.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable
import app.talmezo.AppSettings

/**
 * Layout cho các màn onboarding
 */
sealed class OnboardingLayout(
    open val layoutId: Int,
) : Parcelable {
    /**
     * Defaults to visible, which the screen items keep. The full-screen classes below override it,
     * and no equals or hashCode here looks at it, so equal objects may differ in visibility.
     */
    open val isVisible = true
    /**
     * Regular screens. Each concrete class is final, so the `is` check in equals amounts to an
     * exact class match.
     */
    sealed class LayoutItem(layoutId: Int) : OnboardingLayout(layoutId) {
        class Onboarding1Layout(override val layoutId: Int) : LayoutItem(layoutId) {
            companion object CREATOR : Parcelable.Creator<Onboarding1Layout> {
                override fun createFromParcel(parcel: Parcel): Onboarding1Layout {
                    return Onboarding1Layout(
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<Onboarding1Layout?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * An Onboarding2Layout with the same id is not equal to this one, even though both
             * parcel as the same single int.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Onboarding1Layout) return false
                return layoutId == other.layoutId
            }

            override fun hashCode(): Int {
                return layoutId.hashCode()
            }

            /**
             * The label drops the Layout suffix of the class name.
             */
            override fun toString(): String {
                return "Onboarding1(layoutId=$layoutId)"
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The only field written, matching the single readInt in CREATOR.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(layoutId)
            }
        }

        /**
         * Same structure as Onboarding1Layout; only the class checked in equals and the toString
         * label differ.
         */
        class Onboarding2Layout(override val layoutId: Int) : LayoutItem(layoutId) {
            companion object CREATOR : Parcelable.Creator<Onboarding2Layout> {
                override fun createFromParcel(parcel: Parcel): Onboarding2Layout {
                    return Onboarding2Layout(
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<Onboarding2Layout?> {
                    return arrayOfNulls(size)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Onboarding2Layout) return false
                return layoutId == other.layoutId
            }

            override fun hashCode(): Int {
                return layoutId.hashCode()
            }

            override fun toString(): String {
                return "Onboarding2(layoutId=$layoutId)"
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(layoutId)
            }
        }

        /**
         * Same structure as Onboarding1Layout, for the third screen.
         */
        class Onboarding3Layout(override val layoutId: Int) : LayoutItem(layoutId) {
            companion object CREATOR : Parcelable.Creator<Onboarding3Layout> {
                override fun createFromParcel(parcel: Parcel): Onboarding3Layout {
                    return Onboarding3Layout(
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<Onboarding3Layout?> {
                    return arrayOfNulls(size)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Onboarding3Layout) return false
                return layoutId == other.layoutId
            }

            override fun hashCode(): Int {
                return layoutId.hashCode()
            }

            override fun toString(): String {
                return "Onboarding3(layoutId=$layoutId)"
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(layoutId)
            }
        }

        /**
         * Screen item that adds a SingleVariant to the id. Both fields take part in equals,
         * hashCode and the parcel.
         */
        class SingleLayout(
            override val layoutId: Int,
            val identifier: SingleVariant,
        ) : LayoutItem(layoutId) {
            companion object CREATOR : Parcelable.Creator<SingleLayout> {
                override fun createFromParcel(parcel: Parcel): SingleLayout {
                    // Reads the id first, then lets SingleVariant's own CREATOR consume the bytes
                    // that follow, in the order writeToParcel wrote them.
                    return SingleLayout(
                        parcel.readInt(),
                        SingleVariant.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<SingleLayout?> {
                    return arrayOfNulls(size)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SingleLayout) return false
                if (layoutId != other.layoutId) return false
                return identifier == other.identifier
            }

            /**
             * Combines both hashes with multiplier 31 in Int arithmetic, which wraps silently on
             * overflow. For layoutId 7 and an identifier hash of 3 the result is 7 * 31 + 3 = 220.
             */
            override fun hashCode(): Int {
                return layoutId.hashCode() * 31 + identifier.hashCode()
            }

            override fun toString(): String {
                return "OnboardingSingle(layoutId=$layoutId, identifier=$identifier)"
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(layoutId)
                // The variant writes itself directly, not through writeParcelable, so no class
                // name precedes it. That is why createFromParcel calls SingleVariant.CREATOR
                // instead of readParcelable.
                identifier.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Full-screen pages, whose visibility comes from settings instead of the constant true.
     */
    sealed class FullScreenLayout(layoutId: Int) : OnboardingLayout(layoutId) {
        class FullScreen1Layout(override val layoutId: Int) : FullScreenLayout(layoutId) {
            companion object CREATOR : Parcelable.Creator<FullScreen1Layout> {
                override fun createFromParcel(parcel: Parcel): FullScreen1Layout {
                    return FullScreen1Layout(
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<FullScreen1Layout?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Recomputed from AppSettings.current() on every read, so the result can change during
             * the object's life while its equality stays fixed by layoutId.
             */
            override val isVisible: Boolean
                get() = AppSettings.current().isFullScreen1Enabled()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FullScreen1Layout) return false
                return layoutId == other.layoutId
            }

            override fun hashCode(): Int {
                return layoutId.hashCode()
            }

            override fun toString(): String {
                // This label is the same string as the analyticsName of the OnboardingFullScreen1
                // ad.
                return "OnboardingFullScreen1(layoutId=$layoutId)"
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(layoutId)
            }
        }

        /**
         * Mirrors FullScreen1Layout, reading the second full-screen flag.
         */
        class FullScreen2Layout(override val layoutId: Int) : FullScreenLayout(layoutId) {
            companion object CREATOR : Parcelable.Creator<FullScreen2Layout> {
                override fun createFromParcel(parcel: Parcel): FullScreen2Layout {
                    return FullScreen2Layout(
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<FullScreen2Layout?> {
                    return arrayOfNulls(size)
                }
            }

            override val isVisible: Boolean
                get() = AppSettings.current().isFullScreen2Enabled()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FullScreen2Layout) return false
                return layoutId == other.layoutId
            }

            override fun hashCode(): Int {
                return layoutId.hashCode()
            }

            override fun toString(): String {
                return "OnboardingFullScreen2(layoutId=$layoutId)"
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Only layoutId is parcelled. isVisible is never written, so an unparcelled copy reads
             * it fresh from settings.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(layoutId)
            }
        }
    }
}
