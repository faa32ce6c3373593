/*
 * Enumerates banner sizes; adaptiveSize always returns ADAPTIVE.
 */
package ads.banner

enum class BannerSize {
    ADAPTIVE, LARGE_BANNER, MEDIUM_RECTANGLE, FULL_BANNER, LEADERBOARD;

    companion object {
        val adaptiveSize: BannerSize
            get() = ADAPTIVE
    }
}
