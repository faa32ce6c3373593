/*
 * Copies the fullscreen native ad from the provider into adState, but only when the load state is
 * Ready; otherwise, or when no ad is available, adState keeps its current value.
 */
package com.welrozo.melbenex.ui.activity

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ads.nativeui.NativeAdWrapper
import adstate.AdState
import ads3.AdsProvider

internal fun loadNativeAdCoroutine(
    context: Context,
    loadState: State<AdState?>,
    adState: MutableState<NativeAdWrapper?>
) {
    val readyState = AdState.Ready
    if (loadState.value != readyState) {
        return
    }
    
    val manager = AdsProvider.fullscreenNative()
    // The context must be an Activity, or this cast throws.
    val adUnit = manager.getAdUnit(context as Activity)
    val nativeAd = adUnit?.getAd()?.nativeAd
    
    if (nativeAd != null) {
        adState.value = NativeAdWrapper(nativeAd, AdsProvider.fullscreenNative().nativeAdOptions())
    }
}
