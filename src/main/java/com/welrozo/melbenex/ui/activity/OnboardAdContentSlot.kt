/*
 * Draws one onboarding page's ad area: a shimmer layout while no ad is given, otherwise the native
 * ad filling the page. The ad's top padding and a close card at the top end both depend on one
 * derived flag. That flag comes from the provider's load state and the hosting OnBoardingActivity,
 * which is found by unwrapping the composition context. Reading pageIndex makes the slot recompose
 * when the page changes, and its value is passed to the ad content as the refresh key.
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
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.ui.zIndex
import app.databinding.NativeAdFullscreenBinding as NativeAdsFullscreenBinding
import app.databinding.NativeAdsFsnShimmerBinding as NativeAdsWithMediaFsnShimmerBinding
import kotlinx.coroutines.CoroutineScope
import ads.nativeui.NativeAdContent2 as NativeAdContent
import ads.nativeui.NativeAdWrapper
import ads3.AdsProvider
import adstate.AdState
import app.ui2.AppCard

/**
 * pageIndex is read during composition; coroutineScope, pagerState and index are only passed on to
 * the close button content.
 */
class OnboardAdContentSlot(
    private val pageIndex: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) {
    @Composable
    fun renderContent(scope: AnimatedContentScope, ad: NativeAdWrapper?) {
        // A null ad means nothing has loaded yet, so the placeholder layout is inflated in its
        // place.
        if (ad == null) {
            AndroidViewBinding(
                factory = NativeAdsWithMediaFsnShimmerBinding::inflate,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF1F6F6))
                    .navigationBarsPadding()
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF5F5F5))
                    .navigationBarsPadding()
            ) {
                val activity = findOnBoardingActivity(LocalContext.current)
                // collectAsState makes this Box recompose whenever the provider's load state
                // changes, and the new value re-keys the remember below.
                val loadState = AdsProvider.fullscreenNative().loadState().collectAsState().value

                // The remember is keyed on activity and loadState, so the derived value is
                // recomputed whenever either of them changes.
                val shownState = remember(activity, loadState) {
                    derivedStateOf {
                        isFacebookAdShown(activity, loadState)
                    }
                }

                val pageState = pageIndex.value
                // The padding and the close card read the same flag: when it is true the ad starts
                // 76dp down, below the card placed 24dp from the top; when it is false the ad
                // starts 1dp down.
                val topPadding = if (isAdExpanded(shownState)) 76.dp else 1.dp

                NativeAdContent(
                    ad,
                    NativeAdsFullscreenBinding::inflate,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = topPadding),
                    refreshKey = pageState
                )

                if (isAdExpanded(shownState)) {
                    AppCard(
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 24.dp, end = 16.dp)
                            .zIndex(2f),
                        RoundedCornerShape(100.dp)
                    ) {
                        CloseButtonContent(coroutineScope, pagerState, index)
                    }
                }
            }
        }
    }
    
    private fun isAdExpanded(state: State<Boolean>): Boolean {
        return state.value
    }
    
    // The close button is shown whenever the provider flag is set, otherwise only
    // for a ready or shown ad that was served through the Facebook adapter.
    private fun isFacebookAdShown(activity: OnBoardingActivity?, loadState: AdState?): Boolean {
        if (AdsProvider.alwaysShowAdClose()) return true
        
        // A missing activity, a null state or any state other than Ready or Shown yields false
        // before the ad unit is queried.
        if (activity == null || (loadState != AdState.Ready && loadState != AdState.Shown)) {
            return false
        }
        
        val adUnit = AdsProvider.fullscreenNative().getAdUnit(activity, true)
        val loadedAd = adUnit?.getAd()
        val mediationAdapterClassName = loadedAd?.nativeAd?.responseInfo?.mediationAdapterClassName
        
        // The match is case-sensitive, and a missing ad, response info or adapter name gives false
        // rather than an exception.
        return mediationAdapterClassName?.contains("facebook") == true
    }
    
    private fun findOnBoardingActivity(context: Context): OnBoardingActivity? {
        var currentContext = context
        // Each step replaces a wrapper with its base context, stopping at the activity or at the
        // first context that wraps nothing. If no OnBoardingActivity is reached, the result is
        // null, which hides the close card unless the provider flag is set.
        while (currentContext !is OnBoardingActivity && currentContext is ContextWrapper) {
            currentContext = currentContext.baseContext
        }
        return currentContext as? OnBoardingActivity
    }
}
