/*
 * A sealed hierarchy of native ad states, so a `when` over it must cover all five cases. Only
 * Loaded carries data, the ApNativeAd.
 */
package com.ads.control.helper.adnative.params

import com.ads.control.ads.wrapper.ApNativeAd

internal sealed class AdNativeState {
    object None : AdNativeState()
    data class Loaded(val adNative: ApNativeAd): AdNativeState()
    object Fail : AdNativeState()
    object Loading : AdNativeState()
    object Cancel : AdNativeState()
}
