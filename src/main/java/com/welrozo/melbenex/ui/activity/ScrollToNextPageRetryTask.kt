/*
 * Suspends while animating the pager from its current page to the next one.
 */
package com.welrozo.melbenex.ui.activity

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPageRetryTask(pagerState: PagerState) {
    pagerState.animateScrollToPage(
        page = pagerState.currentPage + 1
    )
}
