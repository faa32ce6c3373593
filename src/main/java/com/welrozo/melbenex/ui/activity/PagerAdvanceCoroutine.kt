/*
 * Animates the pager one page past index; call it from a coroutine.
 */
package com.welrozo.melbenex.ui.activity

import androidx.compose.foundation.pager.PagerState

internal suspend fun advancePagerCoroutine(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index + 1)
}
