/*
 * Loads a native ad by trying the configured ad units in order and returning the first ad
 * obtained. The first step is wrapped in loadWithFallback. For the two onboarding full-screen
 * configs, that wrapper puts the splash interstitial ad before or after the step, depending on
 * AppSettings flags. Other configs just run the step. For double and triple ids, the first step
 * requests the first unit and then calls restoreBackupAd; single ids only restore the backup. If
 * that yields nothing, the remaining units are requested, and the last one goes through
 * requestNativeAd.
 */
package app.ad.backup

import android.content.Context
import ads.appopen.AdUnitIdentifier
import ads.appopen.SplashAdManager
import appopen.restoreBackupAd
import app.flow.AdConfig
import app.flow.OnboardingAd
import loading.LoadResult.NativeAd2
import ad.preload.AdManager
import app.talmezo.AppSettings
import strategy.AdStrategy

/**
 * [AdStrategy] that can serve the preloaded splash interstitial native ad
 * for the onboarding full-screen placements, before or after a regular load.
 */
class PreloadAdapter(
    private val foNative: AdConfig,
) : AdStrategy() {

    /**
     * Returns an ad only for the two onboarding full-screen configs, and only when the shared
     * AdManager reports one under the splash key; once taken, it also calls SplashAdManager
     * block(). Otherwise it returns null.
     */
    private fun findSplashInterstitialAd(): NativeAd2? {
        if ((foNative is OnboardingAd.OnboardingFullScreen1) || (foNative is OnboardingAd.OnboardingFullScreen2)) {
            if (AdManager.instance().hasAd("interstitial_native_splash")) {
                AdManager.instance().takeAd("interstitial_native_splash")
                    ?.let { ad ->
                        SplashAdManager.instance.block()
                        return ad
                    }
            }
        }
        return null
    }

    private suspend fun loadWithFallback(
        function: suspend () -> NativeAd2?,
    ): NativeAd2? =
        when (foNative) {
            is OnboardingAd.OnboardingFullScreen1 -> {
                if (AppSettings.instance().splashAdFirstOnFullScreen1()) {
                    // With the flag on, a present splash ad is served and function() never runs,
                    // so no unit is requested.
                    findSplashInterstitialAd() ?: function()
                } else {
                    // With the flag off, the splash ad is taken only when the regular step returns
                    // null.
                    function() ?: findSplashInterstitialAd()
                }
            }

            is OnboardingAd.OnboardingFullScreen2 -> {
                if (AppSettings.instance().splashAdFirstOnFullScreen2()) {
                    findSplashInterstitialAd() ?: function()
                } else {
                    function() ?: findSplashInterstitialAd()
                }
            }

            else -> function()
        }

    override suspend fun loadAd(context: Context): NativeAd2? {
        val adUnitIdentifier: AdUnitIdentifier = foNative.adUnitId
        val canReloadAds = foNative.adSettings().canReloadAds()
        // Each branch returns early through let { return it } as soon as any step yields an ad.
        return when (adUnitIdentifier) {
            is AdUnitIdentifier.TripleAdUnitId -> {
                loadWithFallback {
                    requestAd(
                        context = context,
                        adUnit = adUnitIdentifier.firstAdUnit,
                        canReloadAds = canReloadAds,
                        isPrimary = true,
                    ).adOrNull() ?: restoreBackupAd(
                        adManager = AdManager.instance(),
                        context = context,
                    )
                }?.let { return it }

                // The second unit, still requested with isPrimary true, runs only when the first
                // step and the splash fallback gave nothing.
                requestAd(
                    context = context,
                    adUnit = adUnitIdentifier.secondAdUnit,
                    canReloadAds = canReloadAds,
                    isPrimary = true,
                ).adOrNull()?.let { return it }

                // The last unit is loaded through requestNativeAd, and its result is returned even
                // if null.
                requestNativeAd(
                    context = context,
                    adUnit = adUnitIdentifier.thirdAdUnit,
                    canReloadAds = canReloadAds,
                )
            }

            is AdUnitIdentifier.DoubleAdUnitId -> {
                loadWithFallback {
                    requestAd(
                        context = context,
                        adUnit = adUnitIdentifier.firstAdUnit,
                        canReloadAds = canReloadAds,
                        isPrimary = true,
                    ).adOrNull() ?: restoreBackupAd(
                        adManager = AdManager.instance(),
                        context = context,
                    )
                }?.let { return it }

                requestNativeAd(
                    context = context,
                    adUnit = adUnitIdentifier.secondAdUnit,
                    canReloadAds = canReloadAds,
                )
            }

            is AdUnitIdentifier.SingleAdUnitId -> {
                // A single id has no first-unit request, so only the backup restore, possibly
                // combined with the splash ad, runs before the one unit.
                loadWithFallback {
                    restoreBackupAd(
                        adManager = AdManager.instance(),
                        context = context,
                    )
                }?.let { return it }

                requestNativeAd(
                    context = context,
                    adUnit = adUnitIdentifier.adUnit,
                    canReloadAds = canReloadAds,
                )
            }
        }
    }
}
