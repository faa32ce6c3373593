/*
 * Two IAdsParam variants for native ads: the stateless Request singleton, and Ready, which wraps a
 * given ApNativeAd.
 */
package com.ads.control.helper.adnative.params

import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.helper.params.IAdsParam

sealed class NativeAdParam : IAdsParam {
    object Request : NativeAdParam()
    {
        /**
         * Lets Java callers write Request.create() instead of Request.INSTANCE; it returns the
         * same object.
         */
        @JvmStatic
        fun create() = Request
    }
    data class Ready(val nativeAd: ApNativeAd) : NativeAdParam()
}
