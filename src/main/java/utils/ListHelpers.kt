/*
 * These are thin forwarders: EdgeToEdgeHelper returns EdgeToEdgeUtils' API 35 check, and both
 * ResultHelper calls end in AdsProvider.showResumeAd without using the activity argument.
 */
package utils

import ads3.AdsProvider
import android.app.Activity

/** PhotosActivity's and VideoActivity's name for the edge-to-edge switch. */
object EdgeToEdgeHelper {
    fun isEnabled(): Boolean = EdgeToEdgeUtils.shouldEnableEdgeToEdge()
}

/**
 * Called by the list screens once the result screen is open: the resume (app-open) ad, switched
 * off for the recover flow, is allowed again.
 */
object ResultHelper {
    fun reset(activity: Activity) = AdsProvider.showResumeAd()
    fun onResultOpened(activity: Activity) = reset(activity)
}
