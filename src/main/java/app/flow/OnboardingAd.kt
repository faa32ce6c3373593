/*
 * Describes the native ads for the onboarding screens as a sealed family whose instances can pass
 * through an Android Parcel. Each subclass pairs a NativeAdSettings with an optional layout id and
 * an AdVisibility. Its enable, auto-load and analytics values come from getters, and the first two
 * call AppSettings.current() again on every access instead of storing a value. The three numbered
 * screens parcel the settings, a presence flag for the layout id, the id when present and the
 * visibility name, and their CREATOR reads them back in that order. The two full-screen variants
 * parcel only the settings and keep the base defaults of null layout id and INVISIBLE.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable
import ad.preload2.NativeAdSettings
import app.talmezo.AppSettings
import app.reload.AdVisibility

/**
 * Cấu hình quảng cáo native cho các màn onboarding
 */
sealed class OnboardingAd(
    override val nativeConfig: NativeAdSettings,
    open val layoutId: Int? = null,
    open val adVisibility: AdVisibility = AdVisibility.INVISIBLE,
) : AdConfig, Parcelable {
    /**
     * Ad for the first onboarding screen. The class is open, but CREATOR always calls this
     * constructor, so a parcelled instance of a subclass comes back as a plain Onboarding1 without
     * its overrides.
     */
    open class Onboarding1(
        override val nativeConfig: NativeAdSettings,
        override val layoutId: Int? = null,
        override val adVisibility: AdVisibility = AdVisibility.INVISIBLE,
    ) : OnboardingAd(nativeConfig, layoutId, adVisibility) {
        /**
         * Nothing is cached here: each read calls AppSettings.current() again. It is final, while
         * isRemoteAutoLoad below stays open for subclasses to replace.
         */
        final override val isRemoteEnabled: Boolean
            get() = AppSettings.current().isOnboarding1AdEnabled()
        override val isRemoteAutoLoad: Boolean
            get() = AppSettings.current().isOnboarding1Enabled()
        final override val analyticsName: String
            get() = "Onboarding1"

        companion object CREATOR : Parcelable.Creator<Onboarding1> {
            override fun createFromParcel(parcel: Parcel): Onboarding1 {
                // Arguments are evaluated left to right, and the layout id read relies on that.
                // The first readInt takes the flag, and only a nonzero flag triggers a second
                // readInt for the id. With layoutId 12 the parcel holds settings, 1, 12, name;
                // with null it holds settings, 0, name, so readString lands on the name either
                // way. A null settings object or name throws NullPointerException through the !!
                // operators.
                return Onboarding1(
                    parcel.readParcelable<NativeAdSettings>(Onboarding1::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    AdVisibility.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Onboarding1?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero reports that the written contents carry no file-descriptor marker.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel fields carry no names, so this write order must match createFromParcel exactly; a
         * new field has to be added at the same position in both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(nativeConfig, flags)
            // Cờ 0/1 cho biết có layoutId hay không
            val id = layoutId
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            // Written as the constant's name for AdVisibility.valueOf to read back, so renaming a
            // constant makes a previously written name fail there.
            parcel.writeString(adVisibility.name)
        }
    }

    /**
     * Uses the same parcel layout and flag handling as Onboarding1; only the AppSettings getters
     * and the analytics label differ.
     */
    open class Onboarding2(
        override val nativeConfig: NativeAdSettings,
        override val layoutId: Int? = null,
        override val adVisibility: AdVisibility = AdVisibility.INVISIBLE,
    ) : OnboardingAd(nativeConfig, layoutId, adVisibility) {
        final override val isRemoteEnabled: Boolean
            get() = AppSettings.current().isOnboarding2AdEnabled()
        override val isRemoteAutoLoad: Boolean
            get() = AppSettings.current().isOnboarding2Enabled()
        final override val analyticsName: String
            get() = "Onboarding2"

        companion object CREATOR : Parcelable.Creator<Onboarding2> {
            override fun createFromParcel(parcel: Parcel): Onboarding2 {
                return Onboarding2(
                    parcel.readParcelable<NativeAdSettings>(Onboarding2::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    AdVisibility.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Onboarding2?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(nativeConfig, flags)
            val id = layoutId
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(adVisibility.name)
        }
    }

    /**
     * Uses the same parcel layout as Onboarding1, reading the third screen's settings flags.
     */
    open class Onboarding3(
        override val nativeConfig: NativeAdSettings,
        override val layoutId: Int? = null,
        override val adVisibility: AdVisibility = AdVisibility.INVISIBLE,
    ) : OnboardingAd(nativeConfig, layoutId, adVisibility) {
        final override val isRemoteEnabled: Boolean
            get() = AppSettings.current().isOnboarding3AdEnabled()
        override val isRemoteAutoLoad: Boolean
            get() = AppSettings.current().isOnboarding3Enabled()
        final override val analyticsName: String
            get() = "Onboarding3"

        companion object CREATOR : Parcelable.Creator<Onboarding3> {
            override fun createFromParcel(parcel: Parcel): Onboarding3 {
                return Onboarding3(
                    parcel.readParcelable<NativeAdSettings>(Onboarding3::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    AdVisibility.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Onboarding3?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(nativeConfig, flags)
            val id = layoutId
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(adVisibility.name)
        }
    }

    /**
     * Full-screen ad built from the settings alone. layoutId and adVisibility keep the base
     * defaults of null and INVISIBLE, and because they are never parcelled, every unparcelled copy
     * has those defaults too.
     */
    open class OnboardingFullScreen1(override val nativeConfig: NativeAdSettings) :
        OnboardingAd(nativeConfig) {
        final override val isRemoteEnabled: Boolean
            get() = AppSettings.current().isFullScreen1AdEnabled()
        override val isRemoteAutoLoad: Boolean
            get() = AppSettings.current().isFullScreen1Enabled()
        final override val analyticsName: String
            get() = "OnboardingFullScreen1"

        companion object CREATOR : Parcelable.Creator<OnboardingFullScreen1> {
            override fun createFromParcel(parcel: Parcel): OnboardingFullScreen1 {
                // Reads exactly the single value that writeToParcel writes.
                return OnboardingFullScreen1(parcel.readParcelable<NativeAdSettings>(OnboardingFullScreen1::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<OnboardingFullScreen1?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(nativeConfig, flags)
        }
    }

    /**
     * Mirrors OnboardingFullScreen1, with the second full-screen flags and label.
     */
    open class OnboardingFullScreen2(override val nativeConfig: NativeAdSettings) :
        OnboardingAd(nativeConfig) {
        final override val isRemoteEnabled: Boolean
            get() = AppSettings.current().isFullScreen2AdEnabled()
        override val isRemoteAutoLoad: Boolean
            get() = AppSettings.current().isFullScreen2Enabled()
        final override val analyticsName: String
            get() = "OnboardingFullScreen2"

        companion object CREATOR : Parcelable.Creator<OnboardingFullScreen2> {
            override fun createFromParcel(parcel: Parcel): OnboardingFullScreen2 {
                return OnboardingFullScreen2(parcel.readParcelable<NativeAdSettings>(OnboardingFullScreen2::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<OnboardingFullScreen2?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(nativeConfig, flags)
        }
    }
}
