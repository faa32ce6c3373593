package preload

/**
 * Holds the configuration options for preloading banner ads.
 *
 * @property preloadAfterShow Indicates whether the next ad should be preloaded after the current
 *                            ad has been shown.
 * @property preloadBuffer The size of the ad buffer to maintain for preloading.
 */
data class BannerAdPreloadClientOption(
    val preloadAfterShow: Boolean = false,
    val preloadBuffer: Int = 1,
    val preloadOnResume: Boolean = true,
) {
    /**
     * This empty companion exists so that extension members can be declared on
     * BannerAdPreloadClientOption.Companion.
     */
    companion object
}
