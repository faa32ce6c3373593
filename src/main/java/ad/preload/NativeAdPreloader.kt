package ad.preload

import ad.callback.AdCallback
import ad.event.AdEventHolder
import ad.result.LoadResult
import ad.strategy.AdStrategy
import android.content.Context
import androidx.lifecycle.e0_2
import app.adutil.AdCoroutines
import app.adutil.AdLogger
import cn.b1_2
import cn.i_2
import cn.n0_2
import fn.m0_2
import fn.w_2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.m_2

class NativeAdPreloader(
    /**
     * Used solely for logging/debugging to identify this preloader instance.
     */
    private val key: String,
) {

    companion object {
    }

    /**
     * Shared callback holder used by all preloaded native ads.
     */
    private val callbackManager = AdEventHolder()
    private val state: w_2<PreloadState> = m0_2.a(PreloadState.Pending)
    private val stateTracker = e0_2<PreloadState>(PreloadState.Pending)

    /**
     * Internal queue holding successfully preloaded [LoadResult.Success].
     */
    private val queue = m_2<LoadResult>()

    /**
     * Indicates whether a preload operation is currently in progress.
     *
     * New preloads wait (up to a timeout) for it to clear, and callers
     * can observe that preparation is underway.
     */
    private val isLoading: AtomicBoolean = AtomicBoolean(false)
    private val preloadRunning: AtomicBoolean = AtomicBoolean(false)

    /**
     * Long-lived coroutine scope used by the preloader.
     *
     * Lifetime is bound to the preloader instance and independent of calling scopes.
     */
    private val scope = n0_2.a(b1_2.c())
    private val capacity = AtomicInteger(0)
    private val count = AtomicInteger(0)

    // ===== Logging =====
    private fun logInfo(msg: String) = AdLogger.logWarning("FOR_TESTER_PRELOAD", formatKey(msg))

    private fun logDebug(msg: String) = AdLogger.logInfo("FOR_TESTER_PRELOAD", formatKey(msg))

    private fun logQueueSize() {
        logInfo("size of queue: ${queue.size}")
    }

    private fun formatKey(msg: String) = "KEY[${this.key}] $msg"

    /**
     * Create and start preloading native ads from an [AdStrategy].
     *
     * This method:
     * 1. Validates input.
     * 2. Starts a background preload operation.
     * 3. Attaches the shared callback manager to each loaded ad.
     *
     * @param buff Number of ads to preload (must be > 0).
     * @param strategy  Ad strategy used to load ads.
     */
    private fun startPreload(
        context: Context,
        strategy: AdStrategy,
        buff: Int,
    ) {
        // A zero or negative count fails here, on the caller's thread, before any coroutine is
        // launched.
        require(buff > 0) { "Buffer must be greater than 0" }

        preloadRunning.compareAndSet(false, true)
        i_2.d(scope) {
            if (isLoading.get()) {
                logInfo("Waiting preload...")
            }
            // Waits for an earlier batch to clear isLoading, but gives up after 10 seconds, so two
            // batches can still overlap.
            AdCoroutines.awaitFlagClearedWithTimeout(isLoading, 10_000)

            logInfo("Starting preload...")
            // Filling is published only when this batch starts from a state where every earlier
            // request has been counted off.
            if (count.get() == capacity.get()) {
                updateState(PreloadState.Filling)
            }
            // count is the running total of ads requested across all batches, and capacity is the
            // total counted off so far.
            count.addAndGet(buff)
            isLoading.set(true)

            repeat(buff) {
                preloadRunning.set(true)
                // Delegate loading to the ad strategy.
                when (val result = strategy.f(context)) {
                    is LoadResult.Success -> {
                        // A loaded ad is queued only while capacity has not passed count.
                        if (capacity.get() <= count.get()) {
                            queue.addLast(result)
                            logQueueSize()
                            updateState(PreloadState.Consume(result.c()))

                            // Each queued ad gets the shared callbacks from callbackManager, so
                            // every registered AdCallback hears its events.
                            result.b().d(callbackManager.c())

                            logInfo("Native loaded with result: $result")
                        }

                        // Notify shared callbacks
                        callbackManager.a { it.f() }
                    }

                    is LoadResult.Failure -> {
                        // Notify shared callbacks
                        callbackManager.a { it.c(result.b()) }

                        logInfo("Native (${result.c()}) fail to load with message: ${result.b()?.a()}")
                    }
                }

                // Cleared after each single load, which is what take and poll wait on, not the
                // whole batch.
                preloadRunning.set(false)
                val diff = capacity.get() - count.get()
                if (diff <= 0) {
                    // capacity goes up once per finished load, whether it succeeded or failed.
                    // When it reaches count, all requested loads are done, so the state becomes
                    // Idle and the next batch may start.
                    if (capacity.incrementAndGet() == count.get()) {
                        updateState(PreloadState.Idle)
                        isLoading.set(false)
                    }
                }
            }
        }
    }

    private fun updateState(to: PreloadState) {
        logInfo("state execute =>> $to")

        stateTracker.i(to)
        var currentState: PreloadState
        // Retries until the compare-and-set succeeds, so the last writer's value wins over
        // concurrent updates.
        do {
            currentState = state.value
        } while (!state.e(currentState, to))
    }

    fun preload(context: Context, strategy: AdStrategy, buff: Int) {
        startPreload(context, strategy, buff)
    }

    /**
     * Retrieve and remove one ready native ad immediately.
     *
     * @return A preloaded [LoadResult.Success].
     */
    fun takeNow(): LoadResult.Success {
        // The cast fails if the queue holds anything but a Success.
        return (queue.m() as LoadResult.Success).also {
            logDebug("GET => $it")
            logQueueSize()
        }
    }

    /**
     * Returns a snapshot list, so later queue changes do not show in it.
     */
    fun getAll(): List<LoadResult> {
        return queue.toList()
    }

    /**
     * Retrieve and remove one ready native ad (suspend-aware).
     * @return A preloaded [LoadResult.Success].
     */
    suspend fun take(): LoadResult.Success {
        // Waits only for a single load in flight to finish, not for a whole batch, so the queue
        // may still be empty after this.
        AdCoroutines.awaitFlagCleared(preloadRunning)
        return takeNow()
    }

    /**
     * Indicates whether a preload operation is currently running.
     *
     * May be observed from any thread.
     */
    fun isLoading(): Boolean = isLoading.get()

    /**
     * Indicates whether this preloader instance has or is about to have a native ad available for consumption.
     *
     * Returns true if either:
     * - A preload operation is currently running (an ad is being loaded), OR
     * - There is at least one preloaded ad ready in the internal queue.
     *
     * @return `true` if a preload is running or the queue is non-empty; `false` otherwise.
     */
    fun hasAvailable(): Boolean = isLoading() || queue.isNotEmpty()

    fun pollNow(): LoadResult.Success? {
        // A null from an empty queue passes the nullable cast, so this returns null rather than
        // throwing.
        return (queue.t() as LoadResult.Success?).also {
            logDebug("POLL => $it")
            logQueueSize()
        }
    }

    /**
     * Poll one preloaded native ad.
     *
     * Suspends until no single ad load is in flight, then takes a ready ad if there is one.
     *
     * @return `LoadResult.Success` when available, or `null` if the queue is empty.
     */
    suspend fun poll(): LoadResult.Success? {
        AdCoroutines.awaitFlagCleared(preloadRunning)
        return pollNow()
    }

    /**
     * Preload one native ad in the background when the queue becomes idle.
     *
     * - If the queue is non-empty, a new job is not started.
     * - Otherwise waits until any running preload has finished and,
     *   if the queue is still empty, preloads one ad.
     *
     * Only one ad is preloaded to keep memory usage bounded.
     *
     * @param strategy The ad strategy used for loading.
     */
    fun preloadWhenIdle(context: Context, strategy: AdStrategy) {
        // Runs on the preloader's own scope, so this call returns at once.
        i_2.d(scope) {
            // only run if the queue is empty
            if (queue.isNotEmpty()) return@d

            // The queue is checked again after the wait because the finished batch may have filled
            // it.
            AdCoroutines.awaitFlagCleared(isLoading)

            if (queue.isEmpty()) {
                preload(context, strategy, 1)
            }
        }
    }

    /**
     * Register an [AdCallback] with the shared callback holder.
     *
     * @param adCallback Callback to register.
     */
    fun addCallback(adCallback: AdCallback) {
        callbackManager.d(adCallback)
    }

    /**
     * Remove a previously registered [AdCallback].
     *
     * @param adCallback Callback to remove.
     */
    fun removeCallback(adCallback: AdCallback) {
        callbackManager.e(adCallback)
    }
}
