package com.ads.control.ads.interstitial.nativead

import android.app.Activity
import android.util.Log
import app.ads.NativeAdGroup as AdBackupConfigBase
import adstate.AdState
import com.ads.control.funtion.AdCallback
import interstitial.InterstitialNativeAd
import admodel.AdError2
import admodel.NativeAd2
import adconfig.AdConfigManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Manage interstitial native ads.
 *
 */
object InterstitialNativeAdManager {
    /**
     * Keyed by ad key. The activity reads the config from here, so a key never passed to preloadAd
     * or loadAd cannot be shown.
     */
    private val adConfigs = mutableMapOf<String, AdBackupConfigBase>()
    private val callbacks = mutableMapOf<String, AdCallback>()
    private val loadListeners = mutableMapOf<AdCallback, Job>()

    // The key's native placement (app.ads.NativeAdGroup) is its preloader: it holds the ad it loaded.
    private fun AdBackupConfigBase.takeNow(): NativeAd2? = ads.firstOrNull { it.state == AdState.Ready }?.content()
    private fun AdBackupConfigBase.getAll(): List<NativeAd2> = ads.filter { it.state == AdState.Ready }.mapNotNull { it.content() }

    /** Waits until the placement has filled or failed, then takes its ad. */
    private suspend fun AdBackupConfigBase.take(): NativeAd2? {
        state.first { it == AdState.Ready || it == AdState.Failure }
        return takeNow()
    }

    /** Tells [callback] once whether the running load filled (onAdReady) or failed. */
    private fun AdBackupConfigBase.addCallback(callback: AdCallback) {
        loadListeners[callback] = getScope().launch {
            if (state.first { it == AdState.Ready || it == AdState.Failure } == AdState.Ready) callback.onAdReady()
            else callback.onAdFailedToLoad(AdError2("no fill"))
        }
    }

    private fun AdBackupConfigBase.removeCallback(callback: AdCallback) {
        loadListeners.remove(callback)?.cancel()
    }

    fun getCallback(key: String): AdCallback? = callbacks[key]
    fun getAdConfig(key: String): AdBackupConfigBase? = adConfigs[key]

    /**
     * Returns an already loaded interstitial native ad, or null if none is available.
     */
    fun getLoadedAd(key: String): InterstitialNativeAd? {
        val preloadItem = adConfigs[key]
        val adItem = preloadItem?.takeNow() ?: return null
        return InterstitialNativeAd(key, adItem)
    }

    /**
     * Callback for preloading an ad.
     */
    interface LoadCallback {
        fun onAdLoaded(interstitialNativeAd: InterstitialNativeAd)
        fun onAdFailed()
    }

    /**
     * Preloads an interstitial native ad.
     *
     * @param activity The activity context.
     * @param key The key for the ad.
     * @param nativeAdConfig The ad configuration.
     * @param callback The callback for preloading events.
     */
    fun preloadAd(
        activity: Activity,
        key: String,
        nativeAdConfig: AdBackupConfigBase,
        callback: LoadCallback
    ) {
        // A purchase or a disabled config reports failure right away, and no config is stored.
        if (AdConfigManager.get().isPurchased() || !nativeAdConfig.isEnabled) {
            Log.d(
                "InterstitialNativeAd",
                "Ad loading is skipped because user has purchased the app or ads are disabled"
            )
            callback.onAdFailed()
            return
        }

        // Stored before the preload starts so the activity can find it by key.
        adConfigs[key] = nativeAdConfig
        nativeAdConfig.preload(activity)
        val preloadItem = adConfigs[key]
        // The listener removes itself after the first ready or failure event, so the callback
        // fires once per call. A ready event with no item to take is reported as a failure.
        preloadItem?.addCallback(object : AdCallback() {
            override fun onAdReady() {
                super.onAdReady()
                preloadItem.let {
                    it.takeNow()?.let { adItem ->
                        callback.onAdLoaded(InterstitialNativeAd(key, adItem))
                    } ?: callback.onAdFailed()
                }
                preloadItem.removeCallback(this)
            }

            override fun onAdFailedToLoad(error: AdError2) {
                super.onAdFailedToLoad(error)
                callback.onAdFailed()
                preloadItem.removeCallback(this)
            }
        })
    }

    /**
     * Loads an interstitial native ad.
     *
     * @param activity The activity context.
     * @param nativeAdKey The key for the ad.
     * @param nativeAdConfig The ad configuration.
     * @return The loaded InterstitialNativeAd object, or null if loading failed.
     */
    suspend fun loadAd(
        activity: Activity,
        nativeAdKey: String,
        nativeAdConfig: AdBackupConfigBase
    ): InterstitialNativeAd? {
        if (AdConfigManager.get().isPurchased() || !nativeAdConfig.isEnabled) {
            Log.d(
                "InterstitialNativeAd",
                "Ad loading is skipped because user has purchased the app or ads are disabled"
            )
            return null
        }
        adConfigs[nativeAdKey] = nativeAdConfig
        nativeAdConfig.preload(activity)
        val preloadItem = adConfigs[nativeAdKey]
        val nativeAdItem = preloadItem?.take() ?: return null
        return InterstitialNativeAd(nativeAdKey, nativeAdItem)
    }

    /**
     * to check if an interstitial native ad has items.
     */
    fun hasAdItems(key: String): Boolean {
        // True only when a preloader exists for the key and getAll() is non-empty.
        return !adConfigs[key]?.getAll().isNullOrEmpty()
    }

    /**
     * to check if an interstitial native ad is ready.
     */
    fun isAdReady(key: String): Boolean {
        return adConfigs[key]?.isLoading == true
    }

    /**
     * Set a callback for an interstitial native ad.
     *
     * @param key The key for the ad.
     * @param callback The callback to set.
     */
    fun setCallback(key: String, callback: AdCallback?) {
        if (callback == null) {
            callbacks.remove(key)
        } else {
            callbacks[key] = callback
        }
    }

    /**
     * Shows an interstitial native ad.
     *
     * @param activity The activity context.
     * @param interstitialNativeAd The InterstitialNativeAd object to show.
     * @param interstitialActivityClass The activity class to use for displaying the ad.
     * @param callback The callback for ad events.
     */
    fun showAd(
        activity: Activity,
        interstitialNativeAd: InterstitialNativeAd?,
        interstitialActivityClass: Class<*>?,
        callback: AdCallback
    ) {
        // A null ad or a purchased app only gets onAdFinished, not onAdClosed.
        if (interstitialNativeAd == null || AdConfigManager.get().isPurchased()) {
            callback.onAdFinished()
            return
        }
        val adConfig =
            interstitialNativeAd.adUnitKey.let { InterstitialNativeAdManager.getAdConfig(it) }

        // The activity is started only when a config was stored for the key and is enabled.
        // Otherwise only onAdFinished is called.
        if (adConfig != null && adConfig.isEnabled)
            InterstitialNativeAdActivity.launch(
                activity,
                interstitialActivityClass,
                interstitialNativeAd.adUnitKey,
                callback
            )
        else callback.onAdFinished()
    }
}
