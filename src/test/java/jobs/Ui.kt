/*
 * Drives Compose screens under Robolectric through their semantics. It gathers the semantics nodes
 * of every window the process has open and reads each node's text and content description. It then
 * invokes the click action of the node picked by text, index or row. Clicks and waits advance the
 * paused main looper's clock in small steps with a little real sleep, so background threads can
 * post their results. stopEndlessFrames must run before a Compose window is made, and
 * restoreFrames after the test, because the recomposer factory it sets is process-wide.
 */
package jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.CancellationException
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Compose semantics of an activity's window: the texts shown, and a click on the node that shows a text. */
object Ui {
    /** All-files access granted, as PermissionActivity's settings screen would leave it. */
    fun grantAllFiles(app: android.app.Application) {
        val uid = android.os.Process.myUid()
        // The external dir comes first, as the storage-manager check reads it. The app's package
        // is then registered under the process uid, and the app-op below is set for that same uid
        // and package.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app.packageManager).setPackagesForUid(uid, app.packageName)
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java))
            .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
    }

    /**
     * Compose windows made from now on cancel endless frame loops (a popup polls its place on the screen every frame,
     * which would keep the paused looper busy for ever), as Compose's own test rule does.
     */
    @OptIn(InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun stopEndlessFrames() = WindowRecomposerPolicy.setFactory { view ->
        view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            // An infinite animation's block is never run: the operation is cancelled at once, so
            // no frame keeps asking for the next one.
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
        })
    }

    /**
     * Puts back Compose's default lifecycle-aware factory. The factory is process-wide, so a test
     * that called stopEndlessFrames calls this when it ends.
     */
    @OptIn(InternalComposeUiApi::class)
    fun restoreFrames() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)

    /** The texts a view tree shows (its TextViews that are shown, not empty), in order. */
    fun shown(v: View): List<String> = when {
        // A TextView counts only when isShown (it and all its ancestors visible) and its text is
        // not empty; otherwise filtering the one-element list yields an empty list.
        v is android.widget.TextView -> listOf(v.text.toString()).filter { v.isShown && it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun idle(ms: Long = 500) {
        // Works in steps of 50 ms of clock, each followed by 10 ms of real sleep for background
        // threads. idle(500) makes 10 steps: 500 ms of clock and about 100 ms of real time. An ms
        // under 50 makes no step at all.
        repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
    }

    /** Runs the looper (and real time for background work) until [done] holds, or fails after a while. */
    fun waitFor(what: String, done: () -> Boolean) {
        // Checks before each step, so a condition that already holds costs no idling. 200 rounds
        // of idle(100) bound the wait at 20 s of clock and about 4 s of sleep; after that, error
        // throws IllegalStateException naming what was awaited.
        repeat(200) { if (done()) return; idle(100) }
        error("waited in vain for $what")
    }

    /**
     * Finds the Compose roots within one window's view tree. A view that is itself a root is taken
     * without searching its children.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every window's nodes (the activity, its dialogs and popups), top window first. */
    private fun nodes(@Suppress("UNUSED_PARAMETER") activity: Activity): List<SemanticsNode> {
        // Flattens a tree in pre-order: a node, then each child's subtree in order.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // WindowManagerGlobal's mViews lists the root view of each window added in this process,
        // oldest first. Reversing it puts the most recent window, the one on top, first, so
        // first() and index 0 in the callers prefer a dialog or popup over the screen beneath it.
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val windows = ReflectionHelpers.getField<List<View>>(global, "mViews").reversed()
        return windows.flatMap(::roots).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * Joins the Text entries with spaces and appends the content description without a separator.
     * Text ["Photos", "1"] gives "Photos 1"; an icon with only a description gives that
     * description; a node with neither gives an empty string.
     */
    private fun SemanticsNode.text() = (config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: "") +
        (config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: "")

    /**
     * Blank texts are dropped, so nodes that only group or only click are left out.
     */
    fun texts(activity: Activity): List<String> = nodes(activity).map { it.text() }.filter { it.isNotBlank() }

    /** The texts that contain [part], top of the screen first (a lazy list keeps its nodes in their first order). */
    fun shownTopDown(activity: Activity, part: String): List<String> =
        nodes(activity).filter { part in it.text() }.sortedBy { it.boundsInRoot.top }.map { it.text() }

    /** Clicks the clickable without text on the row of the node that shows [text] (an icon or a check box). */
    fun clickBeside(activity: Activity, text: String) {
        val all = nodes(activity)
        // The row is the bounds of the first node whose text equals text exactly; first() throws
        // if none does.
        val row = all.first { it.text() == text }.boundsInRoot
        // Picks the first clickable node with neither text nor description whose vertical centre
        // lies between the row's top and bottom, searching the top window first.
        val node = all.first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.text().isEmpty() &&
                it.boundsInRoot.center.y in row.top..row.bottom
        }
        // The OnClick lambda is invoked directly; idle() then lets the click's effects run for 500
        // ms of clock.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the [index]th (from the end when negative) clickable node whose (merged) text contains or is [text]. */
    fun click(activity: Activity, text: String, index: Int = 0, exact: Boolean = false) {
        // A negative index counts from the end: with three matches, -1 picks the third and -3 the
        // first. An index outside the list gives null, and the error then lists every text on
        // screen. With exact and an empty text, only nodes showing neither text nor description
        // match.
        val node = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && (if (exact) text == it.text() else text in it.text()) }
            .let { it.getOrNull(if (index < 0) it.size + index else index) } ?: error("no clickable \"$text\" in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
