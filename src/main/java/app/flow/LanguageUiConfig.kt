/*
 * Packs a language screen's two layout ids, its list of entries and two optional badges into a
 * Parcel, then restores them in the same field order. The list is written as a count followed by
 * each element with its own class tag, so elements of different Parcelable types can share one
 * list.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes

data class LanguageUiConfig(
    @LayoutRes val layoutId: Int,
    @LayoutRes val itemLayoutId: Int,
    val listLanguage: List<Parcelable>,
    val languageSelected: LanguageBadge?,
    val languageToolTip: LanguageBadge?
) : Parcelable {

    class LanguageUiConfigCreator : Parcelable.Creator<LanguageUiConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LanguageUiConfig {
            val layoutId = parcel.readInt()
            val itemLayoutId = parcel.readInt()
            // This is the count stored by writeToParcel and it bounds the loop below. For example,
            // 3 gives reads for indices 0, 1 and 2, and 0 gives an empty list.
            val size = parcel.readInt()
            val list = mutableListOf<Parcelable?>()
            for (i in 0 until size) {
                val badge =
                    parcel.readParcelable<Parcelable>(LanguageUiConfig::class.java.classLoader)
                list.add(badge)
            }
            val selected =
                parcel.readParcelable<LanguageBadge>(LanguageUiConfig::class.java.classLoader)
            val languageToolTip =
                parcel.readParcelable<LanguageBadge>(LanguageUiConfig::class.java.classLoader)
            return LanguageUiConfig(layoutId, itemLayoutId, list as List<Parcelable>, selected, languageToolTip)
        }

        override fun newArray(size: Int): Array<LanguageUiConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageUiConfig> = LanguageUiConfigCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(layoutId)
        dest.writeInt(itemLayoutId)
        // The size must come before the elements so the reader knows where the list ends and the
        // two badges begin.
        dest.writeInt(listLanguage.size)
        listLanguage.forEach { dest.writeParcelable(it, flags) }
        dest.writeParcelable(languageSelected, flags)
        dest.writeParcelable(languageToolTip, flags)
    }
}
