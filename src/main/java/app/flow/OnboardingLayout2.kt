/*
 * Holds one onboarding UI configuration (a layout id, a full-screen flag, three item layouts and
 * two full-screen layouts) and carries it across Android Parcels by hand. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two must change together. Nested layouts are written inline through their own writeToParcel,
 * without type tags, and read back through each declared type's CREATOR.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable

data class OnboardingLayout2(
    override val layoutId: Int,
    override val canShowFullScreen: Boolean,
    val onboarding1: OnboardingLayout.LayoutItem.Onboarding1Layout,
    val onboarding2: OnboardingLayout.LayoutItem.Onboarding2Layout,
    val onboarding3: OnboardingLayout.LayoutItem.Onboarding3Layout,
    val onboardingFullscreen1: OnboardingLayout.FullScreenLayout.FullScreen1Layout,
    val onboardingFullscreen2: OnboardingLayout.FullScreenLayout.FullScreen2Layout,
) : OnboardingUiConfig, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layoutId)
        // The boolean goes as an int, 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (canShowFullScreen) 1 else 0)
        // No class name is written for the nested layouts, so each one is read back through the
        // CREATOR of its declared type.
        onboarding1.writeToParcel(parcel, flags)
        onboarding2.writeToParcel(parcel, flags)
        onboarding3.writeToParcel(parcel, flags)
        onboardingFullscreen1.writeToParcel(parcel, flags)
        onboardingFullscreen2.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Replaces the data-class toString and prints the name OnboardingUiConfig rather than
        // OnboardingLayout2.
        return "OnboardingUiConfig(layoutId=$layoutId, canShowFullScreen=$canShowFullScreen, " +
            "onboarding1=$onboarding1, onboarding2=$onboarding2, onboarding3=$onboarding3, " +
            "onboardingFullscreen1=$onboardingFullscreen1, onboardingFullscreen2=$onboardingFullscreen2)"
    }

    companion object CREATOR : Parcelable.Creator<OnboardingLayout2> {
        override fun createFromParcel(parcel: Parcel): OnboardingLayout2 {
            return OnboardingLayout2(
                parcel.readInt(),
                parcel.readInt() != 0,
                OnboardingLayout.LayoutItem.Onboarding1Layout.CREATOR.createFromParcel(parcel),
                OnboardingLayout.LayoutItem.Onboarding2Layout.CREATOR.createFromParcel(parcel),
                OnboardingLayout.LayoutItem.Onboarding3Layout.CREATOR.createFromParcel(parcel),
                OnboardingLayout.FullScreenLayout.FullScreen1Layout.CREATOR.createFromParcel(parcel),
                OnboardingLayout.FullScreenLayout.FullScreen2Layout.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OnboardingLayout2?> {
            return arrayOfNulls(size)
        }
    }
}
