/*
 * Bundles the language screen UI config and an onboarding UI config for a Parcel. The language
 * part is written inline and read back through LanguageUiConfig.CREATOR, and the onboarding part
 * is written with its class tag so its concrete OnboardingUiConfig type can be restored.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable

data class TemplateUiConfig(
    val languageUiConfig: LanguageUiConfig,
    val onboardingUiConfig: OnboardingUiConfig,
) : Parcelable {
    class TemplateUiConfigCreator : Parcelable.Creator<TemplateUiConfig> {
        override fun createFromParcel(parcel: Parcel) =
            TemplateUiConfig(
                languageUiConfig = LanguageUiConfig.CREATOR.createFromParcel(parcel),
                onboardingUiConfig = parcel.readParcelable(TemplateUiConfig::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<TemplateUiConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateUiConfig> = TemplateUiConfigCreator()
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "FOTemplateUiConfig(languageUiConfig=$languageUiConfig, onboardingUiConfig=$onboardingUiConfig)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing inline stores no type tag, which is why createFromParcel calls
        // LanguageUiConfig.CREATOR directly. Switching this line to writeParcelable would need a
        // matching readParcelable.
        languageUiConfig.writeToParcel(dest,flags)
        dest.writeParcelable(onboardingUiConfig, flags)
    }
}
