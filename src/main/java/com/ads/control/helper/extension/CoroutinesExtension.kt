/*
 * Rate-limits a Flow in two ways. throttle emits the newest upstream value, then pauses, and drops
 * values superseded during the pause. throttleFirst passes a value only after more than the window
 * has elapsed since the last passed value.
 */
package com.ads.control.helper.extension

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.throttle(waitMillis: Int): Flow<T> = flow {
    coroutineScope {
        // Only the latest upstream value is kept while waiting between emissions
        val latest = Channel<T>(Channel.CONFLATED)
        launch {
            this@throttle.collect { latest.send(it) }
            // Closing the channel lets the for loop below end once the last buffered value has
            // been emitted.
            latest.close()
        }
        for (value in latest) {
            emit(value)
            delay(waitMillis.toLong())
        }
    }
}

fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    var lastEmissionTime: Long = 0
    collect { value ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastEmissionTime > windowDuration) {
            lastEmissionTime = currentTime
            emit(value)
        }
    }
}
