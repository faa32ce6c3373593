package com.welrozo.melbenex.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.trustedapp.photo.video.recovery.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.appClickable
import ui.appIcon

/**
 * Close button for an ad page; tapping it moves the pager to the page after index.
 */
class CloseButtonContent(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) {
    @Composable
    fun renderCard(boxScope: Any) {
        // A 28dp white circle holding the close icon, drawn in grey.
        appIcon(
            Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(Color.White)
                .appClickable {
                    // animateScrollToPage suspends, so the scroll runs in the supplied scope
                    // rather than in the click handler.
                    scope.launch {
                        pagerState.animateScrollToPage(index + 1)
                    }
                }
                .padding(5.dp),
            R.drawable.ic_close_clean,
            Color(0xFF797979)
        )
    }
}
