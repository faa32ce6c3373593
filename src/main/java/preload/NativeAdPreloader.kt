package preload

import android.app.Activity
import android.content.Context
import android.util.Log
import app.banner.BaseBannerLoader
import config.AdConfigManager
import network.ConnectivityChecker

/**
 * Manages the preloading of native advertisements.
 */
class NativeAdPreloader {

    // A map to hold the preload requests.
    private val preloadClients: HashMap<String, BannerPreloadClient> = HashMap()

    companion object {
        // The double-checked locking depends on @Volatile. It makes sure the instance written
        // inside synchronized is seen by threads that read it outside the lock.
        @Volatile
        private var instance: NativeAdPreloader? = null

        fun getInstance(): NativeAdPreloader {
            return instance ?: synchronized(this) {
                instance ?: NativeAdPreloader().also { instance = it }
            }
        }
    }

    /**
     * Checks if an ad load request can be made.
     * The conditions for being able to load a request are:
     * 1. Ads have not been removed.
     * 2. The device is connected.
     * @return True if all conditions are met, indicating that the ad can be loaded; otherwise, false.
     */
    private fun canRequestLoad(context: Context) = !AdConfigManager.getInstance().isAdsRemoved() && ConnectivityChecker.isConnected(context)

    /**
     * Retrieves a preload client by its unique key.
     *
     * @param keyPreload The unique key for the preload client.
     * @return The preload client if found, otherwise null.
     */
    fun getPreloadClient(keyPreload: String): BannerPreloadClient? {
        return preloadClients[keyPreload]
    }

    /**
     * Preloads ads for a given preload client.
     *
     * @param preloadKey The unique key for the preload client.
     * @param activity The activity used for loading.
     * @param bannerLoadStrategy The ad loader used for loading.
     * @param count The number of ads to preload.
     */
    fun preload(preloadKey: String, activity: Activity, bannerLoadStrategy: BaseBannerLoader, count: Int) {

      // This check runs before any client is created. A skipped preload therefore leaves no new
      // entry in preloadClients.
      if (!canRequestLoad(activity)) {
          Log.d("NativeAdPreload", "Do not preload because canRequestLoad = false")
          return
      }

        // Clients are reused per key. Later preloads for the same key add to the same queue and
        // counters instead of starting over.
        val preloadClient = preloadClients[preloadKey] ?: BannerPreloadClient(preloadKey)
        // preloadClients is a plain HashMap. This method is meant to be called from a single
        // thread, such as the main thread.
        preloadClients[preloadKey] = preloadClient
        preloadClient.preload(activity, bannerLoadStrategy, count)
    }
}
