/*
 * Holds the banner ad's IAdsConfig values. As a data class, two configs are equal when all three
 * fields match.
 */
package com.ads.control.helper.banner

import com.ads.control.helper.IAdsConfig

internal data class BannerAdConfig(
    override val idAds: String,
    override val canShowAds: Boolean,
    override val canReloadAds : Boolean
) : IAdsConfig
