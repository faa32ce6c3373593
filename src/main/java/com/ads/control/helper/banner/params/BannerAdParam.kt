/*
 * IAdsParam variants for banners: a Request singleton, Ready carrying an AdView, and Clickable
 * carrying a Long.
 */
package com.ads.control.helper.banner.params

import com.ads.control.helper.params.IAdsParam
import com.google.android.gms.ads.AdView

sealed class BannerAdParam : IAdsParam {
    object Request : BannerAdParam()
    {
        @JvmStatic
        fun create() = Request
    }
    data class Ready(val bannerAds: AdView) : BannerAdParam()
    /**
     * Nothing here fixes the unit of this Long or checks its range.
     */
    data class Clickable(val minimumTimeKeepAdsDisplay : Long) : BannerAdParam()
}
