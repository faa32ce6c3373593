/*
 * Bridges Android lifecycle events into Compose and delays view layout passes. OnLifecycleEvent
 * keeps one observer per lifecycle owner and runs the callback for each new distinct event in the
 * composition scope, cancelling the previous run. requestLayoutWithDelay asks the third ancestor
 * for a layout pass and retries once.
 */
package app.util

import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun OnLifecycleEvent(
    onEvent: suspend CoroutineScope.(Lifecycle.Event) -> Unit
) {
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Starts at ON_ANY so the first real event always passes; an event equal to the last one is
    // dropped.
    var lastEvent by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    val scope = rememberCoroutineScope()
    var job: Job? = null

    // Keyed on the owner: a new owner disposes the old observer and registers another.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (lastEvent == event) return@LifecycleEventObserver

            job?.cancel()
            job = null
            lastEvent = event

            job = scope.launch {
                onEvent(event)
            }
        }

        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
            job?.cancel()
        }
    }
}

fun View.requestLayoutWithDelay(delay: Long) {
    postDelayed({
        // If no third ancestor exists yet, one more delayed attempt is made, and a failure there
        // is only logged.
        val parent = parent?.parent?.parent
        if (parent == null) {
            this.postDelayed({
                this.parent?.parent?.parent?.requestLayout()
                ?: Log.d("requestLayoutWithDelay", "parent is null again")
            }, delay)
        } else {
            parent.requestLayout()
        }
    }, delay)
}
