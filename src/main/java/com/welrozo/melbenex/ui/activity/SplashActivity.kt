/*
 * Runs the splash screen, which decides when to leave for the next screen and whether a splash
 * interstitial and banner are shown first. onCreate sets a 5000 ms ad-config timeout and waits
 * until both AdsProvider.readyFlow and the local readyFlow are true. Premium users then go
 * straight on. Everyone else passes through consent, ad loading and observeAdLoading, which reacts
 * to the interstitial and banner states while racing a 30 second foreground timeout. Every exit
 * goes through goToNextScreen, whose navigated flag lets only the first caller start an activity.
 */
package com.welrozo.melbenex.ui.activity

import adconfig.AdConfig
import ads3.AdType
import ads3.AdsConfig
import ads3.AdsProvider
import adstate.AdState
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import com.welrozo.melbenex.App
import com.welrozo.melbenex.ui.activity.cleaner.CleanerActivity
import com.welrozo.melbenex.ui.activity.permission.PermissionActivity
import com.trustedapp.photo.video.recovery.R
import config.ConfigActivator
import consent.AppSettings
import consent.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SplashBinding
import features.FeatureFlags
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import notification.CleanNotifier
import adconfig.AdConfigManager
import app.config2.RemoteConfigRepository
import app.config2.SettingsRepository
import app.ads4.AnalyticsTracker
import utils.NotificationHelper
import app.ads4.PreferenceStore
import utils.addBackPressCallback
import utils.checkAppState
import utils.collectFlowWhenStarted
import utils.hideSystemBars
import utils.printKeyHashes
import utils.runSafely
import utils.showBanner
import com.welrozo.melbenex.ext.gone as hide

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    companion object {
        /**
         * Intent extra key. A missing extra reads as true, so only an explicit false selects the
         * cleaner route and cancels notification 1011.
         */
        const val REQUEST_SCAN_FROM_MAIN = "REQUEST_SCAN_FROM_MAIN"
    }

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var dataRepository: RemoteConfigRepository

    /**
     * Logo tap counter that is never reset, so every tap from the fifth onward shows the toast
     * again and sets the tester flag again.
     */
    private var tapCount = 0
    /**
     * Kept so that a repeated tap cancels the previous toast before showing a new one, instead of
     * queuing them.
     */
    private var toast: Toast? = null
    private val binding by lazy { SplashBinding.inflate(layoutInflater) }
    private val adVisibleFlow = MutableStateFlow(false)
    /**
     * Set to true only by the ad-config timeout callback. observeAdReadiness waits for it together
     * with AdsProvider.readyFlow.
     */
    private val readyFlow = MutableStateFlow(false)
    /**
     * getAndSet lets only the first of the consent-failure, ads-off, dismissal, failure and
     * timeout paths start the next activity; later callers return early.
     */
    private val navigated = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, and runSafely keeps an exception from checkAppState from
        // stopping the launch.
        runSafely { checkAppState() }
        super.onCreate(savedInstanceState)
        AnalyticsTracker.trackEvent("splash_scr")

        // Counts as a first launch only when the user is not yet onboarded and ConfigActivator is
        // enabled.
        AppSettings.getInstance()
            .setFirstLaunch(!settingsRepository.isOnboarded && ConfigActivator.getInstance().isEnabled)

        logUserProperties()

        setContentView(binding.root)
        hideSystemBars()
        printKeyHashes()
        // Starts the readiness wait that drives the rest of the flow; nothing else in onCreate
        // leads to navigation.
        observeAdReadiness()

        // Back closes the whole task rather than returning to an earlier screen.
        addBackPressCallback { finishAffinity() }
        binding.appIcon.setOnClickListener { onLogoClick() }
    }

    override fun onResume() {
        super.onResume()

        checkAppState()
    }

    override fun onStart() {
        super.onStart()
        NotificationHelper.check(this)
        if(!intent.getBooleanExtra(REQUEST_SCAN_FROM_MAIN, true)) {
            CleanNotifier.getInstance(this).cancel(1011)
            CleanNotifier.getInstance(this).cancel(1011)
        }

    }

    // Tapping the logo five times turns on the tester message
    private fun onLogoClick(){
        if(++tapCount >= 5){
            toast?.cancel()
            toast = Toast.makeText(this, "Message for Tester enabled", Toast.LENGTH_SHORT)
            toast?.show()
            AdConfig.getInstance().setTesterMessage(true)
        }
    }

    private fun observeAdReadiness() {
        // The callback is what sets readyFlow, so the gate below opens only after this timeout
        // fires, even if AdsProvider is ready earlier.
        AdConfigManager.getInstance().setTimeout({ onAdTimeoutElapsed(it) }, 5000)
        var job: Job? = null
        // job is declared first so the lambda can cancel its own collection after the first time
        // both flags are true, making the premium or consent branch run once.
        job = collectFlowWhenStarted(
            combine(AdsProvider.readyFlow, readyFlow) { a, b -> a to b })
        { (adReady, ready) ->
            if (adReady && ready) {
                if (AdConfigManager.getInstance().isPremium()) {
                    goToNextScreen()
                } else {
                    showConsentOrStart()
                }
                job?.cancel()
            }
        }
    }

    private fun loadAdsIfConsented() {
        // With ads disabled the splash leaves at once. Otherwise the interstitial starts loading
        // from the application context, and the banner is shown only if it has already loaded.
        if (FeatureFlags.isAdsEnabled()) {
            AdsProvider.interSplash.loadAds(App.getInstance())
            runSafely { showBannerAd() }
        } else {
            goToNextScreen()
        }
    }

    private fun goToNextScreen() {
        if(navigated.getAndSet(true)) return
        // The order of the cases sets priority: for example, a user who is not onboarded but was
        // launched with the cleaner extra still goes to the language screen first.
        val nextIntent = when {
            !settingsRepository.isOnboarded -> createLanguageIntent()
            !intent.getBooleanExtra(REQUEST_SCAN_FROM_MAIN, true) -> createCleanerIntent()
            !settingsRepository.isNotificationsOn -> createPermissionIntent()
            else -> createMainIntent()
        }
        startActivity(nextIntent)

        // Finishing removes the splash, so back from the next screen does not return here.
        finish()
    }


    private fun onAdTimeoutElapsed(i: Int) {
        readyFlow.value = true
    }

    private fun showBannerAd() {
        val adsProvider = AdsProvider
        // Does nothing when splashBanner has not loaded. Otherwise it hides the frame first and
        // then hands it to showBanner along with adVisibleFlow.
        if (adsProvider.splashBanner.isLoaded()) {
            findViewById<View>(R.id.frAds).hide()
            showBanner(
                adsProvider.splashBanner,
                findViewById<FrameLayout>(R.id.frAds),
                adVisibleFlow
            )
        }
    }

    private fun preloadAds() {
        // Preloads only the ad for the screen goToNextScreen will pick: the language native ad
        // before onboarding, or the permission ad when notifications are off. Nothing is preloaded
        // for the main or cleaner screens.
        if (FeatureFlags.isAdsEnabled()
            && !AdConfigManager.getInstance().isPremium()
        ) {
            Log.d("SplashActivity", "preloadAds")
            if (!settingsRepository.isOnboarded) {
                LanguageActivity.buildNativeAd(false).preload(this)
            } else if (!settingsRepository.isNotificationsOn) {
                AdsProvider.permissionAd.load(this)
            }
        }
    }

    private fun showConsentOrStart() {
        val adsProvider = AdsProvider
        // When consent is needed, success continues exactly like the no-consent branch. Failure
        // merges AdsConfig.defaults and leaves without loading any ads.
        if (adsProvider.config.isConsentNeeded()) {
            NetworkUtils(this).checkConsent(
                true, "06FCBEB9BBD644C709D2D4CB80CA5E66", false
            ) { success ->
                if (success) {
                    adsProvider.showOnResume.value = true
                    AdConfig.getInstance().setSplashShown()
                    loadAdsIfConsented()
                    observeAdLoading()
                } else {
                    adsProvider.mergeConfig(AdsConfig.defaults)
                    goToNextScreen()
                }
            }
        } else {
            adsProvider.showOnResume.value = true
            AdConfig.getInstance().setSplashShown()
            loadAdsIfConsented()
            observeAdLoading()
        }
    }

    private fun logUserProperties() {
        // The stored flag makes this run once: a random group of 0 or 1 is sent, then remembered
        // so it is never redrawn.
        if (!PreferenceStore.getInstance()
                .getBoolean("log_user_properties_data", false)
        ) {
            FirebaseAnalytics.getInstance(this).setUserProperty(
                "experiment_group",
                (0..1).random().toString()
            )
            PreferenceStore.getInstance().putBoolean("log_user_properties_data", true)
        }
    }

    private fun observeAdLoading() {
        var loadingJob: Job? = null
        var timeoutJob: Job? = null
        val adsProvider = AdsProvider
        loadingJob = collectFlowWhenStarted(
            combine(
                adsProvider.interSplash.enabled,
                adsProvider.interSplash.state,
                adsProvider.splashBanner.state
            ) { enabled, inter, banner ->
                Triple(enabled, inter, banner)
            })
        { (enabled, interSplashState, banner) ->
            val bannerFinished = banner == AdState.Shown || banner == AdState.Failure
            // A disabled interstitial ends the wait immediately, whatever the other states are.
            if (!enabled) {
                loadingJob?.cancel()
                goToNextScreen()
                return@collectFlowWhenStarted
            }
            when (interSplashState) {
                // None and Loading keep waiting; the 30 second timeout below covers a load that
                // never completes.
                AdState.None -> {
                    return@collectFlowWhenStarted
                }

                AdState.Loading -> {
                    return@collectFlowWhenStarted
                }

                // Cancels the 30 second timeout first, so the delays that follow can't race it.
                // With the banner still pending, the dialog appears after 5000 + 500 = 5500 ms;
                // otherwise after 500 ms.
                AdState.Ready -> {
                    preloadAds()
                    timeoutJob?.cancel()
                    if (!bannerFinished) {
                        delay(5000)
                    }
                    delay(500)
                    AdsProvider.showLoadingDialog(this)
                    // Used for both the close and the next-action callbacks. If both fire, the
                    // second goToNextScreen call returns at the navigated check.
                    val onDismissed = {
                        loadingJob?.cancel()
                        goToNextScreen()
                        AdsProvider.dismissDialog()
                    }
                    AdsProvider.interSplash.showAds(
                        activity = this,
                        onInterstitialShow = {
                            AdsProvider.resetSession()
                        },
                        onAdClosed = onDismissed,
                        onNextAction = onDismissed,
                        onImpression = { scr, key ->
                            AnalyticsTracker.trackEvent("splash_scr_inter_view")
                            AdsProvider.adLogger.logFirebaseAdEvent(
                                if (key != "inter_splash_high") "inter_splash" else "inter_splash_high",
                                AdType.INTERSTITIAL
                            )
                        },
                        onAdClicked = { key ->
                            AnalyticsTracker.trackEvent("splash_scr_inter_click")
                        },
                    )
                }

                // Applies the same preload and banner wait as Ready, then leaves without showing
                // an interstitial.
                AdState.Failure -> {
                    preloadAds()
                    timeoutJob?.cancel()
                    if (!bannerFinished) {
                        delay(5000)
                    }
                    loadingJob?.cancel()
                    goToNextScreen()
                }

                else -> return@collectFlowWhenStarted
            }
        }
        // Gives up waiting for the splash ads after 30 seconds in the foreground
        timeoutJob = lifecycleScope.launch {
            // repeatOnLifecycle restarts this block on every resume, so the 30 s counts only
            // uninterrupted resumed time, and leaving and returning starts the count over.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(30000L)
                Log.d("SplashActivity", "open_splash loading took too long, skipping")
                // loadingJob is assigned above, before this coroutine is launched, so it is set by
                // the time the delay ends.
                loadingJob!!.cancel()
                timeoutJob?.cancel()
                goToNextScreen()
            }
        }

    }


    private fun createCleanerIntent(): Intent = Intent(this, CleanerActivity::class.java).apply {
        // NEW_TASK with CLEAR_TASK empties the back stack, making the cleaner screen the task
        // root. The false extra is passed along to it.
        flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        putExtra(REQUEST_SCAN_FROM_MAIN, false)
    }

    private fun createLanguageIntent(): Intent = Intent(this, LanguageActivity::class.java).apply {
        flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        putExtra("type", 0)
    }

    /**
     * The main and permission intents carry no flags; the finish() in goToNextScreen is what takes
     * the splash off the stack.
     */
    private fun createMainIntent(): Intent = Intent(this, MainActivity::class.java)

    private fun createPermissionIntent(): Intent = Intent(this, PermissionActivity::class.java)

}
