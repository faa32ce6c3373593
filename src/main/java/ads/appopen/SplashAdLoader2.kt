/*
 * Loads a splash interstitial for a full-screen type and narrows the ad units used afterwards. For
 * None, loadAdFullScreen2 returns null without loading; for WithAd, it times loadInterstitial,
 * logs the returned unit and the elapsed time, and returns the result. resolveSplashType works
 * from whether an interstitial was shown and a store check.
 */
package ads.appopen

import ads.appopen.AdUnitIdentifier.DoubleAdUnitId
import ads.appopen.AdUnitIdentifier.SingleAdUnitId
import ads.appopen.AdUnitIdentifier.TripleAdUnitId
import androidx.activity.ComponentActivity
import firstopen.core.FirstOpenSdk
import splashad.SplashAdResult
import splashad.loadInterstitial
import splash.SplashFullScreenType
import kotlin.time.measureTimedValue

object SplashAdLoader2 {

    suspend fun loadAdFullScreen2(
        activity: ComponentActivity,
        splashFullScreenType: SplashFullScreenType,
        order: AdOrder,
    ): SplashAdResult? {
        FirstOpenSdk.logTester("start loadAdFullScreen($splashFullScreenType)")
        when (splashFullScreenType) {
            is SplashFullScreenType.None -> {
                return null
            }

            is SplashFullScreenType.WithAd -> {
                // The timer includes the whole suspended load, so the logged duration covers any
                // waiting on the network.
                val timedResult = measureTimedValue {
                    loadInterstitial(activity, splashFullScreenType.adUnitId)
                }
                FirstOpenSdk.logTester(
                    "loadInterstitialAd return(${
                        timedResult.value?.adUnitId
                    }) in ${timedResult.duration}"
                )
                return timedResult.value
            }
        }
    }

    /**
     * After an interstitial was shown, reduces a multi-unit identifier to a single unit
     * (unless the store check keeps it as it is). Returns None when no ad unit is left.
     */
    fun resolveSplashType(
        splashFullScreenType: SplashFullScreenType,
        lastInterstitialShowed: Boolean,
        cafeBazaarMyketOdCheck: Boolean
    ): SplashFullScreenType {
        val adUnitId = (splashFullScreenType as? SplashFullScreenType.WithAd)?.adUnitId
        // If no interstitial was shown, takeIf yields null and a WithAd type resolves to None.
        // Example: DoubleAdUnitId, shown true, check false gives SingleAdUnitId(secondAdUnit).
        val updatedAdUnitId = adUnitId
            ?.takeIf { lastInterstitialShowed }
            ?.let {
                if (cafeBazaarMyketOdCheck) it else when (it) {
                    is SingleAdUnitId -> it
                    is DoubleAdUnitId -> SingleAdUnitId(it.secondAdUnit)
                    is TripleAdUnitId -> SingleAdUnitId(it.secondAdUnit)
                }
            }
        // Types other than WithAd pass through unchanged, so the cast after the elvis only runs on
        // WithAd.
        return splashFullScreenType
            .takeIf { it !is SplashFullScreenType.WithAd }
            ?: updatedAdUnitId?.let { (splashFullScreenType as SplashFullScreenType.WithAd).withAdUnit(it) }
            ?: SplashFullScreenType.None
    }
}
