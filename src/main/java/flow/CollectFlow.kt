package flow

import androidx.lifecycle.LifecycleOwner
import app.ads4.collectFlowWhenStarted as collectWhenStarted
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

// app.ads4.collectFlowWhenStarted under the package ProtectFileListFragment imports.
fun <T> collectFlowWhenStarted(owner: LifecycleOwner, flow: Flow<T>, action: suspend (T) -> Unit): Job =
    owner.collectWhenStarted(flow, action)
