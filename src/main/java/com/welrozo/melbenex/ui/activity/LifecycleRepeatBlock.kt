/*
 * Runs the given suspend block in this scope with state as its argument.
 */
package com.welrozo.melbenex.ui.activity

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.lifecycleRepeatBlock(
    block: suspend CoroutineScope.(Lifecycle.State) -> Unit,
    state: Lifecycle.State
) = block(state)
