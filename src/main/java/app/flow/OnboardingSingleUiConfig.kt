/*
 * Describes a single-style onboarding screen: a root layout id, whether fullscreen is allowed, and
 * its list of pages, all flattened into a Parcel. Pages are written inline through their own
 * writeToParcel with no class tag, so reading must go straight through
 * LayoutItem.SingleLayout.CREATOR, not readParcelable.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable
import app.flow.OnboardingLayout.LayoutItem
import androidx.annotation.LayoutRes

data class OnboardingSingleUiConfig(
    @LayoutRes override val layoutId: Int,
    override val canShowFullScreen: Boolean,
    val listOnboardingPage: List<LayoutItem.SingleLayout>
) : OnboardingUiConfig {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingSingleUiConfig> =
            OnboardingSingleUiConfigCreator()
    }

    class OnboardingSingleUiConfigCreator : Parcelable.Creator<OnboardingSingleUiConfig> {
        override fun createFromParcel(parcel: Parcel): OnboardingSingleUiConfig {
            val layoutId = parcel.readInt()
            // The flag travels as an int, 1 for true and 0 for false. Any nonzero value reads back
            // as true.
            val canShowFullscreen = parcel.readInt() != 0
            // This is the page count written before the pages, and 0 yields an empty page list.
            val size = parcel.readInt()
            val mutableListOf = mutableListOf<LayoutItem.SingleLayout>()
            for (i in 0 until size) {
                val singleLayout = LayoutItem.SingleLayout.CREATOR.createFromParcel(parcel)
                mutableListOf.add(singleLayout)

            }
            return OnboardingSingleUiConfig(layoutId, canShowFullscreen, mutableListOf)
        }

        override fun newArray(size: Int): Array<OnboardingSingleUiConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(layoutId)
        dest.writeInt(if (canShowFullScreen) 1 else 0)
        dest.writeInt(listOnboardingPage.size)
        listOnboardingPage.forEach { it.writeToParcel(dest, flags) }
    }
}
