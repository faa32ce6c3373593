/*
 * Exposes the media native-ad binding's inflate call through a plain object method.
 */
package com.welrozo.melbenex.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.NativeAdMediaBinding2 as NativeAdsWithMediaBinding

object NativeAdsWithMediaInflater {
    /**
     * JvmStatic lets Java call this as a static method; the arguments pass straight through to the
     * binding's inflate.
     */
    @JvmStatic
    fun inflateBinding(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean) =
        NativeAdsWithMediaBinding.inflate(p0, p1, p2)
}
