@file:JvmName("SafeResume")

package app.reload

import kotlin.coroutines.Continuation
import kotlinx.coroutines.isActive

// Failures while resuming are captured in the returned Result.
fun <T> Continuation<T>.resumeSafely(value: T) = runCatching {
    // Resumes only while the context is active; otherwise the value is dropped and the
    // continuation stays suspended.
    if (context.isActive) {
        resumeWith(Result.success(value))
    }
}
