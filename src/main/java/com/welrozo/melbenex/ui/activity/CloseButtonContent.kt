package com.welrozo.melbenex.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.trustedapp.photo.video.recovery.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.IconImage
import app.ui2.clickableModifier

/**
 * Close icon content for a pager page; tapping it advances to the following page instead of
 * closing.
 */
private class CloseButtonContent(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : Function3<b0.i_2, Composer, Int, Unit> {
    override fun invoke(scope2: b0.i_2, composer: Composer, changedCb: Int) {
        // Bits 0x11 equal to 16 mean no input changed, so a skipping composer reuses the previous
        // output.
        if ((changedCb and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-932648417, changedCb, -1, "com.welrozo.melbenex.ui.activity.OnboardContentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnBoardingActivity.kt:722)")
        }
        val modifier = Modifier.j(28.dp).clip(CircleShape).background(Color.Companion.g())
        composer.X(-220343723)
        // The click lambda is rebuilt when scope, pagerState or page changes; otherwise the
        // remembered one is reused across recompositions.
        val inv = composer.H(scope) or composer.W(pagerState) or composer.changed(page)
        var fn2 = composer.rememberedValue()
        // Composer.Empty marks the first composition, when nothing is remembered yet.
        if (inv || fn2 == Composer.Empty) {
            fn2 = { scrollToNextPage(scope, pagerState, page) }
            composer.updateRememberedValue(fn2)
        }
        composer.R()
        IconImage(
            clickableModifier(modifier, fn2 as () -> Unit, composer, 0).h(5.dp),
            R.drawable.ic_close_clean,
            Color(0xFF797979),
            composer,
            432,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private fun scrollToNextPage(scope: CoroutineScope, pagerState: PagerState, page: Int) {
        // Launched in the given scope because the scroll suspends and a click handler cannot.
        scope.launch { pagerState.animateScrollToPage(page + 1) }
    }
}
