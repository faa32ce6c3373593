/*
 * Counts started activities to tell when the app goes to the background and comes back; the first
 * start after a background spell calls onAppReturned, which may load and show an app-open ad. The
 * parts share flags: leavingApp is set by the mark methods and spent by the next return,
 * isAdShowing is set by full-screen ad callbacks and blocks a new resume ad, and currentActivity
 * follows the latest started or resumed activity. Nothing is observed until register has run.
 */
package analytics

import adconfig.AdConfigManager
import ads3.AdsProvider
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference

/**
 * App-level coordinator of the resume (app-open) ad. When the app comes back to the foreground the
 * resume ad is requested, unless it is switched off ([AdsProvider.showOnResume], premium), a
 * full-screen ad is showing, or the user left the app on purpose (Settings, share, installer,
 * update or rating flow, an ad click): that one return is not met with an ad.
 * Register it once from the Application with [register].
 */
object Analytics : Application.ActivityLifecycleCallbacks {
    private const val TAG = "Analytics"
    const val RESUME_AD_UNIT = "appopen_resume"

    @JvmStatic
    fun getInstance(): Analytics = this

    /**
     * JvmName keeps this getter from clashing with getInstance() on the JVM; both return the
     * object itself.
     */
    @get:JvmName("instanceProperty")
    val instance: Analytics get() = this

    private var app: Application? = null
    private var startedActivities = 0
    /**
     * Set when the started count drops to 0 without a configuration change, and cleared by the
     * next start.
     */
    private var wasInBackground = false
    private var leavingApp = false
    private var currentActivity: WeakReference<Activity>? = null

    /** True while an interstitial, app-open or full-screen native ad covers the screen. */
    var isAdShowing: Boolean = false
        private set

    /**
     * A second call returns early, so the callbacks are added once and the first Application is
     * the one used for logging.
     */
    fun register(application: Application) {
        if (app != null) return
        app = application
        application.registerActivityLifecycleCallbacks(this)
    }

    fun setAdShowing(showing: Boolean) {
        isAdShowing = showing
    }

    fun onFullScreenAdShown() = setAdShowing(true)
    fun onFullScreenAdHidden() = setAdShowing(false)

    /** The user is sent out of the app on purpose; the next return shows no resume ad. */
    fun markLeavingApp() {
        leavingApp = true
    }

    fun onIntentLaunched() = markLeavingApp()
    fun logAdClick() = markLeavingApp()
    fun showAd() = markLeavingApp()
    fun showRating() = markLeavingApp()

    fun onInstallPermissionMissing() {
        log("install_permission_missing")
        markLeavingApp()
    }

    fun logPermissionRequested() {
        log("permission_requested")
        markLeavingApp()
    }

    fun logPermissionResult() = log("permission_result")

    /** The screen is back in front: a pending "left on purpose" mark is spent. */
    fun onResumed() {
        // Clears the mark only while the app is not marked as backgrounded, so a mark set before
        // going out survives until onAppReturned spends it.
        if (!wasInBackground) leavingApp = false
    }

    /**
     * Called when the app returns from the background to [activity]. Returns whether the resume ad
     * is requested; a return after [markLeavingApp] is skipped once.
     */
    fun onAppReturned(activity: Activity): Boolean {
        if (leavingApp) {
            leavingApp = false
            Log.d(TAG, "resume ad skipped: user left the app on purpose")
            return false
        }
        // Checked after the leaving mark, so a deliberate trip out is spent even when the resume
        // ad is off or the user is ad-free.
        if (isAdShowing || !AdsProvider.showOnResume.value || AdConfigManager.getInstance().isAdFree()) return false
        requestResumeAd(activity)
        return true
    }

    private fun requestResumeAd(activity: Activity) {
        AppOpenAd.load(activity, RESUME_AD_UNIT, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // The load is asynchronous; if by then another full-screen ad is up or the user is
                // on a different activity, the loaded ad is dropped unshown.
                if (isAdShowing || currentActivity?.get() !== activity) return
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() = setAdShowing(true)
                    override fun onAdDismissedFullScreenContent() = setAdShowing(false)
                })
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d(TAG, "resume ad: ${error.message}")
            }
        })
    }

    private fun log(event: String) {
        app?.let { FirebaseAnalytics.getInstance(it).logEvent(event, null) }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = WeakReference(activity)
        // Post-increment compares the count before this start: 0 followed by a start after a
        // background spell is a return, while 1 followed by a start is just a new screen.
        if (startedActivities++ == 0 && wasInBackground) {
            wasInBackground = false
            onAppReturned(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamped at 0 so an extra stop cannot leave the count negative and hide the next return.
        if (--startedActivities <= 0) {
            startedActivities = 0
            // A rotation stops and restarts the activity; leaving the flag alone keeps that from
            // counting as a background return.
            if (!activity.isChangingConfigurations) wasInBackground = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
