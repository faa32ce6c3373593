/*
 * Hides onboarding and calls onFinished, but only when page is the pager's last index.
 */
package com.welrozo.melbenex.ui.activity

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal fun onboardingLastPageCallback(
    page: Int,
    pagerState: PagerState,
    onboardingVisible: MutableState<Boolean>,
    onFinished: () -> Unit
) {
    // With pageCount 4, only page 3 matches.
    if (page == pagerState.pageCount - 1) {
        onboardingVisible.value = false
        onFinished()
    }
}
