/*
 * Builds the two onboarding full-screen native ad settings, each from an AdsProvider group
 * resolved by AdUnitProvider.idOf, the shared full-screen layout, a null third argument and its
 * label.
 */
package adsettings

import ads3.AdsProvider
import com.trustedapp.photo.video.recovery.R
import ad.preload2.NativeAdSettings

/** The onboarding full-screen native ads of the first-open flow: unit, layout (no separate Facebook layout), label. */
object NativeAdSettingsProvider {
    fun fullScreenOBF1Config(): NativeAdSettings =
        NativeAdSettings(AdUnitProvider.idOf(AdsProvider.fullNativeFirst()), R.layout.native_ads_fullscreen, null, "OBF1")

    fun fullScreenOBF2Config(): NativeAdSettings =
        NativeAdSettings(AdUnitProvider.idOf(AdsProvider.fullNativeSecond()), R.layout.native_ads_fullscreen, null, "OBF2")
}
