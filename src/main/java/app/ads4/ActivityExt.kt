/*
 * Extension helpers that act only on the given activity and keep no state of their own: they log
 * signing-key hashes, hide the system bars and install back-press handlers.
 */
package app.ads4

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

// Activity helpers with no ad dependency (moved out of AdViewsKt.kt). Callers that pass the
// activity first use the overloads at the end.

/**
 * Logs a Base64 SHA digest of each signing certificate under the "KeyHash:" tag. A missing package
 * or digest algorithm is only printed, so the function never throws for those two cases.
 */
fun Activity.printKeyHashes() {
    try {
        // GET_SIGNATURES fills signatures with the signing certificates; each is hashed on its
        // own, so an app with several signers logs one line per certificate.
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        // signatures can be null, and then nothing is logged.
        info.signatures?.forEach { signature ->
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            // Base64.DEFAULT ends the output with a line break, which shows up in the logged
            // value.
            val keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT)
            Log.d("KeyHash:", keyHash)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
}


/**
 * systemBars() covers both the status and navigation bars, unlike
 * FileFormatUtils.applyDialogWindow, which hides only the navigation bar.
 */
fun Activity.hideSystemBars() {
    // Swiping from the edge shows the bars again for a moment without undoing the hide.
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    // Configure the behavior of the hidden system bars
    insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    // Hide the system bars
    insetsController.hide(WindowInsetsCompat.Type.systemBars())
}


/**
 * The callback is created enabled and is never removed here, so block runs on every back press
 * while the owner is alive and default back handling does not run.
 */
fun ComponentActivity.addBackPressCallback(block: () -> Unit) {
    onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            block.invoke()
        }
    })
}

/**
 * Works like addBackPressCallback, typed for AppCompatActivity; each call adds one more callback,
 * and the most recently added enabled one receives the press.
 */
fun AppCompatActivity.handleBackPress(block: () -> Unit) {
    onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            block.invoke()
        }
    })
}

/**
 * JvmName gives these top-level functions JVM names distinct from the extensions, whose static
 * form has the same signature.
 */
@JvmName("hideSystemBarsOf")
fun hideSystemBars(activity: Activity) = activity.hideSystemBars()

@JvmName("addBackPressCallbackOf")
fun addBackPressCallback(activity: ComponentActivity, block: () -> Unit) = activity.addBackPressCallback(block)
