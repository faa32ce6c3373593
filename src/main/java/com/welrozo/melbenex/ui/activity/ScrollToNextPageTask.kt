/*
 * Animates the pager one page past its current page, suspending until done.
 */
package com.welrozo.melbenex.ui.activity

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPageTask(pagerState: PagerState) {
    pagerState.animateScrollToPage(
        page = pagerState.currentPage + 1
    )
}
