package app.ads4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Coroutine / lifecycle helpers bound to a LifecycleOwner.

// Collects the flow while the owner is at least RESUMED.
fun <T> LifecycleOwner.collectFlowWhenStarted(
    flow: Flow<T>,
    action: suspend (T) -> Unit
): Job {
    // Despite the name, collection runs only while RESUMED. It is cancelled on pause and restarted
    // on resume.
    return lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // collectLatest cancels a still-running action when a newer value arrives.
            flow.collectLatest(action)
        }
    }
}

/**
 * block restarts from the beginning each time the owner returns to RESUMED. The Job is not
 * returned, so only the lifecycle can cancel it.
 */
fun LifecycleOwner.launchWhenResumed(
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { block() }
    }
}

// The same helpers for callers that pass the owner first.
@JvmName("collectFlowWhenStartedOf")
fun <T> collectFlowWhenStarted(owner: LifecycleOwner, flow: Flow<T>, action: suspend (T) -> Unit): Job =
    owner.collectFlowWhenStarted(flow, action)

@JvmName("launchWhenResumedOf")
fun launchWhenResumed(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.launchWhenResumed(block)

object LifecycleExt {
    fun launchOnLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.launchWhenResumed(block)
}
