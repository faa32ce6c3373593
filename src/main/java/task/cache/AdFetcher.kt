/*
 * Runs load tasks keyed by string on a shared IO scope with an optional deadline. A task that
 * misses its deadline keeps running and is parked in deferredTasks, and its non-null result moves
 * to results once it is done. getOrAwait serves a finished result first, otherwise awaits the
 * parked task, and returns null for keys it never saw.
 */
package task.cache

import android.util.Log
import firstopen.core.FirstOpenSdk
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal abstract class AdFetcher {
    protected val scope: CoroutineScope by lazy {
        createScope()
    }

    private val deferredTasks = ConcurrentHashMap<String, Deferred<Any?>>()
    private val results = ConcurrentHashMap<String, Any?>()

    protected abstract fun getLoadType(): String

    /**
     * 获取已加载的结果或等待异步任务完成
     */
    open suspend fun getOrAwait(key: String): Any? {
        val result = results[key] ?: deferredTasks[key]?.await()
        Log.i(getLoadType(), "getOrAwait: key: $key, result: $result")
        return result
    }

    private fun createScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }

    protected suspend fun runWithTimeout(
        key: String,
        delayTime: Long,
        task: suspend () -> Any?,
    ): Any? {
        return coroutineScope {
            // The task is launched in the class scope rather than the caller's, so withTimeout
            // cancels only the wait, not the task itself.
            val deferred = scope.async { task() }

            try {
                // A delayTime of zero or below waits with no deadline.
                if (delayTime > 0) {
                    withTimeout(delayTime) { deferred.await() }
                } else {
                    deferred.await()
                }
            } catch (e: TimeoutCancellationException) {
                FirstOpenSdk.logTester("[${getLoadType()}] => Task [$key] timed out. Waiting in background...")

                // 存储未完成的任务
                deferredTasks[key] = deferred

                scope.launch {
                    val result = deferred.await()
                    if (result != null) results[key] = result
                    deferredTasks.remove(key)

                    FirstOpenSdk.logTester("[${getLoadType()}] => Task [$key] completed in background with result: $result.")
                }

                // Rethrowing still reports the timeout to the caller while the work finishes in
                // the background.
                throw e
            }
        }
    }
}
