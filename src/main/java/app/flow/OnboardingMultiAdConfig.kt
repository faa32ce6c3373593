/*
 * Holds five onboarding ad slots, three page slots and two fullscreen slots, and moves them
 * through a Parcel as nested Parcelables in a fixed order. It satisfies OnboardingAdConfig by
 * exposing onboarding1 as the shared slot, while the other four are reachable only on this type.
 * createFromParcel must read the slots in exactly the order writeToParcel writes them, because
 * Parcel fields carry no names.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable
import app.flow.OnboardingAd.Onboarding1
import app.flow.OnboardingAd.Onboarding2
import app.flow.OnboardingAd.Onboarding3
import app.flow.OnboardingAd.OnboardingFullScreen1
import app.flow.OnboardingAd.OnboardingFullScreen2

data class OnboardingMultiAdConfig(
    override val onboarding1: Onboarding1,
    val onboarding2: Onboarding2,
    val onboarding3: Onboarding3,
    val onboardingFullscreen1: OnboardingFullScreen1,
    val onboardingFullscreen2: OnboardingFullScreen2
) : OnboardingAdConfig {
    class OnboardingMultiAdConfigCreator : Parcelable.Creator<OnboardingMultiAdConfig> {
        /**
         * Every slot is non-null, so a null read for any of the five makes !! throw a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            OnboardingMultiAdConfig(
                onboarding1 = parcel.readParcelable(OnboardingMultiAdConfig::class.java.classLoader)!!,
                onboarding2 = parcel.readParcelable(OnboardingMultiAdConfig::class.java.classLoader)!!,
                onboarding3 = parcel.readParcelable(OnboardingMultiAdConfig::class.java.classLoader)!!,
                onboardingFullscreen1 = parcel.readParcelable(OnboardingMultiAdConfig::class.java.classLoader)!!,
                onboardingFullscreen2 = parcel.readParcelable(OnboardingMultiAdConfig::class.java.classLoader)!!,
            )

        override fun newArray(size: Int): Array<OnboardingMultiAdConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingMultiAdConfig> = OnboardingMultiAdConfigCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Replaces the generated data class text so the printed name reads OnboardingAdConfig instead
     * of this class's name. The listed fields follow the constructor order.
     */
    override fun toString(): String =
        "OnboardingAdConfig(onboarding1=$onboarding1, onboarding2=$onboarding2, onboarding3=$onboarding3" +
            ", onboardingFullscreen1=$onboardingFullscreen1, onboardingFullscreen2=$onboardingFullscreen2)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(onboarding1, flags)
        dest.writeParcelable(onboarding2, flags)
        dest.writeParcelable(onboarding3, flags)
        dest.writeParcelable(onboardingFullscreen1, flags)
        dest.writeParcelable(onboardingFullscreen2, flags)
    }
}
