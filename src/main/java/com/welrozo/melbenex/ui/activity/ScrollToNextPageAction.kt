/*
 * Animates the pager one page forward, suspending until the scroll finishes.
 */
package com.welrozo.melbenex.ui.activity

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPageAction(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
