/*
 * The single-slot form of OnboardingAdConfig: it holds only onboarding1 and parcels it as one
 * nested Parcelable.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable
import app.flow.OnboardingAd.Onboarding1

data class OnboardingSingleAdConfig(
    override val onboarding1: Onboarding1
) : OnboardingAdConfig {
    class OnboardingSingleAdConfigCreator : Parcelable.Creator<OnboardingSingleAdConfig> {
        /**
         * Throws through !! if the parcel holds null for the slot, since the field cannot be null.
         */
        override fun createFromParcel(parcel: Parcel) =
            OnboardingSingleAdConfig(onboarding1 = parcel.readParcelable(OnboardingSingleAdConfig::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<OnboardingSingleAdConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingSingleAdConfig> = OnboardingSingleAdConfigCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The expression body returns writeParcelable's Unit, which fits the override.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(onboarding1, flags)
}
