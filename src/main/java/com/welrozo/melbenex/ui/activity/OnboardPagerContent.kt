/*
 * Draws one page of an onboarding pager. The page number and whether the two full-screen native ad
 * units report isDisabled decide what it shows: a content screen, a full-screen native ad, or a
 * column with the navigation bar above a native ad. Content screens go through
 * renderOnboardPageFull with a remembered click handler that logs through OnboardingTracker and
 * scrolls the shared pagerState in the constructor's scope. Full-screen ad pages keep a remembered
 * NativeAdWrapper that is filled once the unit's load state reaches AdState.Ready. Every branch
 * opens replace groups on composer and must close exactly as many on every exit path, including
 * the early returns.
 */
package com.welrozo.melbenex.ui.activity

import android.app.Activity
import android.content.Context

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import com.google.android.gms.ads.nativead.NativeAd
import com.trustedapp.photo.video.recovery.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import adholder.NativeAdHolder
import ads.nativeui.NativeAdWrapper
import ads3.AdsProvider
import adstate.AdState
import adunit.NativeAdUnit
import adview.NativeAdView
import navigation.OnboardNavigationBar
import tracking.OnboardingTracker

// Content of one onboarding pager page; composer calls are written out explicitly.
@Suppress("UNCHECKED_CAST")
internal class OnboardPagerContent(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val context: Context,
    private val onStartClick: () -> Unit,
    private val pageIndexState: MutableIntState,
    private val onSkipClick: () -> Unit,
    private val onNextClick: () -> Unit,
) : (PagerScope, Int, Composer, Int) -> Unit {
    /**
     * The pager calls this for each page it composes. page selects the branch, and the bits in
     * changed show whether the caller already knows page changed. With both full-screen units
     * enabled, the pages run: 0 first content screen, 1 first full-screen ad, 2 second content
     * screen, 3 second full-screen ad, 4 third content screen, 5 onward navigation column. With
     * both disabled: 0, 1 and 2 are the content screens and 3 onward is the navigation column.
     * With only one enabled, its ad sits at page 1 or 2 and the navigation column starts at page
     * 4.
     */
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // The trace section opens only while a trace is recording. The closing traceEventEnd at
        // the end of invoke is skipped by the early returns on the ad pages, so each of them ends
        // the section itself.
        if (isTraceInProgress()) {
            traceEventStart(
                63980704,
                changed,
                -1,
                "com.welrozo.melbenex.ui.activity.OnboardContentScreen.<anonymous>.<anonymous> (OnBoardingActivity.kt:470)"
            )
        }
        when (page) {
            // Page 0 does not depend on any ad unit and is always the first content screen.
            0 -> {
                composer.startReplaceGroup(-1325823690)
                // pageIndex comes from getPageIndex over the shared pageIndexState and is re-read
                // on each composition, then passed as the third argument to renderOnboardPageFull.
                val pageIndex = getPageIndex(pageIndexState)
                composer.startReplaceGroup(-1325812548)
                // The handler is rebuilt when the scope instance, pagerState or page differs from
                // the last pass. The bits of changed under mask 0x70 either settle whether page
                // changed or defer to composer.changed(page). Kotlin's `or` does not
                // short-circuit, so the scope and pagerState checks both run on every pass.
                val invalid = composer.changedInstance(scope) or composer.changed(pagerState) or
                        ((((changed and 0x70) xor 0x30) > 32 && composer.changed(page)) ||
                                (changed and 0x30) == 32)
                // Composer.Empty means nothing has been stored for this group yet, which is the
                // case on the first composition.
                var nextPage = composer.rememberedValue()
                if (invalid || nextPage === Composer.Empty) {
                    // The handler captures page when it is created, so a click scrolls to page +
                    // 1, here page 1. That is why a change in page forces a new handler.
                    nextPage = {
                        OnboardingTracker.trackNextPage1()
                        scope.launch {
                            // animateScrollToPage suspends, so it runs in the constructor's scope.
                            // launch returns at once and the click handler never blocks.
                            pagerState.animateScrollToPage(page + 1)
                        }
                        Unit
                    }
                    composer.updateRememberedValue(nextPage)
                }
                composer.endReplaceGroup()
                // The first argument, 0, picks the first of the three content screens. Page 1
                // passes 1 and the start screens pass 2. The false and null arguments are the same
                // on every content call here.
                com.welrozo.melbenex.ui.activity.renderOnboardPageFull(
                    0,
                    3,
                    pageIndex,
                    R.drawable.img_onboard_1,
                    R.string.onboard_page_1_title,
                    R.string.onboard_page_1_content,
                    nextPage as () -> Unit, false, null, composer, 224310, 384
                )
                composer.endReplaceGroup()
            }

            1 -> {
                // Page 1 is the second content screen when fullNativeFirst is disabled. Otherwise
                // it is the first full-screen ad.
                composer.startReplaceGroup(1849979819)
                val adsProvider = AdsProvider
                if (adsProvider.fullNativeFirst().isDisabled()) {
                    composer.startReplaceGroup(1849844039)
                    // Same indicator read as page 0. The handler below differs only in calling
                    // trackNextPage2.
                    val pageIndex = getPageIndex(pageIndexState)
                    composer.startReplaceGroup(-1325785884)
                    val invalid = composer.changedInstance(scope) or composer.changed(pagerState) or
                            ((((changed and 0x70) xor 0x30) > 32 && composer.changed(page)) ||
                                    (changed and 0x30) == 32)
                    var nextPage = composer.rememberedValue()
                    if (invalid || nextPage === Composer.Empty) {
                        // Logs trackNextPage2 rather than trackNextPage1, then scrolls to page +
                        // 1, which is page 2.
                        nextPage = {
                            OnboardingTracker.trackNextPage2()
                            scope.launch {
                                pagerState.animateScrollToPage(page + 1)
                            }
                            Unit
                        }
                        composer.updateRememberedValue(nextPage)
                    }
                    composer.endReplaceGroup()
                    // Content screen 1, with the second image and texts. The same call appears on
                    // page 2 when fullNativeFirst is enabled.
                    com.welrozo.melbenex.ui.activity.renderOnboardPageFull(
                        1,
                        3,
                        pageIndex,
                        R.drawable.img_onboard_2,
                        R.string.onboard_page_2_title,
                        R.string.onboard_page_2_content,
                        nextPage as () -> Unit, false, null, composer, 12807222, 256
                    )
                    composer.endReplaceGroup()
                } else {
                    // Full-screen ad path for fullNativeFirst. Two groups are open from here until
                    // the branch closes, and the early returns below close both.
                    composer.startReplaceGroup(1850829746)
                    composer.startReplaceGroup(-1325773485)
                    // The ad wrapper lives in this group's remembered slot, so a fetched ad
                    // survives recomposition. It starts as null on the first pass.
                    var rememberedState = composer.rememberedValue()
                    if (rememberedState === Composer.Empty) {
                        rememberedState = mutableStateOf<NativeAdWrapper?>(null)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val nativeAdState = rememberedState as MutableState<NativeAdWrapper?>
                    composer.endReplaceGroup()
                    // Until canShowFlow yields true, the page composes nothing. Both open groups
                    // are closed and the trace is ended before returning, because the shared tail
                    // of invoke is skipped. The state starts from the null passed as its initial
                    // value.
                    if (!adsProvider.fullNativeFirst().canShowFlow().collectAsState(null, composer, 0, 1).value) {
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return
                    }
                    // loadState also starts from null until loadStateFlow emits, so on that first
                    // pass neither the Ready pickup nor the Failure exit matches.
                    val loadState = adsProvider.fullNativeFirst().loadStateFlow().collectAsState(null, composer, 0, 1)
                    // Picks up the ad during composition when the unit is already Ready, so it can
                    // show on the same pass instead of waiting for the effect. The null check
                    // stops a stored wrapper from being replaced, so at most one fetch reaches
                    // nativeAdState on this path.
                    if (loadState.value == AdState.Ready && nativeAdState.value == null) {
                        // context must be an Activity: the cast throws ClassCastException
                        // otherwise. The `as NativeAdHolder?` below also throws if getData returns
                        // a non-null value of another type.
                        val result = adsProvider.fullNativeFirst().getLoadedAd(context as Activity)
                        if (result != null) {
                            val holder = result.getData() as NativeAdHolder?
                            if (holder != null) {
                                val ad: NativeAd? = holder.getNativeAd()
                                if (ad != null) {
                                    // The wrapper pairs the ad with the same unit's adConfig, read
                                    // at the moment of wrapping.
                                    nativeAdState.value = NativeAdWrapper(ad, adsProvider.fullNativeFirst().adConfig())
                                }
                            }
                        }
                    }
                    // A failed load leaves this page blank. It closes the same two groups and the
                    // trace as the canShowFlow exit.
                    if (loadState.value == AdState.Failure) {
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return
                    }
                    // The value is captured for the LaunchedEffect key. Only a change in this
                    // value restarts the effect.
                    val currentLoadState = loadState.value
                    composer.startReplaceGroup(-1325740291)
                    // The effect lambda is rebuilt when the loadState object or the context
                    // instance changes. Otherwise the stored lambda is reused.
                    val invalid = composer.changed(loadState) or composer.changedInstance(context)
                    var loadEffect = composer.rememberedValue()
                    if (invalid || loadEffect === Composer.Empty) {
                        // Repeats the Ready pickup outside the composition pass. For example, when
                        // the state moves from null to Ready after the first frame, the effect
                        // restarts and stores the wrapper. Once nativeAdState holds a wrapper, it
                        // does nothing.
                        val effect: suspend CoroutineScope.() -> Unit = {
                            if (loadState.value == AdState.Ready && nativeAdState.value == null) {
                                val holder = AdsProvider.fullNativeFirst().getLoadedAd(context as Activity)
                                    ?.getData() as NativeAdHolder?
                                val ad: NativeAd? = holder?.getNativeAd()
                                if (ad != null) {
                                    nativeAdState.value = NativeAdWrapper(ad, AdsProvider.fullNativeFirst().adConfig())
                                }
                            }
                        }
                        loadEffect = effect
                        composer.updateRememberedValue(loadEffect)
                    }
                    composer.endReplaceGroup()
                    // The effect's only key is currentLoadState. A new lambda built above does not
                    // restart a running effect, but a change of load state does.
                    LaunchedEffect(currentLoadState, loadEffect as suspend CoroutineScope.() -> Unit, composer, 0)
                    val targetAd = nativeAdState.value
                    composer.startReplaceGroup(-1325718119)
                    var transition = composer.rememberedValue()
                    if (transition === Composer.Empty) {
                        // tween(0) on both the fade-in and the fade-out makes the swap from empty
                        // to the ad immediate. This spec is remembered with no keys, so one
                        // instance serves every pass.
                        val spec: AnimatedContentTransitionScope<NativeAdWrapper?>.() -> ContentTransform = {
                            fadeIn(tween(0)) togetherWith fadeOut(tween(0))
                        }
                        transition = spec
                        composer.updateRememberedValue(transition)
                    }
                    composer.endReplaceGroup()
                    // While targetAd is null, the content lambda draws nothing, so the page stays
                    // blank until a wrapper is stored. AnimatedContent then swaps to the ad using
                    // the zero-length fades.
                    AnimatedContent(
                        targetAd,
                        null,
                        transition as AnimatedContentTransitionScope<NativeAdWrapper?>.() -> ContentTransform,
                        null,
                        null,
                        null,
                        rememberComposableLambda(
                            1475264793,
                            true,
                            { _: AnimatedContentScope, nativeAd: NativeAdWrapper?, contentComposer: Composer, _: Int ->
                                if (nativeAd != null) {
                                    // The indicator value is read again inside the content lambda.
                                    // The next handler is created inline on each run, is not
                                    // remembered, and makes no tracking call.
                                    FullScreenNativeAdPage(
                                        nativeAd,
                                        getPageIndex(pageIndexState),
                                        {
                                            // page is captured from invoke, so finishing the ad
                                            // moves the pager to the following page, here page 2.
                                            scope.launch {
                                                pagerState.animateScrollToPage(page + 1)
                                            }
                                            Unit
                                        },
                                        contentComposer,
                                        0
                                    )
                                }
                            },
                            composer,
                            54
                        ),
                        composer,
                        1573248,
                        58
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }

            2 -> {
                // Page 2 depends on both units. If fullNativeFirst is disabled, page 2 is the
                // third content screen when fullNativeSecond is also disabled, or the second
                // full-screen ad otherwise. If fullNativeFirst is enabled, the first ad took page
                // 1, so page 2 shows the second content screen.
                composer.startReplaceGroup(-1325557289)
                val adsProvider = AdsProvider
                if (adsProvider.fullNativeFirst().isDisabled()) {
                    composer.startReplaceGroup(1857419850)
                    if (adsProvider.fullNativeSecond().isDisabled()) {
                        composer.startReplaceGroup(1857282644)
                        val pageIndex = getPageIndex(pageIndexState)
                        composer.startReplaceGroup(-1325547324)
                        // The start handler captures no page, so it tests no change bits for page.
                        // It is rebuilt only when onStartClick, scope or pagerState changes.
                        val invalid = composer.changed(onStartClick) or composer.changedInstance(scope) or
                                composer.changed(pagerState)
                        var nextPage = composer.rememberedValue()
                        if (invalid || nextPage === Composer.Empty) {
                            // Logs trackStart and runs onStartClick first. It then scrolls one
                            // past pagerState.currentPage, read at click time rather than when the
                            // handler was created.
                            nextPage = {
                                OnboardingTracker.trackStart()
                                onStartClick()
                                scope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                                Unit
                            }
                            composer.updateRememberedValue(nextPage)
                        }
                        composer.endReplaceGroup()
                        // Content screen 2, with the third image and texts. It is the only content
                        // screen wired to onStartClick.
                        com.welrozo.melbenex.ui.activity.renderOnboardPageFull(
                            2,
                            3,
                            pageIndex,
                            R.drawable.img_onboard_3,
                            R.string.onboard_page_3_title,
                            R.string.onboard_page_3_content,
                            nextPage as () -> Unit, false, null, composer, 224310, 384
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Full-screen ad path for fullNativeSecond. It works like the page 1 ad
                        // path, but three groups are open here: the page group, the
                        // fullNativeFirst-disabled group and this one.
                        composer.startReplaceGroup(1858286114)
                        composer.startReplaceGroup(-1325532941)
                        var rememberedState = composer.rememberedValue()
                        if (rememberedState === Composer.Empty) {
                            rememberedState = mutableStateOf<NativeAdWrapper?>(null)
                            composer.updateRememberedValue(rememberedState)
                        }
                        val nativeAdState = rememberedState as MutableState<NativeAdWrapper?>
                        composer.endReplaceGroup()
                        // The early exit closes three groups instead of two, because of the extra
                        // nesting level above.
                        if (!adsProvider.fullNativeSecond().canShowFlow().collectAsState(null, composer, 0, 1).value) {
                            composer.endReplaceGroup()
                            composer.endReplaceGroup()
                            composer.endReplaceGroup()
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                            return
                        }
                        // From here on, every ad lookup, config read and state read uses
                        // fullNativeSecond, never fullNativeFirst.
                        val loadState = adsProvider.fullNativeSecond().loadStateFlow().collectAsState(null, composer, 0, 1)
                        if (loadState.value == AdState.Ready && nativeAdState.value == null) {
                            val result = adsProvider.fullNativeSecond().getLoadedAd(context as Activity)
                            if (result != null) {
                                val holder = result.getData() as NativeAdHolder?
                                if (holder != null) {
                                    val ad: NativeAd? = holder.getNativeAd()
                                    if (ad != null) {
                                        nativeAdState.value = NativeAdWrapper(ad, adsProvider.fullNativeSecond().adConfig())
                                    }
                                }
                            }
                        }
                        // A failed load of the second unit leaves the page blank and closes the
                        // same three groups.
                        if (loadState.value == AdState.Failure) {
                            composer.endReplaceGroup()
                            composer.endReplaceGroup()
                            composer.endReplaceGroup()
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                            return
                        }
                        val currentLoadState = loadState.value
                        composer.startReplaceGroup(-1325500007)
                        val invalid = composer.changed(loadState) or composer.changedInstance(context)
                        var loadEffect = composer.rememberedValue()
                        if (invalid || loadEffect === Composer.Empty) {
                            val effect: suspend CoroutineScope.() -> Unit = {
                                if (loadState.value == AdState.Ready && nativeAdState.value == null) {
                                    // Effect-side pickup for the second unit, guarded by the same
                                    // Ready and null checks as the inline pickup.
                                    val holder = AdsProvider.fullNativeSecond().getLoadedAd(context as Activity)
                                        ?.getData() as NativeAdHolder?
                                    val ad: NativeAd? = holder?.getNativeAd()
                                    if (ad != null) {
                                        nativeAdState.value = NativeAdWrapper(ad, AdsProvider.fullNativeSecond().adConfig())
                                    }
                                }
                            }
                            loadEffect = effect
                            composer.updateRememberedValue(loadEffect)
                        }
                        composer.endReplaceGroup()
                        // Restarted only when the second unit's load state value changes.
                        LaunchedEffect(currentLoadState, loadEffect as suspend CoroutineScope.() -> Unit, composer, 0)
                        val targetAd = nativeAdState.value
                        composer.startReplaceGroup(-1325477959)
                        var transition = composer.rememberedValue()
                        if (transition === Composer.Empty) {
                            val spec: AnimatedContentTransitionScope<NativeAdWrapper?>.() -> ContentTransform = {
                                fadeIn(tween(0)) togetherWith fadeOut(tween(0))
                            }
                            transition = spec
                            composer.updateRememberedValue(transition)
                        }
                        composer.endReplaceGroup()
                        // Same zero-length swap as page 1. The wrapper shown comes from
                        // fullNativeSecond.
                        AnimatedContent(
                            targetAd,
                            null,
                            transition as AnimatedContentTransitionScope<NativeAdWrapper?>.() -> ContentTransform,
                            null,
                            null,
                            null,
                            rememberComposableLambda(
                                -87942253,
                                true,
                                { _: AnimatedContentScope, nativeAd: NativeAdWrapper?, contentComposer: Composer, _: Int ->
                                    if (nativeAd != null) {
                                        FullScreenNativeAdPage(
                                            nativeAd,
                                            getPageIndex(pageIndexState),
                                            {
                                                // Scrolls to page + 1, which is page 3, when the
                                                // second ad is finished.
                                                scope.launch {
                                                    pagerState.animateScrollToPage(page + 1)
                                                }
                                                Unit
                                            },
                                            contentComposer,
                                            0
                                        )
                                    }
                                },
                                composer,
                                54
                            ),
                            composer,
                            1573248,
                            58
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    // fullNativeFirst is enabled, so the second content screen was pushed here
                    // from page 1. It renders the same screen with the same trackNextPage2
                    // logging.
                    composer.startReplaceGroup(1864589127)
                    val pageIndex = getPageIndex(pageIndexState)
                    composer.startReplaceGroup(-1325311344)
                    val invalid = composer.changedInstance(scope) or composer.changed(pagerState) or
                            ((((changed and 0x70) xor 0x30) > 32 && composer.changed(page)) ||
                                    (changed and 0x30) == 32)
                    var nextPage = composer.rememberedValue()
                    if (invalid || nextPage === Composer.Empty) {
                        nextPage = {
                            OnboardingTracker.trackNextPage2()
                            scope.launch {
                                // page is 2 here, so the handler scrolls to page 3.
                                pagerState.animateScrollToPage(page + 1)
                            }
                            Unit
                        }
                        composer.updateRememberedValue(nextPage)
                    }
                    composer.endReplaceGroup()
                    com.welrozo.melbenex.ui.activity.renderOnboardPageFull(
                        1,
                        3,
                        pageIndex,
                        R.drawable.img_onboard_2,
                        R.string.onboard_page_2_title,
                        R.string.onboard_page_2_content,
                        nextPage as () -> Unit, false, null, composer, 12807222, 256
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }

            3 -> {
                // Page 3 has three outcomes. With both units disabled, it is the navigation
                // column. With both enabled, it is the second full-screen ad. With exactly one
                // enabled, it is the third content screen.
                composer.startReplaceGroup(-1325293251)
                val adsProvider = AdsProvider
                if (adsProvider.fullNativeFirst().isDisabled() && adsProvider.fullNativeSecond().isDisabled()) {
                    composer.startReplaceGroup(1865454585)
                    // The column fills the page. Its children are the navigation bar and the ad
                    // view.
                    val columnModifier = Modifier.fillMaxSize()
                    composer.startReplaceGroup(-339630050)
                    val spacing = 0.dp
                    // Stacks the children vertically with a 0.dp gap, centered both vertically and
                    // horizontally.
                    val measurePolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(spacing, Alignment.CenterVertically),
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts. They are applied to the node through the updater below.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // On first insertion, a new ComposeUiNode is created from its constructor. On
                    // later passes the existing node is reused, and only the updater sets below
                    // change it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater.set applies its value to the node when the node is being
                    // inserted or the value differs from the last one set.
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    updater.set(materialized, ComposeUiNode.SetModifier)
                    // The bar takes weight 1f inside the column, so it gets all height the ad view
                    // does not use. The skip and next callbacks are passed through unchanged.
                    // These pages are the only place onSkipClick and onNextClick are used.
                    OnboardNavigationBar(
                        with(ColumnScopeInstance) { Modifier.fillMaxWidth().weight(1f) },
                        onSkipClick,
                        onNextClick,
                        composer,
                        0,
                        0
                    )
                    // The ad view spans the full width with 8.dp padding and is laid out under the
                    // navigation bar.
                    val nativeModifier = Modifier.fillMaxWidth().padding(8.dp)
                    // onboardNative is a unit separate from the two full-screen ones. It is looked
                    // up on each composition of this branch.
                    val adUnit = adsProvider.onboardNative()
                    composer.startReplaceGroup(-1669203111)
                    var canShow = composer.rememberedValue()
                    // Remembered once with no keys, so NativeAdView gets the same always-true
                    // predicate instance on every pass.
                    if (canShow === Composer.Empty) {
                        canShow = { true }
                        composer.updateRememberedValue(canShow)
                    }
                    composer.endReplaceGroup()
                    // The three layout resources are passed by id, along with the remembered
                    // predicate. The other literal arguments are passed as they stand.
                    NativeAdView(
                        nativeModifier,
                        adUnit,
                        R.layout.native_large,
                        R.layout.native_large_facebook,
                        R.layout.native_ads_with_media_shimmer,
                        0L,
                        0,
                        true,
                        canShow as () -> Boolean,
                        true,
                        true,
                        composer,
                        0x36c06d86 or (NativeAdUnit.`$stable` shl 3),
                        6,
                        96
                    )
                    // endNode closes the column node opened by startReusableNode. The two
                    // endReplaceGroup calls close the measure-policy group and this branch's
                    // group. The page group closes after the if chain.
                    composer.endNode()
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else if (!adsProvider.fullNativeFirst().isDisabled() && !adsProvider.fullNativeSecond().isDisabled()) {
                    // Both units are enabled, so page 1 held the first ad and page 2 the second
                    // content screen. This branch shows the second full-screen ad with two groups
                    // open.
                    composer.startReplaceGroup(1866841246)
                    composer.startReplaceGroup(-1325256685)
                    var rememberedState = composer.rememberedValue()
                    if (rememberedState === Composer.Empty) {
                        rememberedState = mutableStateOf<NativeAdWrapper?>(null)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val nativeAdState = rememberedState as MutableState<NativeAdWrapper?>
                    composer.endReplaceGroup()
                    // Two groups are open here, the page group and this branch's group, so only
                    // two are closed before returning.
                    if (!adsProvider.fullNativeSecond().canShowFlow().collectAsState(null, composer, 0, 1).value) {
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return
                    }
                    // As on page 2, every read from here on comes from fullNativeSecond.
                    val loadState = adsProvider.fullNativeSecond().loadStateFlow().collectAsState(null, composer, 0, 1)
                    if (loadState.value == AdState.Ready && nativeAdState.value == null) {
                        val result = adsProvider.fullNativeSecond().getLoadedAd(context as Activity)
                        if (result != null) {
                            val holder = result.getData() as NativeAdHolder?
                            if (holder != null) {
                                val ad: NativeAd? = holder.getNativeAd()
                                if (ad != null) {
                                    nativeAdState.value = NativeAdWrapper(ad, adsProvider.fullNativeSecond().adConfig())
                                }
                            }
                        }
                    }
                    // A failed load of the second unit leaves page 3 blank when both units are
                    // enabled.
                    if (loadState.value == AdState.Failure) {
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return
                    }
                    val currentLoadState = loadState.value
                    composer.startReplaceGroup(-1325225715)
                    val invalid = composer.changed(loadState) or composer.changedInstance(context)
                    var loadEffect = composer.rememberedValue()
                    if (invalid || loadEffect === Composer.Empty) {
                        val effect: suspend CoroutineScope.() -> Unit = {
                            if (loadState.value == AdState.Ready && nativeAdState.value == null) {
                                // Effect-side pickup for fullNativeSecond. Its guards match the
                                // inline pickup above.
                                val holder = AdsProvider.fullNativeSecond().getLoadedAd(context as Activity)
                                    ?.getData() as NativeAdHolder?
                                val ad: NativeAd? = holder?.getNativeAd()
                                if (ad != null) {
                                    nativeAdState.value = NativeAdWrapper(ad, AdsProvider.fullNativeSecond().adConfig())
                                }
                            }
                        }
                        loadEffect = effect
                        composer.updateRememberedValue(loadEffect)
                    }
                    composer.endReplaceGroup()
                    // Restarted on each change of the second unit's load state value.
                    LaunchedEffect(currentLoadState, loadEffect as suspend CoroutineScope.() -> Unit, composer, 0)
                    val targetAd = nativeAdState.value
                    composer.startReplaceGroup(-1325205167)
                    var transition = composer.rememberedValue()
                    if (transition === Composer.Empty) {
                        val spec: AnimatedContentTransitionScope<NativeAdWrapper?>.() -> ContentTransform = {
                            fadeIn(tween(0)) togetherWith fadeOut(tween(0))
                        }
                        transition = spec
                        composer.updateRememberedValue(transition)
                    }
                    composer.endReplaceGroup()
                    AnimatedContent(
                        targetAd,
                        null,
                        transition as AnimatedContentTransitionScope<NativeAdWrapper?>.() -> ContentTransform,
                        null,
                        null,
                        null,
                        rememberComposableLambda(
                            1242049207,
                            true,
                            { _: AnimatedContentScope, nativeAd: NativeAdWrapper?, contentComposer: Composer, _: Int ->
                                if (nativeAd != null) {
                                    FullScreenNativeAdPage(
                                        nativeAd,
                                        getPageIndex(pageIndexState),
                                        {
                                            scope.launch {
                                                // page is 3 here, so the handler moves on to page 4,
                                                // the third content screen.
                                                pagerState.animateScrollToPage(page + 1)
                                            }
                                            Unit
                                        },
                                        contentComposer,
                                        0
                                    )
                                }
                            },
                            composer,
                            54
                        ),
                        composer,
                        1573248,
                        58
                    )
                    composer.endReplaceGroup()
                } else {
                    // Exactly one unit is enabled, so its ad took page 1 or page 2, and the third
                    // content screen lands on page 3.
                    composer.startReplaceGroup(1872731060)
                    val pageIndex = getPageIndex(pageIndexState)
                    composer.startReplaceGroup(-1325049972)
                    val invalid = composer.changed(onStartClick) or composer.changedInstance(scope) or
                            composer.changed(pagerState)
                    var nextPage = composer.rememberedValue()
                    if (invalid || nextPage === Composer.Empty) {
                        nextPage = {
                            OnboardingTracker.trackStart()
                            onStartClick()
                            scope.launch {
                                // The scroll is computed from the pager's current page at click
                                // time, so it does not depend on which page this handler was built
                                // for.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                            Unit
                        }
                        composer.updateRememberedValue(nextPage)
                    }
                    composer.endReplaceGroup()
                    // Same screen and arguments as the page 2 start screen. Only the page it lands
                    // on differs.
                    com.welrozo.melbenex.ui.activity.renderOnboardPageFull(
                        2,
                        3,
                        pageIndex,
                        R.drawable.img_onboard_3,
                        R.string.onboard_page_3_title,
                        R.string.onboard_page_3_content,
                        nextPage as () -> Unit, false, null, composer, 224310, 384
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }

            4 -> {
                // The condition here uses `||`, while page 3 uses `&&`. With either unit disabled,
                // page 4 is the navigation column: that follows the start screen at page 3, or
                // repeats the column when page 3 already showed it. Only when both units are
                // enabled is page 4 the third content screen.
                composer.startReplaceGroup(-1325036215)
                val adsProvider = AdsProvider
                if (adsProvider.fullNativeSecond().isDisabled() || adsProvider.fullNativeFirst().isDisabled()) {
                    composer.startReplaceGroup(1874380601)
                    // The same column layout as page 3. The same -339630050 group key is used for
                    // the measure-policy group.
                    val columnModifier = Modifier.fillMaxSize()
                    composer.startReplaceGroup(-339630050)
                    val spacing = 0.dp
                    val measurePolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(spacing, Alignment.CenterVertically),
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Same reuse pattern: a node is created only while inserting, and an existing
                    // node is reused otherwise.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    updater.set(materialized, ComposeUiNode.SetModifier)
                    OnboardNavigationBar(
                        with(ColumnScopeInstance) { Modifier.fillMaxWidth().weight(1f) },
                        onSkipClick,
                        onNextClick,
                        composer,
                        0,
                        0
                    )
                    val nativeModifier = Modifier.fillMaxWidth().padding(8.dp)
                    // The same onboardNative unit and layouts as on page 3. Each page composes its
                    // own NativeAdView.
                    val adUnit = adsProvider.onboardNative()
                    // This group has its own key, so this page keeps its own always-true
                    // predicate.
                    composer.startReplaceGroup(-1668915175)
                    var canShow = composer.rememberedValue()
                    if (canShow === Composer.Empty) {
                        canShow = { true }
                        composer.updateRememberedValue(canShow)
                    }
                    composer.endReplaceGroup()
                    NativeAdView(
                        nativeModifier,
                        adUnit,
                        R.layout.native_large,
                        R.layout.native_large_facebook,
                        R.layout.native_ads_with_media_shimmer,
                        0L,
                        0,
                        true,
                        canShow as () -> Boolean,
                        true,
                        true,
                        composer,
                        0x36c06d86 or (NativeAdUnit.`$stable` shl 3),
                        6,
                        96
                    )
                    // Closes the node, the measure-policy group and the branch group. The page
                    // group closes after the if chain.
                    composer.endNode()
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    // Both units are enabled, so the three content screens and two ads fill pages
                    // 0 through 4. The start screen lands here.
                    composer.startReplaceGroup(1873605012)
                    val pageIndex = getPageIndex(pageIndexState)
                    composer.startReplaceGroup(-1325021780)
                    val invalid = composer.changed(onStartClick) or composer.changedInstance(scope) or
                            composer.changed(pagerState)
                    var nextPage = composer.rememberedValue()
                    if (invalid || nextPage === Composer.Empty) {
                        nextPage = {
                            OnboardingTracker.trackStart()
                            onStartClick()
                            scope.launch {
                                // currentPage is read at click time, so after the start click the
                                // pager moves to page 5, the navigation column.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                            Unit
                        }
                        composer.updateRememberedValue(nextPage)
                    }
                    composer.endReplaceGroup()
                    com.welrozo.melbenex.ui.activity.renderOnboardPageFull(
                        2,
                        3,
                        pageIndex,
                        R.drawable.img_onboard_3,
                        R.string.onboard_page_3_title,
                        R.string.onboard_page_3_content,
                        nextPage as () -> Unit, false, null, composer, 224310, 384
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }

            else -> {
                // Pages 5 and above always show the navigation column with the onboardNative ad,
                // whatever the full-screen unit settings. Only this branch's group and the
                // measure-policy group are opened here.
                composer.startReplaceGroup(1875540249)
                val columnModifier = Modifier.fillMaxSize()
                composer.startReplaceGroup(-339630050)
                val spacing = 0.dp
                val measurePolicy = columnMeasurePolicy(
                    Arrangement.spacedBy(spacing, Alignment.CenterVertically),
                    Alignment.CenterHorizontally,
                    composer,
                    48
                )
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(columnModifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // The node is created while inserting and reused otherwise, as in the other column
                // branches.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                updater.set(materialized, ComposeUiNode.SetModifier)
                OnboardNavigationBar(
                    with(ColumnScopeInstance) { Modifier.fillMaxWidth().weight(1f) },
                    onSkipClick,
                    onNextClick,
                    composer,
                    0,
                    0
                )
                val nativeModifier = Modifier.fillMaxWidth().padding(8.dp)
                // AdsProvider is read directly here because this branch has no local alias.
                val adUnit = AdsProvider.onboardNative()
                // This group has its own key, separate from the page 3 and page 4 predicates.
                composer.startReplaceGroup(-1668877767)
                var canShow = composer.rememberedValue()
                if (canShow === Composer.Empty) {
                    canShow = { true }
                    composer.updateRememberedValue(canShow)
                }
                composer.endReplaceGroup()
                NativeAdView(
                    nativeModifier,
                    adUnit,
                    R.layout.native_large,
                    R.layout.native_large_facebook,
                    R.layout.native_ads_with_media_shimmer,
                    0L,
                    0,
                    true,
                    canShow as () -> Boolean,
                    true,
                    true,
                    composer,
                    0x36c06d86 or (NativeAdUnit.`$stable` shl 3),
                    6,
                    96
                )
                // Closes the node, then the measure-policy group, then the branch group. No
                // page-level group wraps this branch, so only two replace groups are closed.
                composer.endNode()
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
        }
        // Ends the trace for every path that did not return early. Each early return on the ad
        // pages ends the trace itself.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
