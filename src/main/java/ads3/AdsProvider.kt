/*
 * Builds every interstitial, native and banner placement once, then switches each on or off from
 * one AdsConfig. The config starts at its defaults and is narrowed by remote values when
 * loadRemoteConfig finishes. It is reapplied whenever the purchase flag changes, and a purchase
 * forces every placement off. The object also holds the resume-ad flag, the counters that space
 * out interstitials and recover ads, and one shared loading dialog. init must run first: it
 * creates the tracker, registers the resume-ad coordinator and starts the config load.
 */
package ads3

import adconfig.AdConfigManager
import analytics.Analytics
import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import app.ads.AdManager
import app.ads.InterstitialAdGroup
import app.ads.NativeAdGroup
import app.config2.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's ad hub: the interstitial and native placements, the ad config they follow (remote
 * config merged into [AdsConfig]), the resume-ad switch and the session counters behind the
 * interstitial frequency. Unit ids are the placement keys of the remote config.
 */
object AdsProvider {
    private const val TAG = "AdsProvider"
    /**
     * Main-dispatcher scope that lives as long as the process. SupervisorJob keeps one failed
     * coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun getInstance(): AdsProvider = this

    /**
     * A property named instance would compile to a getInstance getter that clashes with the
     * function above, hence the changed JVM name.
     */
    @get:JvmName("instanceProperty")
    val instance: AdsProvider get() = this

    /**
     * Only mergeConfig replaces it, so everything that reads it later sees the narrowed values.
     */
    var config: AdsConfig = AdsConfig()
        private set

    private val _readyFlow = MutableStateFlow(false)
    /** Turns true once the remote config has been fetched (or failed) and merged. */
    val readyFlow: StateFlow<Boolean> = _readyFlow.asStateFlow()

    /** Whether the app-open ad may show when the user comes back to the app. */
    val showOnResume = MutableStateFlow(false)

    /**
     * Stays null until init. While it is null, loadRemoteConfig marks the provider ready without
     * fetching.
     */
    private var repository: RemoteConfigRepository? = null
    private var tracker: AdsTracker? = null

    /**
     * Throws IllegalStateException when read before init has created the tracker.
     */
    val adsTracker: AdsTracker get() = tracker ?: error("AdsProvider.init was not called")
    val adLogger: AdsTracker get() = adsTracker
    fun getAdEventTracker(): AdsTracker = adsTracker

    /**
     * Each pair uses the key for both of its parts. With a high key the array is [high, name],
     * otherwise only [name]. For example, inter_splash with inter_splash_high gives two pairs,
     * with the high pair first.
     */
    private fun inter(name: String, high: String? = null) = InterstitialAdGroup(
        listOfNotNull(high?.let { it to it }, name to name).toTypedArray(), name
    )

    private fun native(name: String, high: String? = null) = NativeAdGroup(
        listOfNotNull(high?.let { it to it }, name to name).toTypedArray(), name
    )

    val interSplash = inter("inter_splash", "inter_splash_high")
    val interRescan = inter("inter_rescan")
    val interScanAlt = inter("inter_scan_alt")
    val interHomeSelect = inter("inter_home_select")
    val interRecoverRecover = inter("inter_recover_recover")
    val interCleanDelete = inter("inter_clean_delete")

    val nativeHome = native("native_home", "native_home_high")
    val nativeLanguage = native("native_language", "native_language_high")
    val nativeLanguageAlt = native("native_language_alt", "native_language_alt_high")
    val nativeOnboard = native("native_onboard", "native_onboard_high")
    val nativeOnboardFullscr = native("native_onboard_fullscr")
    val nativeFullScr1 = native("native_full_scr1", "native_full_scr1_2floor")
    val nativePermission = native("native_permission")
    val nativeRestored = native("native_restored")
    val nativeRecoverScan = native("native_recover_scan")
    val nativeRecoverScanAlt = native("native_recover_scan_alt")
    val nativeRecovering = native("native_recovering")
    val nativeRecoverResult = native("native_recover_result")
    val nativeFolder = native("native_folder")
    val nativeCleanScan = native("native_clean_scan")
    val nativeCleanDeleting = native("native_clean_deleting")
    val nativeCleanResult = native("native_clean_result")

    /**
     * A one-element list, built anew on each read.
     */
    val nativeOnboardList: List<NativeAdGroup> get() = listOf(nativeOnboard)
    val permissionAd: NativeAdGroup get() = nativePermission

    /**
     * Named accessors over the same placement objects. getAdLoader returns the rescan
     * interstitial.
     */
    fun getRescanInterstitial(): InterstitialAdGroup = interRescan
    fun getRecoverInterstitial(): InterstitialAdGroup = interRecoverRecover
    fun getAdLoader(): InterstitialAdGroup = interRescan

    fun onboardNative(): NativeAdGroup = nativeOnboard
    fun fullNativeFirst(): NativeAdGroup = nativeFullScr1
    fun fullNativeSecond(): NativeAdGroup = nativeOnboardFullscr
    fun fullscreenNative(): NativeAdGroup = nativeOnboardFullscr
    fun getNativeAd(): NativeAdGroup = nativeRecovering
    fun loadingFileAd(): NativeAdGroup = nativeCleanScan

    // Banners: ids are the placement keys, high floor first.
    private fun bannerOf(name: String, high: String? = null, collapsible: Boolean = false) =
        AdManager(listOfNotNull(high, name), name, collapsible)

    val banner = bannerOf("banner")
    val splashBanner = bannerOf("banner_splash")
    val collapHome = bannerOf("collap_home", collapsible = true)
    /**
     * The private banners are reached through the getters below.
     */
    private val collapRecoverSelect = bannerOf("collap_recover_select", "collap_recover_select_high", true)
    private val collapRecoverResult = bannerOf("collap_recover_result", "collap_recover_result_high", true)
    val collapRestoredList = bannerOf("collap_restored_list", collapsible = true)
    private val collapClean = bannerOf("collap_clean", collapsible = true)
    private val collapCleanSelect = bannerOf("collap_clean_select", collapsible = true)

    fun getCollapRecoverSelect(): AdManager = collapRecoverSelect
    fun getCollapRecoverResult(): AdManager = collapRecoverResult
    fun getAdManager(): AdManager = collapClean
    fun selectFileAd(): AdManager = collapCleanSelect

    /** The unit name reported with the recover/rescan interstitial tracking. */
    fun getAdUnit(): String = interRecoverRecover.ads.first().id

    /** The onboarding full-screen native shows its close button at once only when the meta layout is on. */
    fun alwaysShowAdClose(): Boolean = config.metaFsn

    /** Re-reads the purchase gate after a purchase, so every placement turns off for a premium user. */
    fun configureWindow() {
        // applyConfig reads the purchase flag again, so a new premium state turns all placements
        // off. The resume ad is switched off either way.
        applyConfig()
        hideResumeAd()
    }

    init {
        // Runs once, when the object is first touched, so the placements match the default config
        // before init or any remote value.
        applyConfig()
    }

    /**
     * The ad layer's start (from Application.onCreate): keeps the context for the trackers, registers
     * the resume-ad coordinator [Analytics] and loads the remote config through [repository].
     */
    fun init(context: Context, repository: RemoteConfigRepository?) {
        // A second call to init keeps the first tracker instead of replacing it.
        tracker = tracker ?: AdsTracker(context.applicationContext)
        (context.applicationContext as? Application)?.let { Analytics.register(it) }
        this.repository = repository
        // readyFlow stays false from here until the fetch path below has merged its settings.
        loadRemoteConfig()
        // A purchase (or a restored one) turns every placement off at once.
        scope.launch { AdConfigManager.getInstance().purchased.collect { applyConfig() } }
    }

    /**
     * Fetches the remote config, then merges what the store holds into [config]. With no
     * repository there is nothing to fetch, and the provider is ready at once.
     */
    fun loadRemoteConfig() {
        // Read into a local so the null check holds for the rest of the call.
        val repo = repository
        if (repo == null) {
            _readyFlow.value = true
            return
        }
        // The coroutine below suspends until isFetched first emits true. If that never happens,
        // readyFlow stays false.
        repo.fetchRemoteConfig()
        scope.launch {
            repo.isFetched.first { it }
            // buildSettings runs on the IO dispatcher. The merge after it runs back on Main, where
            // the placements are switched.
            val settings = withContext(Dispatchers.IO) { repo.buildSettings() }
            mergeConfig(settings)
            // Ready is set only after the merge, so anyone reading readyFlow sees the remote
            // values already applied.
            _readyFlow.value = true
        }
    }

    /** Narrows the current config by [other] (see [AdsConfig.intersect]) and switches placements to match. */
    fun mergeConfig(other: AdsConfig) {
        // The merged result replaces config as a whole, so each repeated merge starts from the
        // current value.
        config = config.intersect(other)
        Log.d(TAG, "mergeConfig: $config")
        applyConfig()
    }

    /**
     * Works in two passes. First each placement follows its config flag. Then, for a purchased
     * user, everything is forced off, so the purchase gate wins over any config value.
     */
    private fun applyConfig() {
        val c = config
        banner.setEnabled(c.banner)
        splashBanner.setEnabled(c.bannerSplash)
        // The home banner is on only when homeNativeOrCollap is exactly the string collap.
        collapHome.setEnabled(c.homeNativeOrCollap == "collap")
        // A placement that has a high key is on if either of its two flags is set.
        collapRecoverSelect.setEnabled(c.collapRecoverSelect || c.collapRecoverSelectHigh)
        collapRecoverResult.setEnabled(c.collapRecoverResult || c.collapRecoverResultHigh)
        collapRestoredList.setEnabled(c.collapRestoredList)
        collapClean.setEnabled(c.collapClean)
        collapCleanSelect.setEnabled(c.collapCleanSelect)
        // This is a layout choice, not an on/off switch, so the purchase pass below leaves it
        // alone.
        listOf(nativeFullScr1, nativeOnboardFullscr).forEach { it.isMetaLayout = c.metaFsn }
        nativeHome.isMetaLayout = c.metaNativeHome
        interSplash.setEnabled(c.interSplash || c.interSplashHigh)
        interRescan.setEnabled(c.interRescan)
        // interScanAlt shares the interRescan flag.
        interScanAlt.setEnabled(c.interRescan)
        interHomeSelect.setEnabled(c.interHomeSelect)
        interRecoverRecover.setEnabled(c.interRecoverRecover)
        interCleanDelete.setEnabled(c.interCleanDelete)
        nativeHome.setEnabled(c.nativeHome || c.nativeHomeHigh)
        nativeLanguage.setEnabled(c.nativeLanguage || c.nativeLanguageHigh)
        nativeLanguageAlt.setEnabled(c.nativeLanguageAlt || c.nativeLanguageAltHigh)
        nativeOnboard.setEnabled(c.nativeOnboard || c.nativeOnboardHigh)
        nativeOnboardFullscr.setEnabled(c.nativeOnboardFullscr)
        nativeFullScr1.setEnabled(c.nativeFullScr1 || c.nativeFullScr12floor)
        nativePermission.setEnabled(c.nativePermission)
        nativeRestored.setEnabled(c.nativeRestored)
        nativeRecoverScan.setEnabled(c.nativeRecoverScan)
        nativeRecoverScanAlt.setEnabled(c.nativeRecoverScanAlt)
        nativeRecovering.setEnabled(c.nativeRecovering)
        nativeRecoverResult.setEnabled(c.nativeRecoverResult)
        nativeFolder.setEnabled(c.nativeFolder)
        nativeCleanScan.setEnabled(c.nativeCleanScan)
        nativeCleanDeleting.setEnabled(c.nativeCleanDeleting)
        nativeCleanResult.setEnabled(c.nativeCleanResult)
        // A premium (ad-free) user gets no ads anywhere.
        if (!shouldShowAds()) {
            listOf(banner, splashBanner, collapHome, collapRecoverSelect, collapRecoverResult, collapRestoredList,
                collapClean, collapCleanSelect).forEach { it.setEnabled(false) }
            listOf(interSplash, interRescan, interScanAlt, interHomeSelect, interRecoverRecover, interCleanDelete,
                nativeHome, nativeLanguage, nativeLanguageAlt, nativeOnboard, nativeOnboardFullscr, nativeFullScr1,
                nativePermission, nativeRestored, nativeRecoverScan, nativeRecoverScanAlt, nativeRecovering,
                nativeRecoverResult, nativeFolder, nativeCleanScan, nativeCleanDeleting, nativeCleanResult,
            ).forEach { it.setEnabled(false) }
        }
    }

    /** Ads are requested only for a user who has not bought the ad-free subscription. */
    fun shouldShowAds(): Boolean = !AdConfigManager.getInstance().isPurchased()

    /**
     * Both the purchase gate and the rescan flag must allow the preload.
     */
    fun isRescanPreloadEnabled(): Boolean = shouldShowAds() && config.interRescan

    // Interstitial frequency: an interstitial is offered on every (interstitialInterval + 1)-th
    // action; the actions in between go straight on.
    var session: Int = 0
        private set

    fun incrementSession() {
        session++
    }

    fun resetSession() {
        session = 0
    }

    /**
     * Example: an interval of 2 gives modulus 3, so sessions 0, 3 and 6 match. A negative interval
     * is treated as 0, which makes every session match.
     */
    fun isSessionParityMatch(): Boolean = session % (config.interstitialInterval.coerceAtLeast(0) + 1) == 0

    // Recover interstitial: offered every interScanStep-th recovery.
    private var recoverAdCycle = 0

    fun getRecoverAdCycle(): Int = recoverAdCycle

    fun increaseRecoverAdCycle() {
        // Example: with interScanStep 3 the cycle runs 0, 1, 2, 0. A step of 0 or less is treated
        // as 1, which keeps the cycle at 0.
        recoverAdCycle = (recoverAdCycle + 1) % config.interScanStep.coerceAtLeast(1)
    }

    // Resume (app-open) ad switch: off while the user is sent out of the app on purpose.
    fun showResumeAd() {
        // Needs both the appopenResume config flag and a user who has not purchased. Otherwise the
        // flag is set to false.
        showOnResume.value = config.appopenResume && shouldShowAds()
    }

    fun hideResumeAd() {
        showOnResume.value = false
    }

    fun showAppOpen() = showResumeAd()

    /**
     * True from onInterstitialShowing until onInterstitialDismissed, and isShown reports it.
     */
    private var interstitialShowing = false

    fun onInterstitialShowing() {
        interstitialShowing = true
        // The resume ad stays off while an interstitial is on screen. On dismissal it goes back
        // through showResumeAd's checks.
        hideResumeAd()
    }

    fun onInterstitialDismissed() {
        interstitialShowing = false
        showResumeAd()
    }

    fun isShown(): Boolean = interstitialShowing

    /**
     * One dialog at a time across all screens. It keeps a reference to the activity it was shown
     * on until dismissDialog clears it.
     */
    private var loadingDialog: ProgressDialog? = null

    @Suppress("DEPRECATION")
    fun showLoadingDialog(activity: Activity) {
        // Nothing is shown for a finishing activity or while a dialog is already up.
        if (activity.isFinishing || loadingDialog?.isShowing == true) return
        loadingDialog = ProgressDialog(activity).apply {
            setMessage("Loading ad…")
            setCancelable(false)
            show()
        }
    }

    fun dismissDialog() {
        // Any exception from dismiss is swallowed, and the reference is cleared either way.
        runCatching { loadingDialog?.dismiss() }
        loadingDialog = null
    }
}
