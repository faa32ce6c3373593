/*
 * Walks the app's screens from its launcher activity as a host would. Each screen is built and set
 * up, the clock runs until the app asks for another activity, and then the screen's text is
 * printed. The loop follows those intents one at a time. It ends at a permission request, at an
 * intent that leaves the app, at a screen that asks for nothing within the wait, or after twelve
 * screens. Printing covers views, Compose semantics and the latest dialog, plus a PNG of the
 * screen when native graphics are on.
 */
package launch

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (launch.sh): does the host's part of starting the app. It creates the Application from the
 * manifest, starts the launcher activity, runs the main looper and clock through the screen's waits, starts each
 * activity the app asks for in turn, and prints each screen's visible text (views and Compose). It stops at a
 * screen that waits for the user. Not part of the test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("=== application: ${app.javaClass.name}")
        // The launcher intent names the activity the manifest marks as launcher; error throws if
        // there is none.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        var screens = 0
        while (intent != null && screens < MAX_SCREENS) {
            // Counts screens so the walk stops at MAX_SCREENS. An intent without an explicit
            // component is then resolved through the package manager to its activity.
            screens++
            val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.let { ComponentName(it.packageName, it.name) }
            // A permission request opens the system's dialog rather than an app screen, so the
            // walk reports the permissions asked for and stops.
            if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                println("=== the screen asks for permissions ${intent.extras?.getStringArray("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.toList()} and waits for the user")
                break
            }
            // A component in another package, or none resolved at all, leaves the app, so the walk
            // stops.
            if (component?.packageName != app.packageName) {
                println("=== the app hands on outside itself: $intent")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(component.className) as Class<Activity>
            // setup() takes the activity through create, start and resume, and makes it visible.
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // The screen is printed after the clock has run, so it shows what the screen settled
            // to, including any dialog it opened while waiting.
            intent = Host.runUntilNextScreen(app)
            printScreen(activity)
            if (intent == null) println("=== ${cls.simpleName} waits for the user")
        }
    }

    private fun printScreen(activity: Activity) {
        val root = activity.window.decorView
        println("=== ${activity.javaClass.name} (${root.width}x${root.height})")
        printView(root)
        // Only the most recent dialog is printed, and only while it is showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            println("  [dialog]")
            printView(it)
        }
        // A screenshot needs NATIVE graphics and a laid-out root; createBitmap rejects a zero
        // width.
        if (System.getProperty("robolectric.graphicsMode") == GraphicsMode.Mode.NATIVE.name && root.width > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screenshots/${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            // PNG is lossless, so the quality of 100 does not change the output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("=== screenshot: ${file.absolutePath}")
        } else {
            println("=== no screenshot: graphics mode is not NATIVE (NATIVE graphics exist only on x86_64 here)")
        }
    }

    private fun printView(view: View) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) println("  ${view.javaClass.simpleName}${idOf(view)}: \"${view.text}\"")
        // Compose content is printed from the unmerged tree, where each text keeps its own node
        // and line.
        if (view is ViewRootForTest) printSemantics(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i))
    }

    private fun printSemantics(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  [compose] \"$it\"") }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  [compose edit] \"$it\"") }
        node.children.forEach { printSemantics(it) }
    }

    /**
     * Views with generated ids have no resource entry; getResourceEntryName then throws, and
     * runCatching yields no id.
     */
    private fun idOf(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    private companion object {
        // Caps the walk so that screens which keep starting each other still come to an end.
        const val MAX_SCREENS = 12
    }
}
