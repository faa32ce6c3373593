/*
 * Suspends a coroutine until a shared AtomicBoolean turns false, with an optional time bound.
 */
package app.adutil

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

// Suspends until the flag is cleared, polling every millisecond.
suspend fun awaitFlagCleared(showingFullScreenAd: AtomicBoolean) {
    while (showingFullScreenAd.get()) {
        delay(1)
        yield()
    }
}

/**
 * If the flag is still set after timeoutMs, withTimeout throws TimeoutCancellationException to the
 * caller instead of returning.
 */
suspend fun awaitFlagClearedWithTimeout(showingFullScreenAd: AtomicBoolean, timeoutMs: Long) {
    withTimeout(timeoutMs) {
        awaitFlagCleared(showingFullScreenAd)
    }
}
