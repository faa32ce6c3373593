/*
 * Runs the paused Robolectric main looper and clock for both the start command and the tests.
 * runUntilNextScreen advances the clock in fixed steps until the app starts an activity.
 * composeFrames is called before a Compose screen is driven; settle then advances frame-long
 * steps, and clickText finds and clicks Compose semantics nodes. allFilesAccess sets the app-op
 * the storage check reads.
 */
package launch

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.app.AppOpsManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** The host's part that both the start command and the tests need. */
object Host {
    /**
     * At 250 ms steps, 40 s of clock means 160 steps, and so 160 × 5 ms = 800 ms of real sleep per
     * call.
     */
    private const val WAIT_SECONDS = 40L
    private const val STEP_MS = 250L
    private const val REAL_MS = 5L

    /**
     * Runs the main looper in steps of clock time, with a little real time for background threads, until the app
     * starts an activity (returned) or [WAIT_SECONDS] of clock time pass with none (null).
     */
    fun runUntilNextScreen(app: Application, waitSeconds: Long = WAIT_SECONDS): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((waitSeconds * 1000 / STEP_MS).toInt()) {
            // Advances the clock one step and sleeps so background threads can post. It then runs
            // whatever they posted that is already due before checking for a started activity.
            looper.idleFor(Duration.ofMillis(STEP_MS))
            Thread.sleep(REAL_MS)
            looper.idle()
            // nextStartedActivity removes the intent it returns, so each started activity is
            // reported once.
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    /**
     * Before driving a Compose screen: a frame comes each 16 ms of clock, not at once (with endless animations
     * idling never ends otherwise), and Compose's main-thread dispatcher, which outlives a test, is freed from a
     * dispatch an earlier test's looper reset dropped (else no coroutine or frame of Compose runs again).
     */
    fun composeFrames() {
        // While paused, the Choreographer delivers a frame only when the clock passes the frame
        // delay, here 16 ms.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val ui = AndroidUiDispatcher.CurrentThread[ContinuationInterceptor] as AndroidUiDispatcher
        // Both flags are cleared so the dispatcher holds nothing as scheduled; the empty dispatch
        // after them then posts to the current looper afresh.
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(ui, false)
        ui.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** Runs the main looper and clock for [ms] in frame-long steps (with a paused Choreographer, one frame a step). */
    fun settle(ms: Long = 2000) = repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** Clicks the placed Compose node of [activity] that shows [text] and has a click action (merged tree); false if none. */
    fun clickText(activity: Activity, text: String): Boolean {
        // Pre-order search: a node with a click action, a non-zero width and a Text entry equal to
        // text wins over any of its descendants.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.boundsInRoot.width > 0 &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        // Unlike a search that stops at a Compose root, this one also looks inside it.
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        var node: SemanticsNode? = null
        // 40 rounds of settle(100) come to 40 × 96 ms = 3.84 s of clock.
        for (i in 0 until 40) { // waits up to 4 s of clock for it (pages slide in)
            // Only the activity's own window is searched, not its dialogs or popups.
            node = roots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
            if (node != null) break else settle(100)
        }
        if (node == null) return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        // Two seconds of frames follow the click, so its effects have run when this returns.
        settle()
        return true
    }

    /** Grants or refuses all-files access (what Environment.isExternalStorageManager reads). */
    fun allFilesAccess(app: Application, granted: Boolean) {
        ShadowEnvironment.addExternalDir("emulated") // the device's shared storage volume, which the check reads first
        // MODE_ERRORED refuses access. The uid is the app's own, taken from applicationInfo.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }
}
