/*
 * Animates the pager to page offset plus one; offset 2 reaches page 3.
 */
package com.welrozo.melbenex.ui.activity

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPageOffsetTask(pagerState: PagerState, offset: Int) {
    pagerState.animateScrollToPage(page = offset + 1)
}
