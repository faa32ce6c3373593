/*
 * The banner counterpart of the native ad states. Here Loaded holds the AdView itself rather than
 * a wrapper type.
 */
package com.ads.control.helper.banner.params

import com.google.android.gms.ads.AdView

internal sealed class AdBannerState {
    object None : AdBannerState()
    data class Loaded(val adBanner: AdView) : AdBannerState()
    object Fail : AdBannerState()
    object Loading : AdBannerState()
    object Cancel : AdBannerState()
}
