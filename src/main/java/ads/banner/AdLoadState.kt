/*
 * Lists the states a banner load can pass through; only Loaded carries its result.
 */
package ads.banner

internal sealed class AdLoadState {
    object Empty : AdLoadState()
    object Idle : AdLoadState()
    object Loading : AdLoadState()
    data class Loaded(val result: BannerLoadResult.LoadedBanner) : AdLoadState()
    object Destroyed : AdLoadState()
}
