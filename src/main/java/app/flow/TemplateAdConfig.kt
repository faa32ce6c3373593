/*
 * Bundles the language and onboarding ad configs for a Parcel. The language part is written inline
 * without a class tag and read back through LanguageAdConfig.CREATOR. The onboarding part goes
 * through writeParcelable with its class tag, so either OnboardingAdConfig implementation can be
 * restored.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable

data class TemplateAdConfig(
    val languageAdConfig: LanguageAdConfig,
    val onboardingAdConfig: OnboardingAdConfig,
) : Parcelable {
    class TemplateAdConfigCreator : Parcelable.Creator<TemplateAdConfig> {
        override fun createFromParcel(parcel: Parcel) =
            TemplateAdConfig(
                languageAdConfig = LanguageAdConfig.CREATOR.createFromParcel(parcel),
                onboardingAdConfig = parcel.readParcelable(TemplateAdConfig::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<TemplateAdConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateAdConfig> = TemplateAdConfigCreator()
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "FOTemplateAdConfig(languageAdConfig=$languageAdConfig, onboardingAdConfig=$onboardingAdConfig)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        languageAdConfig.writeToParcel(dest,flags)
        dest.writeParcelable(onboardingAdConfig, flags)
    }
}
