/*
 * Loads and displays banner ads through a small abstract contract. Callers start a load with
 * requestAd or the suspending loadAd. requestAd fails at once when the app is marked purchased,
 * and otherwise hands off to the subclass's performLoad, which reports back through a
 * BannerCallback. A loaded result is then passed to showBanner. showBanner rebuilds the caller's
 * container around the ad view and adds optional divider views, whose bottom placement depends on
 * the container's layout type.
 */
package app.ads.banner2

import adcore.AdCallback
import adcore.safeResume
import adconfig.AdConfigManager
import aderror.AdError2
import adres.R
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ads.banner.BannerDivider
import ads.banner.BannerLoadResult
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BannerAdAdapter {
    data class AdViewPopulateConfig(
        val bannerViewGroup: ViewGroup,
        @ColorInt val backgroundColor: Int,
        val bannerDivider: BannerDivider
    )

    interface AdRequest2 {
        val adUnitId: String
    }

    interface BannerCallback {
        fun onLoaded(result: BannerLoadResult.LoadedBanner)
        fun onFailed(result: BannerLoadResult.FailedToLoad)
    }

    /**
     * Entry point for every load. The purchased check runs here, so subclasses never see a request
     * while ads are turned off by a purchase.
     */
    fun requestAd(
        request: AdRequest2,
        callback: BannerCallback,
        adCallback: AdCallback?
    ) {
        if (AdConfigManager.getInstance().isPurchased()) {
            // The failure is built and delivered synchronously on the caller's thread, with code
            // 1999 and the request's ad unit id.
            val rs = AdError2(LoadAdError(1999, "App isPurchased", "", null, null))
            val failedResult = BannerLoadResult.FailedToLoad(rs, request.adUnitId)
            callback.onFailed(failedResult)
        } else {
            performLoad(request, callback, adCallback)
        }
    }

    /**
     * Implemented per ad network. It gets the same callback and adCallback and reports its outcome
     * through onLoaded or onFailed on the callback.
     */
    protected abstract fun performLoad(
        request: AdRequest2,
        callback: BannerCallback,
        adCallback: AdCallback?
    )

    /**
     * The rebuild runs in order: clear the group, add a placeholder that holds its height, move
     * the ad view in and set its margins, add the dividers, then remove the placeholder.
     */
    open fun showBanner(
        populateConfig: AdViewPopulateConfig,
        loadResult: BannerLoadResult.LoadedBanner
    ) {
        try {
            val bannerAdView = loadResult.bannerAd.view

            val adBannerGroup = populateConfig.bannerViewGroup
            // Returning here stops a second call with the same loaded ad from clearing and
            // rebuilding the container.
            if (adBannerGroup.indexOfChild(bannerAdView) != -1) {
                Log.d(TAG, "bannerContentView has contains adView")
                return
            }

            adBannerGroup.setBackgroundColor(populateConfig.backgroundColor)

            val contentView = View(adBannerGroup.context)
            val contentHeight = adBannerGroup.height
            val bannerDividerHeight =
                if (populateConfig.bannerDivider == BannerDivider.NONCE) 0 else adBannerGroup
                    .context
                    .resources
                    .getDimensionPixelOffset(R.dimen.banner_divider_height)

            adBannerGroup.removeAllViews()
            // The three-int addView overload takes width and height, so the placeholder is 0 wide
            // and as tall as the group was before the rebuild (0 if it has not been laid out yet).
            adBannerGroup.addView(contentView, 0, contentHeight)
            val parentAdView = bannerAdView.parent as? ViewGroup
            // A view can have only one parent, so an ad view shown elsewhere must be detached
            // first or addView throws IllegalStateException.
            parentAdView?.removeView(bannerAdView)
            adBannerGroup.addView(
                bannerAdView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // This cast assumes the group creates margin params; gravity is set only for a
            // FrameLayout group.
            val params = bannerAdView.layoutParams as ViewGroup.MarginLayoutParams
            // Any divider other than NONCE, BOTTOM included, pushes the ad down by the divider
            // height. With NONCE the height is 0, so the margin disappears.
            params.setMargins(0, bannerDividerHeight, 0, 0)
            (params as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // Reassigning the params makes the view apply the changed margin and gravity.
            bannerAdView.layoutParams = params

            if (populateConfig.bannerDivider == BannerDivider.TOP || populateConfig.bannerDivider == BannerDivider.BOTH) {
                val topDivider = View(adBannerGroup.context)
                topDivider.setBackgroundColor(0xFFE1E1E1.toInt())
                // The top divider gets only a size and no positioning rules, so the group's
                // default placement decides where it lands.
                adBannerGroup.addView(
                    topDivider,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    bannerDividerHeight
                )
            }

            if (populateConfig.bannerDivider == BannerDivider.BOTTOM || populateConfig.bannerDivider == BannerDivider.BOTH) {
                val bottomDivider = View(adBannerGroup.context)
                bottomDivider.setBackgroundColor(0xFFE1E1E1.toInt())
                // Bottom placement needs params specific to the layout type, so it is handed to
                // addBottomDivider.
                addBottomDivider(bottomDivider, bannerDividerHeight, adBannerGroup)
            }

            adBannerGroup.removeView(contentView)

        } catch (e: Exception) {
            // Any exception during the rebuild is logged and swallowed, so a failed show leaves
            // the children added so far in place.
            e.printStackTrace()
            Log.e(TAG, "Show banner error : $e")
        }
    }

    /**
     * Picks layout params that pin the divider to the bottom for three container types. For
     * ConstraintLayout the params carry only width and height.
     */
    private fun addBottomDivider(bottomDivider: View, dividerHeight: Int, adBannerGroup: ViewGroup) {
        val layoutParams: ViewGroup.MarginLayoutParams? =
            if (adBannerGroup is FrameLayout) {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dividerHeight
                )
                params.gravity = (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                params
            } else if (adBannerGroup is ConstraintLayout) {
                val params =
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dividerHeight
                    )
                val constraintSet = ConstraintSet()
                constraintSet.connect(
                    bottomDivider.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                params
            } else if (adBannerGroup is RelativeLayout) {
                val params =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dividerHeight
                    )
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params
            } else {
                // Any other container type yields null, and the divider is skipped with only a log
                // line.
                null
            }

        if (layoutParams != null) {
            adBannerGroup.addView(bottomDivider, layoutParams)
            Log.d(TAG, "Add bottom divider")
        } else {
            Log.d(TAG, "Can not bottom divider")
        }
    }

    /**
     * Suspends until the callback fires. On the purchased path onFailed runs before the block
     * returns, and suspendCancellableCoroutine handles that by resuming without suspending.
     */
    suspend fun loadAd(request: AdRequest2, adCallback: AdCallback?) : BannerLoadResult = suspendCancellableCoroutine { cont ->
        requestAd(request, ResultForwarder(cont), adCallback)
    }

    /**
     * Adapts BannerCallback to a continuation. Both outcomes resume it through safeResume, so
     * loadAd returns either a LoadedBanner or a FailedToLoad.
     */
    private class ResultForwarder(private val continuation: CancellableContinuation<BannerLoadResult>) : BannerCallback {
        override fun onLoaded(result: BannerLoadResult.LoadedBanner) {
            safeResume(continuation, result)
        }

        override fun onFailed(result: BannerLoadResult.FailedToLoad) {
            safeResume(continuation, result)
        }
    }

    companion object {
        private const val TAG = "BannerAdAdapter"
    }
}
