/*
 * Builds the onboarding flow: a three-page horizontal pager of illustrated steps, followed by a
 * permission page once the last step's Get started button is tapped. OnboardContentScreen owns the
 * pager and the page index. Through OnLifecycleEvent it asks the ad groups held by AdsManager to
 * reload on stop and resume. Flags set on ON_STOP are consumed on the next ON_RESUME, where each
 * forced reload also bumps reloadCount. That count travels into every OnboardPage and keys the
 * native ad view, so the view is rebuilt after a reload. OnboardPage draws the image, texts,
 * progress dots and buttons, and on the first page a native ad that switches from a shimmer to the
 * bound ad as its group's load state changes.
 */
package com.welrozo.melbenex.ui.activity

import ads3.AdsProvider as AdsManager
import adstate.AdState as AdLoadState
import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.databinding.NativeAdMaxMediaBinding as NativeAdsWithMaxMediaBinding
import app.databinding.NativeAdFacebookBinding as NativeAdsWithMaxMediaFacebookBinding
import app.databinding.NativeAdMediaBinding2 as NativeAdsWithMediaBinding
import app.databinding.FacebookNativeAdBinding as NativeAdsWithMediaFacebookBinding
import app.databinding.NativeAdsShimmerBinding as NativeAdsWithMediaShimmerBinding
import com.trustedapp.photo.video.recovery.R
import components.AppScaffold
import components.LottieRawAnimation
import app.ui2.appTextStyle as textStyleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ads.nativeui.NativeAdContent
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveable
import app.permission.PermissionContent
import theme.accentBrush
import theme.onAccentBrush
import theme.textStyle

/**
 * Runs [onEvent] for each new lifecycle event of the current lifecycle owner.
 */
@Composable
fun OnLifecycleEvent(onEvent: suspend CoroutineScope.(event: Lifecycle.Event) -> Unit) {
    // Wrapping the owner lets the effect below be keyed on it, so a new owner disposes the old
    // observer and subscribes to the new lifecycle.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Remembered across recompositions and re-subscriptions; ON_ANY as the start value means the
    // first real event always differs from it and passes the duplicate check.
    var lastEvent by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Handlers run in the composition's scope, so any still running are cancelled when this
    // composable leaves the composition.
    val scope = rememberCoroutineScope()
    // Holds the coroutine of the latest handler so the next distinct event, or disposal, can
    // cancel it.
    var job: Job? = null
    // The effect restarts only when the lifecycle owner changes, not on ordinary recomposition.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        // A newly added observer receives catch-up events up to the lifecycle's current state, so
        // handlers may run right after subscription.
        val observer = LifecycleEventObserver { _, event ->
            // A repeated event is ignored; a new one cancels the previous handler.
            if (lastEvent == event) return@LifecycleEventObserver
            job?.cancel()
            job = null
            lastEvent = event
            // Because the previous job was cancelled first, at most one handler runs at a time; a
            // suspending ON_STOP handler is cut short if ON_START arrives before it finishes.
            job = scope.launch { onEvent(event) }
        }
        lifecycle.addObserver(observer)
        // Removing the observer before cancelling stops new handlers from launching after
        // disposal.
        onDispose {
            lifecycle.removeObserver(observer)
            job?.cancel()
        }
    }
}

/**
 * Pager with the onboarding pages and the full-screen native ad pages.
 */
@Composable
fun OnboardContentScreen(
    onAllowClick: (Int) -> Unit = {},
    onLaterClick: () -> Unit = {},
    onStartClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    // The reload calls below cast this to Activity, so the screen must be composed where
    // LocalContext is the Activity itself; any other context throws ClassCastException.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Mirrors the pager's current page through the snapshotFlow collector below, so the lifecycle
    // handler can read it outside composition.
    var currentPage by remember { mutableIntStateOf(0) }
    // The pager counts the three onboarding pages it draws.
    val pagerState = rememberPagerState(pageCount = { 3 })
    // Incremented once per forced reload on resume and passed to every page as pageCount, where it
    // keys NativeAdContent so each increment discards and recreates the ad view.
    var reloadCount by remember { mutableIntStateOf(0) }
    // Read by the pager on every recomposition; the settledPage collector sets it back to true
    // after each settle.
    var userScrollEnabled by remember { mutableStateOf(true) }
    // Set on ON_STOP, consumed and cleared on the next ON_RESUME, so a reload is forced only after
    // the app has been in the background.
    var reloadFullScreen1 by remember { mutableStateOf(false) }
    var reloadFullScreen2 by remember { mutableStateOf(false) }

    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                // Example: stopping on page 1 while nativeFullScr1 is loading or loaded marks it
                // for a reload on return; a group in Failure is left alone.
                if (currentPage == 1 && AdsManager.nativeFullScr1.status != AdLoadState.Failure) {
                    reloadFullScreen1 = true
                }
                // Both checks require nativeOnboardFullscr not to be in Failure; beyond that, page
                // 2 flags it only when nativeFullScr1 has failed.
                if (AdsManager.nativeOnboardFullscr.status != AdLoadState.Failure) {
                    if (currentPage == 2 && AdsManager.nativeFullScr1.status == AdLoadState.Failure) {
                        reloadFullScreen2 = true
                    }
                    if (currentPage == 3 && AdsManager.nativeFullScr1.status != AdLoadState.Failure) {
                        reloadFullScreen2 = true
                    }
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                // Only groups holding at least one ad that reports needsLoad are reloaded, so
                // groups with ads still valid keep them.
                for (loader in AdsManager.nativeOnboardList) {
                    if (loader.ads.any { it.needsLoad() }) {
                        loader.reloadAd(context as Activity)
                    }
                }
                if (AdsManager.nativeFullScr1.ads.any { it.needsLoad() }) {
                    AdsManager.nativeFullScr1.reloadAd(context as Activity)
                }
                if (AdsManager.nativeFullScr1.ads.any { it.needsLoad() }) {
                    AdsManager.nativeFullScr1.reloadAd(context as Activity)
                }
                if (AdsManager.nativeOnboardFullscr.ads.any { it.needsLoad() }) {
                    AdsManager.nativeOnboardFullscr.reloadAd(context as Activity)
                }
                // Forced reloads run after the needsLoad pass; with both flags set, reloadCount
                // rises by two in one resume and the ad views are keyed afresh.
                if (reloadFullScreen1) {
                    reloadCount++
                    AdsManager.nativeFullScr1.reloadAd(context as Activity)
                    reloadFullScreen1 = false
                }
                if (reloadFullScreen2) {
                    reloadCount++
                    AdsManager.nativeOnboardFullscr.reloadAd(context as Activity)
                    reloadFullScreen2 = false
                }
            }

            else -> {}
        }
        if (event == Lifecycle.Event.ON_STOP && currentPage == 1 &&
            AdsManager.nativeFullScr1.status != AdLoadState.Failure
        ) {
            reloadFullScreen1 = true
        }
    }

    // currentPage switches once a swipe passes the page midpoint, before the pager settles; each
    // new page index is reported through onAllowClick, e.g. swiping from 0 to 1 calls
    // onAllowClick(1).
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }.collectLatest { page ->
            currentPage = page
            onAllowClick(page)
        }
    }

    // collectLatest restarts on every settle, and each emission turns swiping back on.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.settledPage }.collectLatest {
            userScrollEnabled = true
        }
    }

    AppScaffold(containerColor = Color.White) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = userScrollEnabled,
        ) { page ->
            when (page) {
                // Each page's button scrolls to the next page with an animation; scope is the
                // composition scope, so the scroll is cancelled if the screen leaves.
                0 -> OnboardPage(
                    step = 0,
                    totalSteps = 3,
                    pageCount = reloadCount,
                    stepCount = R.drawable.img_onboard_1,
                    stepIndex = R.string.title_onboard_1,
                    index = R.string.content_onboard_1,
                    onStartClick = { scope.launch { pagerState.animateScrollToPage(1) } },
                )

                1 -> OnboardPage(
                    step = 1,
                    totalSteps = 3,
                    pageCount = reloadCount,
                    stepCount = R.drawable.img_onboard_2,
                    stepIndex = R.string.title_onboard_2,
                    index = R.string.content_onboard_2,
                    onStartClick = { scope.launch { pagerState.animateScrollToPage(2) } },
                )

                // The last page hands its Get started tap to the caller instead of scrolling.
                2 -> OnboardPage(
                    step = 2,
                    totalSteps = 3,
                    pageCount = reloadCount,
                    stepCount = R.drawable.img_onboard_3,
                    stepIndex = R.string.title_onboard_3,
                    index = R.string.content_onboard_3,
                    onStartClick = onStartClick,
                )
            }
        }
    }
}

/**
 * The onboarding pages, then (after Get started) the storage-permission page. [shownOnboard] runs
 * once when the permission page appears; its Allow and Later buttons call [onAllowClick] and
 * [onLaterClick].
 */
@Composable
fun showOnboardContentScreen(shownOnboard: () -> Unit, onAllowClick: () -> Unit, onLaterClick: () -> Unit) {
    // Saved through configuration changes and activity recreation; once true it is never reset
    // here, so the pager does not come back.
    var permissionPage by rememberSaveable { mutableStateOf(false) }
    // OnboardContentScreen gets no onAllowClick here, so the page-change reports go to its empty
    // default.
    if (!permissionPage) {
        OnboardContentScreen(onStartClick = { permissionPage = true })
        return
    }
    // Runs each time this branch enters composition, which includes a recreated activity whose
    // saved flag is already true.
    LaunchedEffect(Unit) { shownOnboard() }
    PermissionContent(Modifier.fillMaxSize(), onAllow = onAllowClick, onLater = onLaterClick)
}

/**
 * One onboarding page: [stepCount] is the image, [stepIndex] the title and [index] the
 * description resource; [step] is the highlighted dot out of [totalSteps], and [pageCount]
 * is handed to the native ad view.
 */
@Composable
private fun OnboardPage(
    step: Int,
    totalSteps: Int,
    pageCount: Int,
    stepCount: Int,
    stepIndex: Int,
    index: Int,
    onStartClick: () -> Unit,
    showAd: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(modifier = modifier.fillMaxSize()) {
        // The weighted upper column takes the height left over by the ad box below, and the
        // weighted image inside it takes what the texts and buttons leave.
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Image(
                painter = painterResource(stepCount),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.9f).weight(1f).align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit,
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(stepIndex),
                    modifier = Modifier.fillMaxWidth(),
                    style = textStyle(18, 600, Color(0xFF222222)),
                )
                Text(
                    text = stringResource(index),
                    modifier = Modifier.fillMaxWidth(),
                    style = textStyle(14, 400, Color(0xCC222222)),
                )
                Row(
                    modifier = Modifier.fillMaxWidth().fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(3.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Dots before the current one are grey, the current one blue, the rest
                        // grey; for step 1 of 3 that is grey, blue, grey, three dots in all while
                        // step is within 0 until totalSteps.
                        repeat(step) {
                            Spacer(Modifier.size(6.dp).clip(CircleShape).background(Color(0x1F000000)))
                        }
                        Spacer(Modifier.size(6.dp).clip(CircleShape).background(Color(0xFF4985FF)))
                        repeat(totalSteps - step - 1) {
                            Spacer(Modifier.size(6.dp).clip(CircleShape).background(Color(0x1F000000)))
                        }
                    }
                    // Next appears on steps 0 and 1; on step 0 it is plain text painted with the
                    // accent brush, on step 1 a pill with an accent background and on-accent text.
                    if (step != 2) {
                        Text(
                            text = stringResource(R.string.next),
                            style = textStyle(16, 600, Color.Black)
                                .copy(brush = if (step == 0) accentBrush else onAccentBrush),
                            modifier = Modifier
                                .then(
                                    if (step == 0) {
                                        Modifier
                                    } else {
                                        Modifier
                                            .clip(CircleShape)
                                            .background(accentBrush)
                                            .padding(horizontal = 10.dp, vertical = 6.dp)
                                    }
                                )
                                .clickable { onStartClick() },
                        )
                    }
                }
                if (step == 2) {
                    // Pulses the Get started button between 94% and 100% size, 700 ms each way,
                    // reversing forever while the page is shown.
                    val scale by rememberInfiniteTransition(label = "").animateFloat(
                        initialValue = 0.94f,
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(700, easing = LinearEasing),
                            repeatMode = RepeatMode.Reverse,
                        ),
                        label = "",
                    )
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .scale(scale)
                            .clip(CircleShape)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(Color(0xFF4D7DFF), Color(0xFF4394FF), Color(0xFF439BFF))
                                )
                            )
                            .clickable { onStartClick() },
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.get_started).uppercase(),
                            style = textStyle(18, 600, Color.White),
                            modifier = Modifier.padding(horizontal = 40.dp, vertical = 12.dp),
                        )
                    }
                }
            }
        }
        // Children are stacked, so the invisible placeholder fixes the box's height on every page
        // and the hint or ad draws over that space.
        Box {
            // Invisible placeholder that keeps the space of the native ad.
            AndroidViewBinding(
                NativeAdsWithMediaShimmerBinding::inflate,
                modifier = Modifier
                    .alpha(0f)
                    .fillMaxWidth()
                    .background(Color(0xFFF5F5F5))
                    .padding(bottom = 8.dp),
            )
            // The swipe hint appears only on the middle page, centred over the reserved ad space.
            if (step == 1) {
                Column(
                    modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LottieRawAnimation(Modifier.fillMaxWidth(0.4f).aspectRatio(1f), R.raw.swipe)
                    Text(
                        text = stringResource(R.string.swipe_to_next),
                        style = textStyleOf(600, 16.sp),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = Color(0xFF474A57),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // The ad is drawn only on the first page, when showAd is set, outside the layout
            // preview, and when the config enables the onboarding native ad.
            if (step == 0 && showAd && !LocalInspectionMode.current && AdsManager.config.nativeOnboard) {
                val isAdEnabled by AdsManager.nativeOnboardList[0].enabled.collectAsState()
                // Returning here leaves OnboardPage, but since the ad is the last child everything
                // else is already emitted; collecting enabled as state means a later change
                // recomposes and re-checks.
                if (!isAdEnabled) return
                val loadState by AdsManager.nativeOnboardList[0].state.collectAsState()
                // A failed group shows nothing, leaving only the invisible placeholder's space.
                if (loadState == AdLoadState.Failure) return
                // NativeAdContent fetches and binds the loaded ad itself once the group is Ready.
                AnimatedContent(
                    targetState = loadState == AdLoadState.Ready || loadState == AdLoadState.Shown,
                    transitionSpec = { fadeIn(tween(0)) togetherWith fadeOut(tween(0)) },
                ) { ready ->
                    if (!ready) {
                        // While the group is neither Ready nor Shown a visible shimmer fills at
                        // least 200 dp; the zero-length tweens make the swap to the ad instant.
                        AndroidViewBinding(
                            NativeAdsWithMediaShimmerBinding::inflate,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 200.dp)
                                .background(Color(0xFFF1F6F6))
                                .padding(bottom = 8.dp),
                        )
                    } else key(pageCount) {
                        // metaNativeOnboard chooses between the NativeAdsWithMaxMedia pair of
                        // inflaters and the NativeAdsWithMedia pair; within each pair the first
                        // argument is the media layout and the second the Facebook-named one.
                        NativeAdContent(
                            AdsManager.nativeOnboardList[0],
                            if (AdsManager.config.metaNativeOnboard) {
                                NativeAdsWithMaxMediaBinding::inflate
                            } else {
                                NativeAdsWithMediaBinding::inflate
                            },
                            if (AdsManager.config.metaNativeOnboard) {
                                NativeAdsWithMaxMediaFacebookBinding::inflate
                            } else {
                                NativeAdsWithMediaFacebookBinding::inflate
                            },
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 200.dp)
                                .background(Color(0xFFF1F6F6))
                                .padding(bottom = 8.dp),
                        )
                    }
                }
            }
        }
    }
}
