/*
 * Sets the window background and system-bar colours. setActivityColor takes any colour, paints the
 * background, status bar and navigation bar with it, and picks light or dark bar icons from its
 * luminance. setWindowColor only chooses between black and white, and touches only the background
 * and the status bar.
 */
package utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

/** Window colours of the full-screen ad screens (the splash's interstitial native). */
object WindowUtils {
    /** Paints the window and both system bars [color], with bar icons that stay readable on it. */
    fun setActivityColor(activity: Activity, color: Int) {
        val window = activity.window
        window.setBackgroundDrawable(ColorDrawable(color))
        window.statusBarColor = color
        window.navigationBarColor = color
        // Luminance above 0.5 counts as a light bar, so its icons turn dark. White (1.0) gets dark
        // icons and black (0.0) gets light ones.
        val light = ColorUtils.calculateLuminance(color) > 0.5
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = light
            isAppearanceLightNavigationBars = light
        }
    }

    /** Black behind a screen that follows a shown interstitial ([dark]), white otherwise. */
    fun setWindowColor(window: Window, dark: Boolean) {
        val color = if (dark) Color.BLACK else Color.WHITE
        window.setBackgroundDrawable(ColorDrawable(color))
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !dark
    }
}
