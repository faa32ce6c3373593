package utils

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.ads.NativeAdGroup
import app.ads4.loadBannerAd
import kotlinx.coroutines.flow.MutableStateFlow
import app.ads4.showNativeAd as showNativeAdIn

/** Shows [adGroup]'s native ad in [container] (see app.ads4.showNativeAd); activity-first form. */
fun showNativeAd(
    activity: AppCompatActivity,
    adGroup: NativeAdGroup,
    container: FrameLayout?,
    nativeLayoutIdDefault: Int,
    nativeLayoutIdFacebook: Int = 0,
    nativeAdPopulatedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false),
    onAdFailedToLoad: (() -> Unit)? = null,
    preloadNext: Boolean = false,
) = activity.showNativeAdIn(
    adGroup, container, nativeLayoutIdDefault, nativeLayoutIdFacebook, nativeAdPopulatedFlow,
    onAdFailedToLoad ?: {}, preloadNext,
)

/** The same, called on the activity; [stateLiveData] turns true once the ad is shown, [onAdClose] runs when there is none. */
@JvmName("showNativeAdOn")
fun AppCompatActivity.showNativeAd(
    adGroup: NativeAdGroup,
    container: FrameLayout?,
    nativeLayoutIdDefault: Int,
    nativeLayoutIdFacebook: Int = 0,
    stateLiveData: MutableStateFlow<Boolean> = MutableStateFlow(false),
    onAdClose: () -> Unit = {},
    preloadNext: Boolean = false,
) = showNativeAdIn(adGroup, container, nativeLayoutIdDefault, nativeLayoutIdFacebook, stateLiveData, onAdClose, preloadNext)

/** Loads and shows [adGroup]'s native ad; [loadState] turns true once shown, [onAdReady] runs when the slot settles empty. */
fun loadNativeAd(
    activity: AppCompatActivity,
    adGroup: NativeAdGroup,
    container: FrameLayout?,
    nativeLayoutIdDefault: Int,
    nativeLayoutIdFacebook: Int = 0,
    loadState: MutableStateFlow<Boolean> = MutableStateFlow(false),
    onAdReady: () -> Unit = {},
) = activity.showNativeAdIn(adGroup, container, nativeLayoutIdDefault, nativeLayoutIdFacebook, loadState, onAdReady)

/** Shows the banner of [adManager] in [container] (see app.ads4.loadBannerAd). */
fun AppCompatActivity.showBanner(adManager: AdManager, container: FrameLayout?, bannerPopulatedFlow: MutableStateFlow<Boolean>) =
    loadBannerAd(adManager, container, bannerPopulatedFlow)
