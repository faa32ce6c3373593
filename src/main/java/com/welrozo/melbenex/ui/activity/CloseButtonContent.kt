package com.welrozo.melbenex.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.PagerState
import com.trustedapp.photo.video.recovery.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.appIcon as AppIcon
import app.ui2.noRippleClickable

/**
 * Close button for an ad page: a 28dp white circle with the grey close icon; tapping it moves the
 * pager to the page after index instead of closing.
 */
@Composable
fun CloseButtonContent(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    index: Int
) {
    // Keyed on all three inputs so the click target follows a changed index or pager.
    val onClick = remember(coroutineScope, pagerState, index) {
        {
            // Launched on the caller's scope because animateScrollToPage suspends and cannot run
            // in the click handler itself.
            coroutineScope.launch {
                scrollToPageOffsetTask(pagerState, index)
            }

            // Gives the lambda a Unit result instead of the launched Job.
            Unit
        }
    }

    AppIcon(
        modifier = Modifier
            .size(28.dp)
            .clip(CircleShape)
            .background(Color.White)
            .noRippleClickable(onClick)
            .padding(5.dp),
        resId = R.drawable.ic_close_clean,
        tint = Color(0xFF797979)
    )
}
