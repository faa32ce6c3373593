/*
 * Holds process-wide state for the first-open flow and the entry points the launch activity calls.
 * initialize connects the event hub to a filter and a Firebase Analytics sink, then starts the
 * language prefs, remote config and app settings singletons. runWithSplash routes launch through
 * the app-open ad when a load result exists. handleActivityResult resets the language and
 * onboarding flags, passes the intent to the registered handler, and finishes the activity unless
 * skipFinish is set.
 */
package firstopen.core

import analytics.Analytics as AnalyticsHook
import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import app.events.PluginHub as EventHub
import app.flow.FlowConfig
import app.flow.LaunchNavigator
import app.remoteconfig.RemoteConfig
import app.talmezo.AppSettings
import ads.appopen.AppOpenAdManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import prefs.LanguagePrefs
import template.LanguageResultListener as LanguageResult
import tracking.DefaultEventFilter
import tracking.FirebaseEventSink

object FirstOpenSdk {

    /**
     * The getter returns null on every read.
     */
    val analyticsHook: AnalyticsHook?
        get() = null

    val flowConfig: FlowConfig?
        get() = null

    var firstOpenEnabled = true
        private set
    var adConfigEnabled = true
        private set
    var interstitialShown = false
        private set
    private var skipFinish = false

    /**
     * Derived from skipFinish on each read; handleActivityResult finishes the activity only while
     * this is true.
     */
    val shouldFinishActivity: Boolean
        get() = !skipFinish

    var languageResult: LanguageResult? = null
        private set
    var activityResultHandler: ((ComponentActivity, Intent) -> Unit)? = null
    var secondaryHandler: ((ComponentActivity, Intent) -> Unit)? = null
        private set

    var tracker = LaunchNavigator()
        private set

    fun setLanguageResult(languageResult: LanguageResult) {
        this.languageResult = languageResult
    }

    fun logDebug(message: String) {
        AppLogger.d("FirstOpenSDK", message)
    }


    fun logTester(message: String){
        Log.i("FOR_TESTER_FO", message)
    }

    /**
     * Created once when the object is first used; work launched in it runs on the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)


    /**
     * The flags are cleared before the handler runs, so the handler already sees language and
     * onboarding as not done. finish comes last, so the handler still gets a live activity.
     */
    fun handleActivityResult(activity: ComponentActivity, intent: Intent) {

            LanguagePrefs.setLanguageSelected(false)
        LanguagePrefs.setOnboardingSeen(false)
        activityResultHandler?.invoke(activity, intent)

        if (shouldFinishActivity) {
            activity.finish()
        }
    }


    fun initialize(application: Application) {

        // register returns the hub, so the filter and the Firebase sink are added in this order on
        // the same instance.
        EventHub.getInstance()
            .register(DefaultEventFilter())
            .register(FirebaseEventSink(FirebaseAnalytics.getInstance(application)))


        LanguagePrefs.initialize(application)
        RemoteConfig.getInstance().initialize(application)
        AppSettings.getInstance().initialize(application)
    }

    /**
     * Runs nextAction once, either directly or after the app-open ad when a load result exists. If
     * an exception is thrown before nextAction started, it is recorded and nextAction runs then.
     */
    fun runWithSplash(
        activity: ComponentActivity,
        intent: Intent,
        nextAction: () -> Unit
    ) {
        var started = false
        // The started flag makes runNext idempotent: if showAdOrContinue invokes the continuation
        // and then throws, the catch block's runNext does nothing, so nextAction runs at most
        // once.
        val runNext = { if (!started) { started = true; nextAction.invoke() } }
        try {
            if (AppOpenAdManager.loadResult != null ) {
                AppOpenAdManager.showAdOrContinue(activity) {
                    runNext()
                }
            } else {
                runNext()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            runNext()
        }
    }

}
