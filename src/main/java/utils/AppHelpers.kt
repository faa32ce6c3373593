/*
 * Gives app.ads4 and FileFormatUtils helpers the names that screens import from utils. Most come
 * in both an extension form and an owner-first form. Each wrapper only delegates, so behaviour
 * lives in the called helper.
 */
package utils

import android.app.Activity
import android.content.Context
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.ads4.FileFormatUtils
import app.ads4.addBackPressCallback as addBackPress
import app.ads4.collectFlowWhenStarted as collectWhenStarted
import app.ads4.hideSystemBars as hideBars
import app.ads4.launchWhenResumed as launchResumed
import app.ads4.printKeyHashes as printHashes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

// The app.ads4 helpers under the package many screens import (utils.*), in both the extension
// form and the owner-first form the callers use.

fun <T> LifecycleOwner.collectFlowWhenStarted(flow: Flow<T>, action: suspend (T) -> Unit): Job = collectWhenStarted(flow, action)

/**
 * The JvmName is needed because the extension above compiles to the same static signature, which
 * would clash on the JVM.
 */
@JvmName("collectFlowWhenStartedOf")
fun <T> collectFlowWhenStarted(owner: LifecycleOwner, flow: Flow<T>, action: suspend (T) -> Unit): Job = owner.collectWhenStarted(flow, action)

/**
 * Same as collectFlowWhenStarted, under another name.
 */
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, action: suspend (T) -> Unit): Job = collectWhenStarted(flow, action)

/**
 * Owner-first form of collectFlowWhenStarted.
 */
fun <T> observeState(owner: LifecycleOwner, flow: Flow<T>, action: suspend (T) -> Unit): Job = owner.collectWhenStarted(flow, action)

fun LifecycleOwner.launchWhenResumed(block: suspend CoroutineScope.() -> Unit) = launchResumed(block)

/**
 * Renamed on the JVM to avoid clashing with the extension form.
 */
@JvmName("launchWhenResumedOf")
fun launchWhenResumed(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.launchResumed(block)

fun ComponentActivity.addBackPressCallback(block: () -> Unit) = addBackPress(block)

/**
 * Renamed on the JVM to avoid clashing with the extension form.
 */
@JvmName("addBackPressCallbackOf")
fun addBackPressCallback(activity: ComponentActivity, block: () -> Unit) = activity.addBackPress(block)

fun Activity.hideSystemBars() = hideBars()

/**
 * Renamed on the JVM to avoid clashing with the extension form.
 */
@JvmName("hideSystemBarsOf")
fun hideSystemBars(activity: Activity) = activity.hideBars()

fun Activity.printKeyHashes() = printHashes()

fun runSafely(block: () -> Unit) = app.ads4.runSafely(block)

/**
 * true maps to 1 and false maps to 0.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0

fun onActivityResumed(activity: Activity) = FileFormatUtils.onActivityResumed(activity)

fun Activity.refreshWindow() = FileFormatUtils.updateSystemBars(this)

fun Activity.setupWindowInsets() = FileFormatUtils.setupWindowInsets(this)

fun Activity.applyEdgeToEdge() = FileFormatUtils.applyEdgeToEdge(this)

fun Activity.setStatusBarColor(colorRes: Int) = FileFormatUtils.setStatusBarColor(this, colorRes)

fun Activity.hasPermission(permission: String): Boolean = FileFormatUtils.isPermissionGranted(this, permission)

/**
 * styleDialogWindow and applyWindow both call applyDialogWindow.
 */
fun Window?.styleDialogWindow() = FileFormatUtils.applyDialogWindow(this)

fun Window?.applyWindow() = FileFormatUtils.applyDialogWindow(this)

fun setFullScreen(window: Window?) = FileFormatUtils.applyWindowSettings(window)

fun runOnMainThread(block: () -> Unit) {
    // On the main thread the block runs right away. From any other thread it is posted and runs
    // later, after the caller has moved on.
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) block()
    else android.os.Handler(android.os.Looper.getMainLooper()).post(block)
}

/**
 * getDimensionPixelSize rounds to whole pixels, and any non-zero size gives at least 1.
 */
fun dimenToPx(context: Context, dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)
