/*
 * Removes the observer from the lifecycle and cancels any job held in jobRef when the Compose
 * effect is disposed; a null job is skipped.
 */
package com.welrozo.melbenex.ui.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class LifecycleObserverCleanup(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
    private val jobRef: Ref.ObjectRef<Job?>
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        jobRef.element?.cancel()
    }
}
