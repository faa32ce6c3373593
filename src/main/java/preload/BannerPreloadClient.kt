package preload

import android.app.Activity
import ads.banner.BannerLoadResult
import app.adutil.AdLogger
import app.adutil.awaitFlagCleared
import app.adutil.awaitFlagClearedWithTimeout
import app.banner.BaseBannerLoader
import callback.AdCallback
import event.AdEventHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Manages the preloading and loading of ads.
 *
 * @property key The key identifying this preload client.
 */
class BannerPreloadClient(private val key: String) {

    // Holds the registered ad callbacks
    private val result = AdEventHolder()

    // Queue to store the loaded ads
    private val queue: ArrayDeque<BannerLoadResult.LoadedBanner> = ArrayDeque()

    // Flag to check if preloading is in progress
    private val loading = AtomicBoolean(false)

    // Internal flag for concurrent loading coordination
    private val pending = AtomicBoolean(false)

    // Scope in which the preload jobs run
    private val scope = CoroutineScope(Dispatchers.Main)

    // Number of finished load attempts
    private val requested = AtomicInteger(0)

    // Total number of ads requested for preloading
    private val capacity = AtomicInteger(0)


    private fun log(message: String) {
        AdLogger.logError(
            "FOR_TESTER_PRELOAD",
            formatMessage(
                message
            )
        )
    }

    private fun logTester(message: String) {
        AdLogger.logError(
            "FOR_TESTER_PRELOAD",
            formatMessage(
                message
            )
        )
    }

    private fun logQueueSize() {
        log("size of queue: ${queue.size}")
    }

    private fun formatMessage(message: String): String{
        return "KEY[${key}] $message"
    }

    /**
     * Starts the preload loop as a coroutine.
     *
     * @param activity The activity that the ad loader is associated with.
     * @param bannerLoadStrategy The ad loader used for loading.
     * @param count The number of ads to preload.
     */
    private fun startPreload(activity: Activity, bannerLoadStrategy: BaseBannerLoader, count: Int) {
        // The loop runs on Dispatchers.Main, so loadBanner is called and the queue is filled on
        // the main thread.
        scope.launch {
            if (loading.get()) {
                log("Waiting preload...")
                // The wait is capped at 10 seconds. After that, this batch starts anyway, even if
                // the previous one is still running.
                loading.awaitFlagClearedWithTimeout(timeoutMs = 10_000)
            }

            log("Starting preload...")

            // Capacity adds up across calls. For example, preloading 2 and then 3 gives a capacity
            // of 5.
            capacity.addAndGet(delta = count)

            // Initialize required flags
            loading.set(newValue = true)
            // Line 271 sets pending to true in every iteration anyway. This line only covers the
            // short gap before the first load.
            pending.compareAndSet(false, true) // Initial pending state

            repeat(count) {
                // awaitPoll waits on this flag, so callers stay suspended while a single load is
                // in flight.
                pending.set(newValue = true) // Mark as pending for this iteration
                when (val loadResult = bannerLoadStrategy.loadBanner(activity)) {
                    is BannerLoadResult.LoadedBanner -> {
                        // A loaded banner is queued and announced to callbacks only while the
                        // finished attempts do not exceed the total capacity.
                        if (requested.get() <= capacity.get()) {
                            queue.addLast(loadResult)
                            logQueueSize()
                            loadResult.callback.onEvent(result.createEvent())
                            log("Banner loaded with result: $loadResult")
                        }
                    }
                    is BannerLoadResult.FailedToLoad -> {
                        val errorMessage = loadResult.error?.message
                        log("Banner ($loadResult) fail to load with message: $errorMessage")
                    }
                }
                // pending is cleared after each attempt, whether it succeeded or failed.
                pending.set(newValue = false) // Iteration complete

                // Failed attempts also count toward requested. For example, with a capacity of 3
                // and 1 failure, loading still clears after the third attempt.
                if (requested.get() <= capacity.get()) {
                    val newCount = requested.incrementAndGet()
                    // loading clears only when the attempts reach the capacity summed over all
                    // batches. A batch that is still running keeps isLoading true.
                    if (newCount == capacity.get()) {
                        loading.set(newValue = false)
                    }
                }
            }
        }
    }

    /**
     * Initiates ad preloading with specified parameters.
     * Waits for a running preload to finish first, up to a timeout.
     *
     * @param context The activity that the ad loader is associated with
     * @param strategy The ad loader used for loading
     * @param count The number of ads to preload
     */
    fun preload(context: Activity, strategy: BaseBannerLoader, count: Int) {
        startPreload(context, strategy, count)
    }

    /**
     * Retrieves and removes the first ad from the queue.
     * Throws if the queue is empty.
     *
     * @return The first loaded banner ad
     */
    fun take(): BannerLoadResult.LoadedBanner {
        // removeFirst throws NoSuchElementException when the queue is empty. Use poll when an
        // empty queue is possible.
        val banner = queue.removeFirst()
        logTester("GET => $banner")
        logQueueSize()
        return banner
    }

    /**
     * Returns a copy of the queued banners.
     * */
    fun snapshot(): List<BannerLoadResult.LoadedBanner> {
        // The returned list is separate from the queue. Later takes and polls do not change it.
        return queue.toList()
    }

    /**
     * Checks if the preloader is currently loading ads.
     *
     * @return true if there is an ongoing load operation, false otherwise
     */
    fun isLoading(): Boolean = loading.get()

    /**
     * Determines if the preloader is available to provide ads.
     * The preloader is considered available if it's either currently loading
     * or has ads in its queue.
     *
     * @return true if the preloader can provide ads, false otherwise
     */
    fun isAvailable(): Boolean = isLoading() || queue.isNotEmpty()

    /**
     * Retrieves and removes the first ad from the queue without waiting.
     * Returns null if the queue is empty.
     *
     * @return The first loaded banner ad, or null if queue is empty
     */
    fun poll(): BannerLoadResult.LoadedBanner? {
        val banner = queue.removeFirstOrNull()
        logTester("POLL => $banner")
        logQueueSize()
        return banner
    }

    /**
     * Suspends until any ongoing loading operation completes, then retrieves the first ad.
     *
     * @return The first loaded banner ad, or null if there are no ads available
     */
    suspend fun awaitPoll(): BannerLoadResult.LoadedBanner? {
        // This waits only for the attempt currently in flight, not for the whole batch. The result
        // can still be null if that attempt failed.
        pending.awaitFlagCleared()
        return poll()
    }

    /**
     * Registers a callback for the loaded banners.
     * */
    fun addAdCallback(adCallback: AdCallback) {
        this.result.addCallback(adCallback)
    }

    /**
     * Unregisters a callback for the loaded banners.
     * */
    fun removeAdCallback(adCallback: AdCallback) {
        this.result.removeCallback(adCallback)
    }
}
