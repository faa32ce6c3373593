/*
 * Writes ad diagnostics to Logcat, and for shown ads also a Toast, but only while AdConfig reports
 * tester mode; in any other mode every method here does nothing. The three format helpers funnel
 * into logDebug under one shared tag, while the level methods upper-case whatever tag the caller
 * passes.
 */
package app.adutil

import android.content.Context
import android.util.Log
import android.widget.Toast
import adconfig.AdConfig
import adformat.AdFormat as AdFormat2
import java.util.Locale

object AdLogger {

    @JvmStatic
    fun logBannerAd(message: String) {
        logDebug("FOR_TESTER_LOAD_AD","Banner ad:$message")
    }

    @JvmStatic
    fun logInterstitialAd(message: String) {
        logDebug("FOR_TESTER_LOAD_AD","Interstitial ad:$message")
    }

    @JvmStatic
    fun logNativeAd(message: String) {
        logDebug("FOR_TESTER_LOAD_AD","Native ad:$message")
    }

    @JvmStatic
    fun logDebug(
        tag: String,
        message: String,
    ) {
        if (AdConfig.getInstance().isTesterMode()) {
            // Locale.ROOT keeps the upper-casing the same on every device language; a Turkish
            // locale would otherwise turn 'i' into a dotted capital.
            Log.d(tag.uppercase(Locale.ROOT), message)
        }
    }

    @JvmStatic
    fun logWarning(
        tag: String,
        message: String,
    ) {
        if (AdConfig.getInstance().isTesterMode()) {
            Log.w(tag.uppercase(Locale.ROOT), message)
        }
    }

    @JvmStatic
    fun logInfo(
        tag: String,
        message: String,
    ) {
        if (AdConfig.getInstance().isTesterMode()) {
            Log.i(tag.uppercase(Locale.ROOT), message)
        }
    }

    fun logError(
        tag: String,
        message: String,
    ) {
        if (AdConfig.getInstance().isTesterMode()) {
            Log.e(tag.uppercase(Locale.ROOT), message)
        }
    }

    fun logLoadFailure(adType: AdFormat2, adUnit: String, error: String?) {
        if (AdConfig.getInstance().isTesterMode()) {
            Log.e("FOR_TESTER_LOAD_FAILURE", "$adType - $adUnit - $error")
        }
    }

    /**
     * Toast.makeText needs a thread with a Looper, so call this from the main thread.
     */
    fun logShowAd(context: Context, adType: AdFormat2, adUnit: String) {
        if (AdConfig.getInstance().isTesterMode()) {
            Toast.makeText(context, "Showing ad unit: $adUnit for $adType", Toast.LENGTH_SHORT).show()
            Log.e("FOR_TESTER_SHOW_AD", "$adType - $adUnit")
        }
    }
}
