/*
 * Starts the launcher's own entry activity on a fresh install and checks that the first screen it
 * opens is the language screen in first-run mode.
 */
package com.welrozo.melbenex

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.welrozo.melbenex.ui.activity.LanguageActivity
import com.welrozo.melbenex.ui.activity.SplashActivity
import launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartRouteTest {
    @Test
    fun firstRunGoesFromTheLauncherSplashToTheLanguageScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The application object must be the app's own class, so any startup work in it has run
        // before the splash.
        assertTrue(app is App)
        // Resolving the launcher intent checks that the manifest points at SplashActivity instead
        // of assuming it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val next = Host.runUntilNextScreen(app)!!

        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // Type 0 is the first-run mode, as opposed to the 1 the settings row sends.
        assertEquals(0, next.getIntExtra("type", -1))
    }
}
