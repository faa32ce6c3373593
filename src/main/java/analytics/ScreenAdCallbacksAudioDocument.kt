/*
 * Holds one process-wide listener for full-screen ad events and an on/off switch. Both are set
 * only through the Analytics extensions here, and notifyScreenAd forwards an event only when the
 * switch is on and a listener is set.
 */
package analytics

import com.google.android.gms.ads.FullScreenContentCallback

/**
 * The screen that follows the next interstitial (shown, dismissed, failed to show): the recovery
 * list screens set it before a recover and clear it (null) once the result screen is open.
 */
var screenAdCallback: FullScreenContentCallback? = null
    private set

/** Whether [screenAdCallback] is told about full-screen ads. */
var screenAdEnabled: Boolean = false
    private set

fun Analytics.setFullScreenCallback(callback: FullScreenContentCallback?) {
    screenAdCallback = callback
}

fun Analytics.setFullScreenAdEnabled(enabled: Boolean) {
    screenAdEnabled = enabled
}

/** For the interstitial show path: passes one full-screen event to the screen, if one listens. */
fun notifyScreenAd(event: FullScreenContentCallback.() -> Unit) {
    if (screenAdEnabled) screenAdCallback?.event()
}
