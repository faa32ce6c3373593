package app.utils

import android.app.Activity
import androidx.activity.ComponentActivity
import app.ads4.addBackPressCallback as addBackPress
import app.ads4.hideSystemBars as hideBars

// app.ads4 helpers under the package OnBoardingActivity imports (activity-first calls).

fun addBackPressCallback(activity: ComponentActivity, block: () -> Unit) = activity.addBackPress(block)

fun hideSystemBars(activity: Activity) = activity.hideBars()
