/*
 * Base for ad helpers that decides whether an ad may be shown or reloaded, and records the owner's
 * lifecycle events in events. The constructor registers an observer that stores each event and
 * detaches itself on ON_DESTROY. canShow combines the config, the test-device setting and the
 * network state, while canReload combines the config with a user flag set through
 * setUserEnableReload.
 */
package app.reload

import ads.AdConfigManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import fn.m0_2
import fn.w_2
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdHelper(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val config: AdConfig
) {

    val loading = AtomicBoolean(false)

    val events: w_2<Lifecycle.Event> =
        m0_2.a(Lifecycle.Event.ON_ANY)

    private var userEnabled = true
    private var tag = context.javaClass.simpleName

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Retry until the new event replaces the current value.
                do {
                    val current = events.value
                } while (!events.e(current, event))
                when (event) {
                    // The observer is removed only after ON_DESTROY has been stored, so that is
                    // the last event events receives.
                    Lifecycle.Event.ON_DESTROY -> lifecycleOwner.lifecycle.removeObserver(this)
                    else -> {}
                }
            }
        })
    }

    fun canReload(): Boolean {
        return config.isReloadEnabled() && userEnabled
    }

    open fun canShow(): Boolean {
        return isAdAllowed() && isNetworkConnected()
    }

    open fun isAdAllowed(): Boolean {
        val testDeviceEnabled = AdConfigManager.getInstance().isTestDeviceEnabled()
        // Test devices never get ads, whatever the config says.
        return !testDeviceEnabled && config.isAdEnabled()
    }

    fun isLoading(): Boolean {
        return loading.get()
    }

    /**
     * A missing active network, or any exception thrown while querying it, counts as offline.
     */
    fun isNetworkConnected(): Boolean {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            return activeNetwork?.isConnected ?: false
        } catch (ignored: Throwable) {
        }
        return false
    }

    fun logCancelled(message: String) {
        log("$message not execute because has called cancel()")
    }

    fun log(message: String) {
        // The log tag is the subclass name, and each message is prefixed with the context's class
        // name.
        Log.d(javaClass.simpleName, "$tag: $message")
    }

    fun setUserEnableReload(enable: Boolean) {
        userEnabled = enable
        log("setFlagUserEnableReload($enable)")
    }
}
