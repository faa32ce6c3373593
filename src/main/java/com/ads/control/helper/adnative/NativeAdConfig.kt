/*
 * Groups the native ad settings: IAdsConfig's id and two flags, plus an extra layoutId integer.
 */
package com.ads.control.helper.adnative

import com.ads.control.helper.IAdsConfig

internal class NativeAdConfig(
    override val idAds: String,
    override val canShowAds: Boolean,
    override val canReloadAds: Boolean,
    val layoutId: Int,
) : IAdsConfig
