/*
 * Expression-body twin of nextPageScroll: animates the pager to page + 1.
 */
package com.welrozo.melbenex.ui.activity

import androidx.compose.foundation.pager.PagerState

internal suspend fun nextPageScrollAction(pagerState: PagerState, page: Int) = pagerState.animateScrollToPage(page + 1)
