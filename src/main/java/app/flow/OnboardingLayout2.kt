package app.flow

import android.os.Parcel
import android.os.Parcelable

data class OnboardingLayout2(
    override val layoutId: Int,
    override val canShowFullScreen: Boolean,
    val onboarding1: OnboardingLayout.OnboardingPages.OnboardingPageOne,
    val onboarding2: OnboardingLayout.OnboardingPages.OnboardingPageTwo,
    val onboarding3: OnboardingLayout.OnboardingPages.OnboardingPageThree,
    val onboardingFullscreen1: OnboardingLayout.OnboardingFullscreenPages.OnboardingFullscreenPageOne,
    val onboardingFullscreen2: OnboardingLayout.OnboardingFullscreenPages.OnboardingFullscreenPageTwo,
) : OnboardingUiConfig, Parcelable {

    /**
     * Write order must match the read order in createFromParcel: layoutId, the flag, three pages,
     * then two fullscreen pages. Reordering either side misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layoutId)
        // The flag is stored as 1 or 0. Reading treats any non-zero int as true.
        parcel.writeInt(if (canShowFullScreen) 1 else 0)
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
        return "OnboardingUiConfig(layoutId=$layoutId, canShowFullScreen=$canShowFullScreen, " +
            "onboarding1=$onboarding1, onboarding2=$onboarding2, onboarding3=$onboarding3, " +
            "onboardingFullscreen1=$onboardingFullscreen1, onboardingFullscreen2=$onboardingFullscreen2)"
    }

    /**
     * Each page is read inline through its own CREATOR, with no class tag or null marker. So none
     * of the page fields can be null.
     */
    companion object CREATOR : Parcelable.Creator<OnboardingLayout2> {
        override fun createFromParcel(parcel: Parcel): OnboardingLayout2 {
            return OnboardingLayout2(
                parcel.readInt(),
                parcel.readInt() != 0,
                OnboardingLayout.OnboardingPages.OnboardingPageOne.CREATOR.createFromParcel(parcel),
                OnboardingLayout.OnboardingPages.OnboardingPageTwo.CREATOR.createFromParcel(parcel),
                OnboardingLayout.OnboardingPages.OnboardingPageThree.CREATOR.createFromParcel(parcel),
                OnboardingLayout.OnboardingFullscreenPages.OnboardingFullscreenPageOne.CREATOR.createFromParcel(parcel),
                OnboardingLayout.OnboardingFullscreenPages.OnboardingFullscreenPageTwo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OnboardingLayout2?> {
            return arrayOfNulls(size)
        }
    }
}
