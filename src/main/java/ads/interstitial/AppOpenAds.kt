/*
 * Shows an already loaded app open ad behind a loading dialog. showAppOpenAd starts a coroutine in
 * the activity's lifecycle scope, shows the dialog and waits 800 ms. It then hands a success
 * result to AppOpenAdShower and a fallback result to RewardedShower. The dialog belongs to this
 * call and is only dismissed through the wrapped close callback that the two private helpers
 * build.
 */
package ads.interstitial

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import ads.fullscreen.AppOpenAdResult
import ads.fullscreen.AppOpenAdShower
import ads.fullscreen.RewardedShower
import core.runOnActivity
import dialog.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppOpenAds {

    /** Shows a loading dialog, waits briefly, then shows the app open ad held by the given result. */
    fun showAppOpenAd(
        activity: ComponentActivity,
        appOpenResult: AppOpenAdResult,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        activity.lifecycleScope.launch {
            val loadingDialog = LoadingDialog(activity)
            activity.runOnActivity {
                loadingDialog.show()
                // delay suspends the coroutine instead of blocking the main thread, so the dialog
                // stays on screen for at least these 800 ms before the ad is handed over.
                delay(800L)

                when (appOpenResult) {
                    is AppOpenAdResult.AppOpenAdSuccess -> {
                        AppOpenAdShower.show(
                            activity = activity,
                            adResult = appOpenResult,
                            onAdClicked = onAdClick,
                            onAdImpression = onAdImpression,
                            onNextAction = onNextAction,
                            onAdClose = { dismissThenRun(onAdClose, loadingDialog) }
                        )
                    }

                    is AppOpenAdResult.AppOpenAdFallback -> {
                        RewardedShower.show(
                            result = appOpenResult,
                            onAdClick = onAdClick,
                            onAdImpression = onAdImpression,
                            onNextAction = onNextAction,
                            onAdClose = { dismissThenRunFallback(onAdClose, loadingDialog) }
                        )
                    }
                }
            }
        }
    }

    // helpers to hide dialog and forward callbacks
    private fun dismissThenRun(action: () -> Unit, dialog: LoadingDialog) {
        // The caller's close action runs before the dialog is hidden; the isShowing check makes a
        // second call, or a dialog already dismissed elsewhere, a no-op.
        action()
        if (dialog.isShowing) dialog.dismiss()
    }

    private fun dismissThenRunFallback(action: () -> Unit, dialog: LoadingDialog) {
        action()
        if (dialog.isShowing) dialog.dismiss()
    }
}
