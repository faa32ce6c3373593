/*
 * Carries three per-language ad settings across Android parcel boundaries. Each is written as a
 * nested Parcelable with its class tag and read back in the same order through CREATOR. The first
 * two settings are required and the third may be null.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable

data class LanguageAdConfig(
    val language1: NativeLanguage1Config,
    val language2: NativeLanguage2Config,
    val language3: NativeLanguage3Config?
) : Parcelable {
    class LanguageAdConfigCreator : Parcelable.Creator<LanguageAdConfig> {
        /**
         * Reads in the same order writeToParcel writes. The !! on the first two throws if a null
         * was stored for them, while a null third entry passes straight through.
         */
        override fun createFromParcel(parcel: Parcel) =
            LanguageAdConfig(
                language1 = parcel.readParcelable(LanguageAdConfig::class.java.classLoader)!!,
                language2 = parcel.readParcelable(LanguageAdConfig::class.java.classLoader)!!,
                language3 = parcel.readParcelable(LanguageAdConfig::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<LanguageAdConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageAdConfig> = LanguageAdConfigCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(language1, flags)
        dest.writeParcelable(language2, flags)
        dest.writeParcelable(language3, flags)
    }
}
