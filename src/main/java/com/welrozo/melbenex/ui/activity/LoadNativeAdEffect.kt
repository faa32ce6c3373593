/*
 * Loads the onboarding full-screen native ad once its state is Ready, and publishes it wrapped
 * into the given mutable state.
 */
package com.welrozo.melbenex.ui.activity

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import adstate.AdState
import ads.nativeui.NativeAdWrapper
import ads3.AdsProvider

suspend fun loadNativeAdEffect(
    context: Context,
    adState: androidx.compose.runtime.State<AdState>,
    adStateD: MutableState<NativeAdWrapper?>
) {
    val currentAdState = adState.value
    if (currentAdState != AdState.Ready) return
    val adsProvider = AdsProvider
    val nativeFs = adsProvider.nativeOnboardFullscr
    // The context must be an Activity; any other context makes this cast throw.
    val adUnit = nativeFs.loadAd(context as Activity)
    val adContent = adUnit?.getContent()
    val nativeAd = adContent?.nativeAd
    // With no native ad the target state keeps its previous value.
    nativeAd?.let {
        val nativeAdWrapper = NativeAdWrapper(
            nativeAd = it,
            isMetaLayout = adsProvider.nativeOnboardFullscr.isMetaLayout
        )
        adStateD.value = nativeAdWrapper
    }
}
