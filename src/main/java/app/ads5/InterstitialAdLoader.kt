/*
 * Loads interstitial ads by turning the ad SDK's callback-based request into a suspending call,
 * then adds a per-attempt timeout and an ordered fallback across up to three ad units.
 * loadWithPolicy checks connectivity, picks the chain of units from the AdUnitIdentifier variant
 * and calls loadWithTimeout for each unit. loadWithTimeout runs loadInterstitial inside the base
 * fetcher's timed fetch and turns caught exceptions into failed Results, so callers see failures
 * as Result values. Timeouts are read from AppSettings at each attempt.
 */
package app.ads5

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import adfetch.AdFetcher
import adnetwork.NoInternetException
import adrequest.AdRequestOptions
import adunit.resumeOnce
import app.talmezo.AppSettings
import firstopen.core.FirstOpenSdk
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import adsdk.AdCallback
import adsdk.AdConfig
import adsdk.AdUnit
import adresult.AdError2
import adresult.LoadedAd
import connectivity.ConnectivityChecker
import ads.appopen.AdUnitIdentifier

object InterstitialAdLoader : AdFetcher() {

    override fun tag(): String = TAG

    private const val TAG = "InterstitialAdLoader"



    // Shared exception base
    open class InterstitialAdLoadException(error: String) : Exception(error)
    /**
     * One shared instance stands for every timeout, so callers can match it with `is` or by
     * identity.
     */
    data object InterstitialAdTimeoutException : InterstitialAdLoadException("InterstitialAdTimeoutException timeout to load ad")

    /**
     * Log text for loadWithTimeout: the ad's adInfo on success, the exception message on failure;
     * either part prints as null when absent.
     */
    private fun buildResultMessage(o: Result<LoadedAd>) =
        if (o.isSuccess) {
            "InterstitialAd loaded successfully with ad: ${o.getOrNull()?.adInfo()}"
        } else {
            "InterstitialAd load failed: ${o.exceptionOrNull()?.message}"
        }

    private suspend fun loadInterstitial(
        context: Context,
        auctionUnitId: AdUnit,
    ): Result<LoadedAd> {
        // Suspends until one of the two SDK callbacks resumes the continuation through resumeOnce;
        // nothing here cancels the SDK request if the coroutine is cancelled.
        val result = suspendCancellableCoroutine { cont: CancellableContinuation<Result<LoadedAd>> ->
            AdConfig.instance().requestAd(context, auctionUnitId.id(), AdRequestOptions.from(auctionUnitId), object : AdCallback() {
                override fun onAdFailedToLoad(error: AdError2?) {
                    super.onAdFailedToLoad(error)

                    Log.d("loadInterstitial", auctionUnitId.toString() + " onAdFailedToLoad")
                    // Uses a fixed text when the SDK passes no error or the error has no message.
                    val message = error?.message() ?: "onAdFailedToLoad"
                    cont.resumeOnce(Result.failure(InterstitialAdLoadException(message)))
                }

                override fun onAdLoaded(ad: LoadedAd?) {
                    super.onAdLoaded(ad)
                    Log.d("loadInterstitial", auctionUnitId.toString() + " inters inters loaded")


                    // A load callback alone is not success: a null ad, or one whose isReady() is
                    // false, becomes a failure.
                    if (ad != null && ad.isReady()) {
                        cont.resumeOnce(Result.success(ad))
                    } else {
                        cont.resumeOnce(Result.failure(InterstitialAdLoadException("InterstitialAd is null or not ready")))
                    }
                }
            })
        }
        return result
    }

    suspend fun loadAd(
        context: Context,
        adUnit: AdUnit
    ): Result<LoadedAd> = loadInterstitial(context, adUnit)




    /**
     * Tries units in order and stops at the first success; the first unit gets primaryTimeout and
     * each later one gets fallbackTimeout. On total failure the Result is the last unit's failure.
     * Example: for a DoubleAdUnitId whose first unit times out, the caller gets whatever the
     * second unit yields within fallbackTimeout.
     */
    suspend fun loadWithPolicy(
        activity: ComponentActivity,
        adUnitId: AdUnitIdentifier
    ): Result<LoadedAd> {
        // When offline, fails with NoInternetException before any request is made.
        if (!ConnectivityChecker.isConnected(activity)) {
            return Result.failure(NoInternetException)
        }
        return when (adUnitId) {
            is AdUnitIdentifier.SingleAdUnitId -> {
                loadWithTimeout(
                    activity,
                    adUnitId.adUnit,
                    AppSettings.instance.primaryTimeout
                )
            }

            is AdUnitIdentifier.DoubleAdUnitId -> {
                val primaryResult = loadWithTimeout(
                    activity,
                    adUnitId.firstAdUnit,
                    AppSettings.instance.primaryTimeout
                )
                if (primaryResult.isFailure) {
                    loadWithTimeout(
                        activity,
                        adUnitId.secondAdUnit,
                        AppSettings.instance.fallbackTimeout
                    )
                } else {
                    primaryResult
                }
            }

            is AdUnitIdentifier.TripleAdUnitId -> {
                // On failure of the first unit the second is tried, then the third, each under the
                // fallback timeout.
                val primaryResult = loadWithTimeout(
                    activity,
                    adUnitId.firstAdUnit,
                    AppSettings.instance.primaryTimeout
                )
                if (primaryResult.isFailure) {
                    // takeIf keeps the second result only if it succeeded; otherwise the third
                    // unit's result is returned, replacing the second unit's failure.
                    loadWithTimeout(
                        activity,
                        adUnitId.secondAdUnit,
                        AppSettings.instance.fallbackTimeout
                    ).takeIf { it.isSuccess } ?: loadWithTimeout(
                        activity,
                        adUnitId.thirdAdUnit,
                        AppSettings.instance.fallbackTimeout
                    )
                } else {
                    primaryResult
                }
            }
        }

    }

    /**
     * Every outcome, success or caught exception, is logged with the unit id before it is
     * returned.
     */
    suspend fun loadWithTimeout(
        context: Context,
        adUnit: AdUnit,
        timeoutMs: Long
    ): Result<LoadedAd> {
        val o: Result<LoadedAd> = try {
            val tag = adUnit.id()
            fetchWithTimeout(
                tag,
                timeoutMs
            ) {
                loadInterstitial(context, adUnit)
            }
        } catch (e: Exception) {
            // A timeout becomes the shared InterstitialAdTimeoutException; any other exception,
            // including other cancellation exceptions, is returned as the failure cause instead of
            // propagating.
            if (e is TimeoutCancellationException) {
                Result.failure(InterstitialAdTimeoutException)
            } else {
                Result.failure(e)
            }
        }
        FirstOpenSdk.logDebug("[${adUnit.id()}] InterstitialAd load result: ${buildResultMessage(o)}")
        return o
    }

}
