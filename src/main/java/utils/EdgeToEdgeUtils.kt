/*
 * Holds one SDK-version check, API 35 or newer, that EdgeToEdgeHelper delegates to.
 */
package utils

import android.os.Build

/** Whether a screen must lay itself out edge to edge: Android 15 (API 35) enforces it for apps targeting it. */
object EdgeToEdgeUtils {
    fun shouldEnableEdgeToEdge(): Boolean = Build.VERSION.SDK_INT >= 35
}
