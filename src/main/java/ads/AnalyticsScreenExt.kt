/*
 * Gives the screens an Analytics alias and two extensions on it. One switches the resume ad
 * through AdsProvider, and the other stores the screen's full-screen callback in a file-level
 * variable.
 */
package ads

import ads3.AdsProvider
import com.google.android.gms.ads.FullScreenContentCallback

/** The screens' name for the ad coordinator (CleaningActivity). */
typealias Analytics = analytics.Analytics

/** The screen that listens to the next full-screen ad (shown, dismissed, failed to show). */
var screenAdCallback: FullScreenContentCallback? = null
    /**
     * The setter is private to this file, so only setFullScreenContentCallback changes the value.
     */
    private set

/** Lets the resume ad show again (true) or keeps it off (false). */
fun analytics.Analytics.setAdsEnabled(enabled: Boolean) = if (enabled) AdsProvider.showResumeAd() else AdsProvider.hideResumeAd()

fun analytics.Analytics.setFullScreenContentCallback(callback: FullScreenContentCallback) {
    screenAdCallback = callback
}
