/*
 * Describes the native ads for three language screens. Each config holds its native ad settings,
 * an optional layout resource and a visibility, and is passed between activities as a Parcelable.
 * The sealed base maps each screen's enabled flag, ready flag and key onto AdConfig's
 * remote-enabled, auto-load and analytics-name members. Subclasses read their flags from
 * AppSettings on every access, so the values follow the current settings rather than those at
 * construction. All three subclasses write and read one parcel layout: native settings, a presence
 * int, the layout id when present, and the visibility's enum name.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable
import app.reload.AdVisibility
import app.talmezo.AppSettings
import ad.preload2.NativeAdSettings

sealed class NativeScreenConfig(
    private val nativeAdSettings: NativeAdSettings,
    private val layoutId: Int?,
    private val adVisibility: AdVisibility,
) : AdConfig, Parcelable {

    abstract override val nativeConfig: NativeAdSettings

    abstract val layoutRes: Int?

    // The language screens' names for AdConfig's slot flag, high-floor flag and log name.
    abstract val isSettingEnabled: Boolean
    /**
     * Left open for subclasses to override, whereas the enabled flag and key are final in each
     * subclass.
     */
    abstract val isReadyToShow: Boolean
    abstract val languageKey: String
    override val isRemoteEnabled: Boolean get() = isSettingEnabled
    override val isRemoteAutoLoad: Boolean get() = isReadyToShow
    override val analyticsName: String get() = languageKey

    companion object
}

open class NativeLanguage1Config(
    override val nativeConfig: NativeAdSettings,
    override val layoutRes: Int? = null,
    private val adVisibility: AdVisibility = AdVisibility.INVISIBLE,
) : app.flow.NativeScreenConfig(nativeConfig, layoutRes, adVisibility) {

    final override val isSettingEnabled: Boolean
        get() = AppSettings.instance().isNativeLanguage1Enabled
    override val isReadyToShow: Boolean
        get() = AppSettings.instance().isNativeLanguage1Ready
    final override val languageKey: String
        get() = "NativeLanguage1"


    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nativeConfig, flags)

        // presence flag, then the value when it is set
        val id = layoutRes
        // Worked example: a null layout writes a single 0, while layout id 7 writes 1 and then 7.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        // Stored by enum name, so reading needs a constant of the same name to exist.
        dest.writeString(adVisibility.name)
    }

    /**
     * Named CREATOR, the name Android's Parcel looks up to recreate the object. Its reads must
     * follow the write order exactly.
     */
    companion object CREATOR : Parcelable.Creator<NativeLanguage1Config> {
        override fun createFromParcel(parcel: Parcel): NativeLanguage1Config {
            // The first readInt consumes the presence flag, and only a non-zero flag leads to a
            // second readInt for the layout id. Restoring throws if the native settings or the
            // visibility name read back as null. AdVisibility.valueOf throws
            // IllegalArgumentException for an unknown name.
            return NativeLanguage1Config(
                nativeConfig = parcel.readParcelable(
                    NativeLanguage1Config::class.java.classLoader
                )!!,
                layoutRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                adVisibility = AdVisibility.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Entries start as null, as Parcelable.Creator expects for arrays of this type.
         */
        override fun newArray(size: Int): Array<NativeLanguage1Config?> {
            return arrayOfNulls(size)
        }
    }

}

open class NativeLanguage2Config(
    override val nativeConfig: NativeAdSettings,
    override val layoutRes: Int? = null,
    private val adVisibility: AdVisibility = AdVisibility.INVISIBLE,
) : app.flow.NativeScreenConfig(nativeConfig, layoutRes, adVisibility) {

    final override val isSettingEnabled: Boolean
        get() = AppSettings.instance().isNativeLanguage2Enabled
    /**
     * Ready only when both the ready and the allowed settings are true. For example, ready true
     * with allowed false gives false, and so isRemoteAutoLoad is false too.
     */
    override val isReadyToShow: Boolean
        get() = AppSettings.instance().isNativeLanguage2Ready && AppSettings.instance()
            .isNativeLanguage2Allowed

    final override val languageKey: String
        get() = "NativeLanguage2"

    override fun describeContents() = 0

    /**
     * Same layout as NativeLanguage1Config, so a change to any writer needs the matching change in
     * its reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nativeConfig, flags)

        // presence flag, then the value when it is set
        val id = layoutRes
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        dest.writeString(adVisibility.name)
    }

    companion object CREATOR : Parcelable.Creator<NativeLanguage2Config> {
        override fun createFromParcel(parcel: Parcel): NativeLanguage2Config {
            return NativeLanguage2Config(
                nativeConfig = parcel.readParcelable(
                    NativeLanguage2Config::class.java.classLoader
                )!!,
                layoutRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                adVisibility = AdVisibility.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<NativeLanguage2Config?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Unlike the other two configs, the layout and visibility have no defaults and must be passed.
 */
open class NativeLanguage3Config(
    override val nativeConfig: NativeAdSettings,
    override val layoutRes: Int?,
    private val adVisibility: AdVisibility
) : app.flow.NativeScreenConfig(nativeConfig, layoutRes, adVisibility) {

    final override val isSettingEnabled: Boolean
        get() = AppSettings.instance().isNativeLanguage3Enabled
    override val isReadyToShow: Boolean
        get() = AppSettings.instance().isNativeLanguage3Ready
    final override val languageKey: String
        get() = "NativeLanguage3"
    override fun describeContents() = 0

    /**
     * Same parcel layout as the other two configs. The creator below reads it in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nativeConfig, flags)

        // presence flag, then the value when it is set
        val id = layoutRes
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        dest.writeString(adVisibility.name)
    }

    companion object CREATOR : Parcelable.Creator<NativeLanguage3Config> {
        override fun createFromParcel(parcel: Parcel): NativeLanguage3Config {
            return NativeLanguage3Config(
                nativeConfig = parcel.readParcelable(
                    NativeLanguage3Config::class.java.classLoader
                )!!,
                layoutRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                adVisibility = AdVisibility.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<NativeLanguage3Config?> {
            return arrayOfNulls(size)
        }
    }

}
