package com.welrozo.melbenex.ui.activity

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import ads3.AdsProvider
import adstate.AdState
import ads.nativeui.NativeAdWrapper
import admodel.NativeAd2

suspend fun loadNativeAdTask(
    context: Context,
    state: AdState,
    ad: MutableState<NativeAdWrapper?>
) {
    // Any state other than Ready leaves ad unchanged.
    if (state == AdState.Ready) {
        // The cast throws if context is not an Activity; a null result from getAdUnit leaves ad
        // unchanged.
        val adProvider = AdsProvider
        (adProvider.nativeFullScr1.getAdUnit(
            (context as Activity)
        )?.getAd() as NativeAd2?)?.nativeAd?.let {
            ad.value = NativeAdWrapper(
                it,
                adProvider.nativeFullScr1.adConfig()
            )
        }
    }
}
