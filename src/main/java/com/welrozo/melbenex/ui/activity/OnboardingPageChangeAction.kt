/*
 * Handles a newly selected onboarding page: it reports the page, stores it in currentPage and
 * bumps visitCount, then, unless finished, shows native ads picked by page index and ad load
 * state. Next it turns on the next, skip or start flag for that page, logging a view event when a
 * flag is first set. Last it shows an app-open ad or a resume ad, picked from pageCount, page and
 * load state. The flags are caller-owned MutableState and are only ever set to true here.
 */
package com.welrozo.melbenex.ui.activity

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ads3.AdsProvider
import adstate.AdState
import app.ads4.AnalyticsTracker

internal fun onboardingPageChangeAction(
    page: Int,
    onPageChanged: (Int) -> Unit,
    finished: Boolean,
    context: Context,
    pagerState: PagerState,
    currentPage: MutableIntState,
    visitCount: MutableIntState,
    nextVisible: MutableState<Boolean>,
    skipVisible: MutableState<Boolean>,
    startVisible: MutableState<Boolean>
) {
    onPageChanged(page)
    currentPage.intValue = page
    val vc = visitCount.intValue
    visitCount.intValue = vc + 1
    // Once finished is true no native ad is shown, but the flags and the app-open or resume choice
    // below still run.
    if (!finished) {
        val n0 = AdsProvider.nativeOnboardList[0]
        // context must be an Activity, or each cast throws ClassCastException.
        if (n0.status != AdState.Failure && page == 0) {
            AdsProvider.nativeOnboardList[0].show(context as Activity)
        }
        if (AdsProvider.nativeFullScr1.status != AdState.Failure && page == 1) {
            AdsProvider.nativeFullScr1.show(context as Activity)
        }
        // Whether nativeFullScr1 is loaded decides if this ad goes on page 2 or page 3.
        if (!AdsProvider.nativeOnboardFullscr.isLoaded) {
            if (page == 2 && AdsProvider.nativeFullScr1.isLoaded) {
                AdsProvider.nativeOnboardFullscr.show(context as Activity)
            }
            if (page == 3 && !AdsProvider.nativeFullScr1.isLoaded) {
                AdsProvider.nativeOnboardFullscr.show(context as Activity)
            }
        }
    }

    // Revisiting page 0 with nextVisible already true falls through to the last else and may set
    // startVisible.
    if (page == 0 && !nextVisible.value) {
        AnalyticsTracker.trackEvent("onboarding_1_view")
        nextVisible.value = true
    } else if (page == 1) {
        if (AdsProvider.nativeFullScr1.isLoaded && !skipVisible.value) {
            AnalyticsTracker.trackEvent("onboarding_2_view")
            skipVisible.value = true
        }
    } else if (page == 2) {
        AdsProvider.nativePermission.show(context as Activity)
        if (!AdsProvider.nativeFullScr1.isLoaded && !skipVisible.value) {
            AnalyticsTracker.trackEvent("onboarding_2_view")
            skipVisible.value = true
        }
        // With exactly three pages, page 2 is the last, so the start flag is set here.
        if (pagerState.pageCount == 3 && !startVisible.value) {
            AnalyticsTracker.trackEvent("onboarding_3_view")
            startVisible.value = true
        }
    } else if (page == 3) {
        if ((AdsProvider.nativeFullScr1.isLoaded || AdsProvider.nativeOnboardFullscr.isLoaded) && !startVisible.value) {
            AnalyticsTracker.trackEvent("onboarding_3_view")
            startVisible.value = true
        }
    } else if (!startVisible.value) {
        AnalyticsTracker.trackEvent("onboarding_3_view")
        startVisible.value = true
    }

    // Five pages always get app-open on pages 1 and 3; otherwise, e.g. pageCount 4, nativeFullScr1
    // not loaded, page 1 gives showAppOpen.
    if (pagerState.pageCount == 5 && (page == 1 || page == 3)) {
        AdsProvider.showAppOpen()
    } else if (!AdsProvider.nativeFullScr1.isLoaded && page == 1) {
        AdsProvider.showAppOpen()
    } else if (!AdsProvider.nativeOnboardFullscr.isLoaded &&
        (
            (!AdsProvider.nativeFullScr1.isLoaded && page == 3) ||
                (AdsProvider.nativeFullScr1.isLoaded && page == 2)
            )
    ) {
        AdsProvider.showAppOpen()
    } else {
        // Page 0 always lands here, as does any page not matched above.
        AdsProvider.showResumeAd()
    }
}
