/*
 * Runs the splash screen. It waits for consent, initializes AdConfig, waits for the remote config
 * fetch, then loads a splash ad and hands it to AdPresenter, which reports back through
 * onSplashFinished. The remote config fetch starts on the SDK scope as soon as the activity object
 * is constructed. The consent and ad deferreds are lazy and start only when runSplashFlow awaits
 * them on the lifecycle scope. Subclasses supply the ad source, ad request, container, remote
 * config handling and finish callback, and can override the hooks around the ad.
 */
package com.elrino.firstopen.core.splash

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import adcore.AdConfig
import ads.banner.BannerSize
import ads.banner.BannerVisibility
import com.elrino.firstopen.core.CoreFirstOpenActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import consent.ConsentCallback
import firstopen.core.FirstOpenSdk
import firstopen.ThemeColors
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import navigation.NextScreen
import consent.NetworkUtils
import app.talmezo.AppSettings
import ads.appopen.AdOrder
import splashad.AdPresenter
import ads.appopen.AppOpenAdManager
import ads.appopen.SplashAdLoader2
import splashad.SplashAdResult
import splashad.createBannerConfig
import splashad.createBannerView
import splashad.resolveAdUnitId
import splashad.resumeOnce
import splashconfig.SplashAdRequest
import splashconfig.SplashAdType
import splashconfig.adUnitConfig
import splashconfig.primaryAdUnit

abstract class FOCoreSplashActivity : CoreFirstOpenActivity() {

    /**
     * Gives null for a None source. Otherwise it builds a non-adaptive banner config from the
     * source's unit plus the backup unit ids, sized by getAdSize, and a view is created only from
     * that config. The getter's JVM name is changed because the default getSplashAd would clash
     * with the private getSplashAd function.
     */
    @get:JvmName("splashAdValue") private val splashAd by lazy {
        when (val source = getAdSource()) {
            is SplashAdType.None -> null
            is SplashAdType.Banner -> createBannerConfig(
                adUnit = source.adUnitId,
                listBackupIds = AppSettings.getInstance().backupAdUnitIds(),
                adaptive = false,
                adSize = getAdSize()
            )
        }?.let { config -> createBannerView(this, this, config) }
    }

    abstract fun getAdSource(): SplashAdType
    /**
     * The load order comes from the remotely configured splash order setting.
     */
    protected open fun getAdConfig(): AdOrder {
        return AdOrder.fromRemote(
            AppSettings.getInstance().splashAdOrder(),
        )
    }


    protected open fun getAdSize(): BannerSize {
        return BannerSize.ADAPTIVE
    }


    abstract fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)

    abstract fun getAdContainer(): FrameLayout?

    open val isSplashEnabled: Boolean get() = true
    open val isAdEnabledByDefault: Boolean get() = true


    /**
     * Requires both the settings flag and that ads have not been removed for the user.
     */
    private fun isSplashAdAllowed(): Boolean {
        return AppSettings.getInstance().isSplashAdEnabled() &&
                !FirstOpenSdk.tracker.isAdRemoved()
    }

    /**
     * Not lazy and tied to the SDK scope rather than lifecycleScope. It starts when the activity
     * is constructed, so the fetch overlaps the consent check.
     */
    private val fetchJob = FirstOpenSdk.scope.async(Dispatchers.IO) {
        fetchRemoteConfig()
    }

    /**
     * Starts only when first awaited, which in runSplashFlow happens after consent and the remote
     * config fetch. The public getAdDeferred lets other code await, and so start, it too.
     */
    private val adDeferred = lifecycleScope.async(
        Dispatchers.Main,
        start = CoroutineStart.LAZY,
    ) {
        loadSplashAdFlow()
    }

    fun getAdDeferred(): Deferred<SplashAdResult?> = adDeferred

    /**
     * Starts at the first await in runSplashFlow, which makes consent the first step of the flow.
     */
    private val consentDeferred = lifecycleScope.async(
        Dispatchers.Main,
        start = CoroutineStart.LAZY,
    ) {
        checkConsent()
    }

    private suspend fun checkConsent(): Boolean {
        FirstOpenSdk.logDebug("Start check consent manager")
        return suspendCancellableCoroutine { cont ->
            NetworkUtils(this@FOCoreSplashActivity).requestConsent(object : ConsentCallback {
                override fun onResult(isSuccess: Boolean) {
                    FirstOpenSdk.logDebug("Check consent manager successfully with isSuccess:$isSuccess")
                    resumeOnce(cont, isSuccess)
                }
            })
        }
    }


    /**
     * A thrown fetch is logged under TAG_SDK and gives null. Any completed fetch, whether or not
     * it activated new values, leads to applyRemoteConfig being run and timed.
     */
    private suspend fun fetchRemoteConfig(): Unit? {
        return runCatching {
            FirstOpenSdk.logDebug("Fetch firebase started")
            measureTimedValue {
                FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
            }.let {
                FirstOpenSdk.logDebug("Fetch firebase successfully in ${it.duration}")
                it.value
            }
        }.onFailure {
            Log.e(TAG_SDK, "fatal", it)
        }.getOrNull()?.let {
            measureTimedValue {
                applyRemoteConfig(FirebaseRemoteConfig.getInstance())
            }.let {
                FirstOpenSdk.logDebug("Handle remote config in ${it.duration}")
                it.value
            }
        }
    }

    open fun shouldSkipSplashAd(): Boolean = false
    open fun onAdShown(adUnitId: String?) {}
    open fun onAdFailed(adUnitId: String?) {}
    open fun onAdClicked(adUnitId: String?) {}
    abstract fun onSplashFinished()

    open fun onPreAdLoad(){}
    protected abstract fun createAdRequest(): SplashAdRequest
    open suspend fun awaitExtraDelay() {}

    /**
     * The banner splash ad, if any, is requested first. The full-screen ad is then loaded from the
     * subclass request in the configured order.
     */
    private suspend fun loadSplashAdFlow(): SplashAdResult? {
        loadSplashAd()

        val request = createAdRequest()
        val adResult = SplashAdLoader2.loadAdFullScreen2(
            activity = this@FOCoreSplashActivity,
            splashFullScreenType = request,
            order = getAdConfig(),
        )

        val adUnit = request.adUnitConfig().primaryAdUnit()

        // Decide whether the splash ad unit becomes the current app-open ad unit.
        if (adUnit != null && FirstOpenSdk.tracker.isResumeAdEnabled()) {
            // If the winner check is off, enable stays false. If it is on and the primary unit is
            // "A", a result resolving to "B", or a null result, gives true, while a result
            // resolving to "A" gives false.
            val enable = if (!AppSettings.getInstance().isSplashWinnerCheckEnabled()) {
                false
            } else {
                adResult?.resolveAdUnitId() != adUnit.id
            }

            // The forced flag sets the splash unit as the app-open unit whatever the winner check
            // decided.
            if (AppSettings.getInstance().isResumeAdUnitForced() || enable) {
                AppOpenAdManager.setAdUnit(adUnit)
            }
        }

        return adResult
    }


    private suspend fun runSplashFlow() {
        val splashStartTime = System.currentTimeMillis()

        consentDeferred.await()
        // Ad config is initialized only after consent has completed.
        AdConfig.getInstance().initialize(this)

        fetchJob.await()
        onPreAdLoad()
        // Only calls getNextScreen, and its result is discarded here.
        navigateNext()

        val splashAdResult = getAdDeferred().await()

        // Keep the splash for at least 3 seconds from its start.
        val minSplashForAdMillis = 3_000L
        // Example: after 1200 ms the delay is 1800 ms; after 3500 ms the negative difference is
        // clamped to 0. The upper clamp keeps the delay within 3000 ms.
        val elapsedMs = System.currentTimeMillis() - splashStartTime
        val previousDelayMillis = (minSplashForAdMillis - elapsedMs)
            .coerceAtLeast(0L)
            .coerceAtMost(minSplashForAdMillis)
        delay(previousDelayMillis)

        // Runs after the minimum delay, so a subclass delay adds to the 3-second floor.
        awaitExtraDelay()

        // shouldSkipSplashAd returning true disables showing even when settings allow the splash
        // ad.
        val enable = isSplashAdAllowed() && !shouldSkipSplashAd()

        // Show the splash ad.
        AdPresenter.showAd(
            activity = this@FOCoreSplashActivity,
            deferred = splashAdResult,
            enable = enable,
            onAdShown = {
                onAdShown(splashAdResult?.resolveAdUnitId())
            },
            onAdClicked = {
                onAdClicked(splashAdResult?.resolveAdUnitId())
            },
            onSplashFinished = {
                onSplashFinished()
            },
            onAdFailed = {
                onAdFailed(splashAdResult?.resolveAdUnitId())
            }
        )
    }

    private fun navigateNext() {
        getNextScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeColor(resources.getColor(ThemeColors.primary))
        // If launching throws, the error is printed, recorded in Crashlytics, and the current
        // intent is passed to FirstOpenSdk.handleActivityResult.
        try {
            lifecycleScope.launch {
                runSplashFlow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            FirstOpenSdk.handleActivityResult(this@FOCoreSplashActivity, intent)
        }
    }

    private fun loadSplashAd() {
        // No request is made when the source is None, so no banner exists, or when the subclass
        // gives no container.
        val splashAd = getSplashAd() ?: return
        val adContainer = getAdContainer() ?: return

        // The container is attached before requestAds so the banner has somewhere to show.
        splashAd.setBannerContainer(adContainer)
        FirstOpenSdk.logDebug("Start load ad splash")
        splashAd.requestAds(BannerVisibility.Shown.instance());
    }

    private fun getSplashAd() = splashAd

    /**
     * Defaults to null; navigateNext calls this during the splash flow.
     */
    open fun getNextScreen(): NextScreen? = null

    private companion object {
        const val TAG_SDK = "FirstOpenSDK"
    }
}
