/*
 * Builds a NativeAdHelper from an activity, lifecycle and backup config passed straight through;
 * @JvmStatic lets Java callers invoke it as a plain static method.
 */
package app.impression

import adconfig.AdBackupConfig
import adconfig.NativeAdHelper
import android.app.Activity
import androidx.lifecycle.w_2

object NativeAdFactory {
    @JvmStatic
    fun createNativeAd(
        activity: Activity,
        lifecycle: w_2,
        nativeAdConfig: AdBackupConfig,
    ): NativeAdHelper {
        return NativeAdHelper(
            activity = activity,
            lifecycle = lifecycle,
            adConfig = nativeAdConfig,
        )
    }
}
