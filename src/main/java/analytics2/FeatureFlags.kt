/*
 * Tracks whether the device has an internet-capable network, read through isConnected.
 * startMonitoring must run first: it seeds the flag from a one-time check of the active network,
 * stores the ConnectivityManager and registers a callback. After that, each callback event adds or
 * removes a network in a set and resets the flag from the set's size, overriding the initial
 * check.
 */
package analytics2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object FeatureFlags {
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private val activeNetworks = mutableSetOf<Network?>()
    /**
     * Starts true, so isConnected reads connected before startMonitoring runs.
     */
    private val _isConnected = MutableStateFlow(true)
    private val connected = _isConnected.asStateFlow()
    private val _isDisconnected = MutableStateFlow(false)
    private val disconnected = _isDisconnected.asStateFlow()
    private val _networkCount = MutableStateFlow(0)
    private val networkCount = _networkCount.asStateFlow()

    val isConnected: Boolean
        get() {
            return connected.value
        }

    private fun updateConnectedState() {
        // With Wi-Fi and cellular both added the size is 2; losing Wi-Fi leaves 1, so the flag
        // stays connected.
        _isConnected.value = activeNetworks.size > 0
    }

    private fun hasInternet(context: Context): Boolean {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Returns false without an active network or its capabilities; otherwise only a Wi-Fi,
            // cellular or Ethernet transport counts as connected.
            val network = connectivityManager.getActiveNetwork() ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                ?: return false
            return (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } catch (e: Exception) {
            // A failed check is treated as connected
            return true
        }
    }

    fun startMonitoring(context: Context) {
        _isConnected.value = hasInternet(context)
        // Must be set before registering, since the callback reads this lateinit field in
        // onAvailable.
        connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request: NetworkRequest = android.net.NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, NetworkStateCallback())
    }

    private lateinit var connectivityManager: ConnectivityManager

    private class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                FeatureFlags.activeNetworks.add(network)
            }
            // Runs even when the network was not added, so it can set the flag to false while the
            // set is empty.
            FeatureFlags.updateConnectedState()
        }

        override fun onLost(network: Network) {
            FeatureFlags.activeNetworks.remove(network)
            FeatureFlags.updateConnectedState()
        }
    }
}
