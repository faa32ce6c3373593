/*
 * Reports whether an active network is connected; a failure reading the connectivity service, or
 * no active network, yields false.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityChecker {

    fun isNetworkConnected(context: Context): Boolean {
        val activeNetwork = runCatching {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.activeNetworkInfo
        }.getOrNull()
        return activeNetwork != null && activeNetwork.isConnected
    }
}
