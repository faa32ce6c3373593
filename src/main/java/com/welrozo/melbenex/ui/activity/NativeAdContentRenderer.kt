/*
 * Renders one full-screen native ad page of onboarding: a shimmer placeholder while no ad wrapper
 * exists, otherwise the ad content inside a padded box. The onboarding full-screen slot's ad state
 * is collected as Compose state and, together with the hosting activity found by unwrapping the
 * context, decides whether a close button is overlaid and the ad pushed down to make room. The
 * page index state serves as the refresh key for the ad content, and the close button gets the
 * coroutine scope, pager state and page index.
 */
package com.welrozo.melbenex.ui.activity

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.ui.zIndex
import ads.nativeui.NativeAdContent2
import ads.nativeui.NativeAdWrapper
import ads3.AdsProvider
import adstate.AdState
import app.databinding.NativeAdsFsnShimmerBinding as NativeAdsWithMediaFsnShimmerBinding
import app.databinding.NativeAdFullscreenBinding as NativeAdsFullscreenBinding
import app.ui2.AppCard
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import admodel.NativeAd2

/**
 * Returns true at once when the provider reports an ad shown; otherwise only with a non-null
 * activity, a Ready or Shown state, and a found ad whose mediation adapter class name contains the
 * checked substring. Any null along that chain yields false.
 */
private fun isFacebookAdShown(activity: OnBoardingActivity?, state: AdState): Boolean {
    if (AdsProvider.isShown()) return true
    return if (activity != null && (state == AdState.Ready || state == AdState.Shown)) {
        val ad = AdsProvider.nativeOnboardFullscr.findAd(activity, true)
        (ad?.getAd() as NativeAd2?)?.nativeAd
            ?.responseInfo
            ?.mediationAdapterClassName
            ?.contains("facebook") == true
    } else {
        false
    }
}

@Composable
internal fun NativeAdContentRenderer(
    scope: AnimatedContentScope,
    ad: NativeAdWrapper?,
    pageIndexState: MutableIntState,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    index: Int
) {
    // With no ad, only the shimmer is drawn and the early return skips the state collection and ad
    // layout below.
    if (ad == null) {
        AndroidViewBinding(
            NativeAdsWithMediaFsnShimmerBinding::inflate,
            modifier = Modifier.fillMaxSize().background(Color(0xFFF1F6F6)).navigationBarsPadding()
        )
        return
    }

    val containerModifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF5F5F5))
        .navigationBarsPadding()

    val context = LocalContext.current
    // Null when no OnBoardingActivity is in the wrapper chain, which limits the check to the
    // provider's shown flag.
    val activity = context.findOnBoardingActivity()
    val state = AdsProvider.nativeOnboardFullscr.getAdState()
        .collectAsState().value
    // Recomputed whenever the activity or the ad state changes.
    val isFacebookShown = remember(activity, state) {
        derivedStateOf { isFacebookAdShown(activity, state) }
    }

    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.Center
    ) {
        // Top padding is 76dp while the close card sits at 24dp from the top, so the ad starts
        // below it; otherwise 1dp.
        NativeAdContent2(
            nativeAdWrapper = ad,
            bindingFactory = NativeAdsFullscreenBinding::inflate,
            modifier = Modifier.fillMaxSize().padding(top = if (isFacebookShown.value) 76.dp else 1.dp),
            refreshKey = pageIndexState.intValue,
        )

        // Drawn after the ad content and raised with zIndex 2 so the close card stays on top of
        // the ad.
        if (isFacebookShown.value) {
            AppCard(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 24.dp, end = 16.dp)
                    .zIndex(2f),
                shape = RoundedCornerShape(100.dp),
            ) {
                CloseButtonContent(coroutineScope, pagerState, index)
            }
        }
    }
}

/**
 * Unwraps base contexts until an OnBoardingActivity is found; a context that is neither that
 * activity nor a wrapper gives null.
 */
private tailrec fun Context.findOnBoardingActivity(): OnBoardingActivity? =
    when (this) {
        is OnBoardingActivity -> this
        is ContextWrapper -> baseContext.findOnBoardingActivity()
        else -> null
    }
