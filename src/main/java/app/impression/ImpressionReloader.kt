/*
 * Decides on each ad impression whether to ask the caller to reload the ad, using the top running
 * activity and the remote config's reload limit.
 */
package app.impression

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.a
import cn.d
import remoteconfig.ConfigActivator
import text.util.M

class ImpressionReloader {
    /**
     * Calls reloadAdCallback after a delay when an ad impression occurs,
     * depending on the top screen and the configured reload limit.
     * */
    fun reloadAdOnImpression(
        activity: FragmentActivity,
        shouldReload: Boolean,
        reloadAdCallback: () -> Unit,
        loadCount: Int,
    ) {
        // Every early return here leaves reloadAdCallback uncalled: when reloading is off, when no
        // ActivityManager is available, or when no running task or top activity is found.
        if (!shouldReload) return
        val activityManager =
            activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        Log.d("AdImpressionOccurs", "AdImpressionOccurs: hasAdImpressionState ")
        val topScreen = activityManager.getRunningTasks(1)?.firstOrNull()?.topActivity ?: return
        Log.d(
            "AdImpressionOccurs",
            "AdImpressionOccurs: top screen ${topScreen.className} /this screen: ${activity.localClassName}"
        )
        activity.lifecycleScope.d {
            // With a reload limit of 3, only loadCount 0 and 1 pass, since the count must stay
            // below the limit minus one.
            if (!topScreen.className.M(activity.localClassName) && loadCount < ConfigActivator.getInstance().getAdReloadLimit() -1) {
                Log.d(
                    "AdImpressionOccurs",
                    "AdImpressionOccurs: ReloadAdWhenAdImpressionOccurs loaded $loadCount"
                )
                a(2000)
                reloadAdCallback()
            }
        }
    }

    companion object

}
