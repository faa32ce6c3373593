/*
 * Renders one onboarding pager page whose content is a native ad inside an AnimatedContent
 * transition. A null wrapper shows a shimmer layout. Otherwise a full-screen box holds the ad
 * binding and an optional close button. The ad's top padding and the close button both follow one
 * boolean state, built from the AdsProvider and the hosting activity. The close button uses the
 * constructor's scope, pager state and fixed page index.
 */
package com.welrozo.melbenex.ui.activity

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.zIndex
import adstate.AdState
import ads.nativeui.NativeAdContent2 as NativeAdContent
import ads.nativeui.NativeAdWrapper
import ads3.AdsProvider
import app.databinding.NativeAdFullscreenBinding as NativeAdsFullscreenBinding
import app.databinding.NativeAdsFsnShimmerBinding as NativeAdsWithMediaFsnShimmerBinding
import app.ui2.AppCard as appCard
import kotlinx.coroutines.CoroutineScope

/**
 * pageIndex is read during composition as the ad's refresh key, while pageIndexAtCreation stays
 * fixed and is the index handed to the close button.
 */
class AnimatedAdContent(
    private val pageIndex: MutableIntState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val pageIndexAtCreation: Int
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, wrapper: NativeAdWrapper?) {
        animatedScope.renderContent(wrapper)
    }

    @Composable
    private fun AnimatedContentScope.renderContent(wrapper: NativeAdWrapper?) {
        // A null wrapper means no ad is available yet, so the placeholder fills the page until one
        // arrives.
        if (wrapper == null) {
            renderShimmerPlaceholder()
        } else {
            renderAdOrEmpty(wrapper)
        }
    }

    @Composable
    private fun AnimatedContentScope.renderShimmerPlaceholder() {
        val shimmerModifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF1F6F6))
            .navigationBarsPadding()
        // AndroidViewBinding inflates the XML shimmer layout inside Compose with the same
        // full-size, padded modifier as the ad page.
        AndroidViewBinding(NativeAdsWithMediaFsnShimmerBinding::inflate, modifier = shimmerModifier)
    }

    @Composable
    private fun AnimatedContentScope.renderAdOrEmpty(wrapper: NativeAdWrapper) {
        // Walk up the context chain to the hosting OnBoardingActivity, if any
        var ctx: Context? = LocalContext.current
        // The loop stops at an OnBoardingActivity, or sets ctx to null when a context is not a
        // ContextWrapper, so activity ends up null when no such activity wraps the composition.
        while (ctx != null && ctx !is OnBoardingActivity) {
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        val activity = ctx as? OnBoardingActivity
        val nativeFs = AdsProvider.nativeFullScr1
        // collectAsState subscribes to the unit's state, so each change recomposes here and
        // re-keys the remember below.
        val adState = nativeFs.state.collectAsState().value
        // The check reruns only when adState or activity changes, so the ad lookup
        // is not repeated on every recomposition.
        val isFacebookState = remember(adState, activity) {
            derivedStateOf {
                isFacebookAd(activity, adState)
            }
        }
        val backgroundModifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
            .navigationBarsPadding()
        // Children stack in call order, so the close button, also raised with zIndex 2, draws over
        // the ad.
        Box(modifier = backgroundModifier) {
            renderAdContent(wrapper, isFacebookState)
            renderCloseButton(isFacebookState)
        }
    }

    /**
     * Returns true at once when the provider reports isShown. Otherwise it needs a non-null
     * activity and a Ready or Shown state, then follows the found ad's response info to the
     * mediation adapter class name. Any null along that chain gives false, and the contains check
     * is case-sensitive, so a name holding only "Facebook" also gives false.
     */
    private fun isFacebookAd(
        activity: OnBoardingActivity?,
        adState: AdState?
    ): Boolean {
        val provider = AdsProvider
        if (provider.isShown()) {
            return true
        }
        if (activity != null && (adState == AdState.Ready || adState == AdState.Shown)) {
            val adUnit = provider.nativeFullScr1.findAd(activity, true)
            val adContent = adUnit?.getContent()
            val nativeAd = adContent?.nativeAd
            val responseInfo = nativeAd?.getResponseInfo()
            val adapterClassName = responseInfo?.getMediationAdapterClassName()
            return adapterClassName?.contains("facebook") == true
        }
        return false
    }

    @Composable
    private fun BoxScope.isAdShown(isFacebookState: androidx.compose.runtime.State<Boolean>): Boolean {
        return isFacebookState.value
    }

    @Composable
    private fun BoxScope.renderAdContent(
        nativeAdWrapper: NativeAdWrapper,
        isFacebookState: androidx.compose.runtime.State<Boolean>
    ) {
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(top = if (isAdShown(isFacebookState)) 76.dp else 1.dp)
        // Reading intValue here recomposes this content whenever the page index changes, and
        // NativeAdContent then receives the new value as its refreshKey.
        val currentPageIndex = pageIndex.intValue
        NativeAdContent(
            nativeAdWrapper = nativeAdWrapper,
            bindingFactory = NativeAdsFullscreenBinding::inflate,
            modifier = contentModifier,
            refreshKey = currentPageIndex
        )
    }

    @Composable
    private fun BoxScope.renderCloseButton(isFacebookState: androidx.compose.runtime.State<Boolean>) {
        // The close button is composed only while the flag is true, matching the larger top
        // padding above.
        if (isAdShown(isFacebookState)) {
            appCard(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 24.dp, end = 16.dp)
                    .zIndex(2f),
                shape = RoundedCornerShape(100.dp)
            ) { renderCloseButtonContent() }
        }
    }

    @Composable
    private fun renderCloseButtonContent() {
        // The index is the one fixed at construction, not the live pageIndex value.
        CloseButtonContent(
            coroutineScope = scope,
            pagerState = pagerState,
            index = pageIndexAtCreation
        )
    }
}
