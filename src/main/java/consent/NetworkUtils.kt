/*
 * Answers the consent step from connectivity alone, through either a callback or a lambda.
 */
package consent

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.network.ConnectivityChecker

/**
 * The consent step before ads are requested. No consent SDK (UMP) is in the build, so there is no
 * form to show: the answer is whether ads can be requested, which needs a network connection. The
 * answer is always delivered on the main looper.
 */
class NetworkUtils(private val activity: Activity) {

    fun checkConsent(
        debug: Boolean,
        testDeviceHashedId: String,
        reset: Boolean,
        onResult: (Boolean) -> Unit,
    ) {
        // Checked once, synchronously, at call time; later network changes do not reach this
        // answer.
        val canRequestAds = ConnectivityChecker.isNetworkConnected(activity)
        Log.d("NetworkUtils", "checkConsent(debug=$debug, reset=$reset): canRequestAds=$canRequestAds")
        // Posted even from the main thread, so onResult always runs after checkConsent has
        // returned.
        Handler(Looper.getMainLooper()).post { onResult(canRequestAds) }
    }

    /**
     * Adapts ConsentCallback to checkConsent with debug and reset off.
     */
    fun requestConsent(callback: ConsentCallback) = checkConsent(false, "", false) { callback.onResult(it) }
}
