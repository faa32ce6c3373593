/*
 * Starts the template splash with a language already saved and expects the first screen it
 * launches to be the permission screen.
 */
package com.welrozo.melbenex

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.welrozo.melbenex.ui.activity.SplashActivityLib
import com.welrozo.melbenex.ui.activity.permission.PermissionActivity
import launch.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import util.LocaleSettings

@RunWith(RobolectricTestRunner::class)
class SplashLibRouteTest {
    @Test
    fun templateSplashEndsAtThePermissionScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A saved language: the template flow skips its language and onboarding screens and hands back to the splash.
        LocaleSettings.saveLanguage(app, "en")
        // setup() brings the splash to resumed, and the route then continues through posted work
        // rather than inside setup itself.
        Robolectric.buildActivity(SplashActivityLib::class.java).setup()
        // The !! makes the test fail at once if no next screen was started.
        val next = Host.runUntilNextScreen(app)!!

        // Notifications are not on yet on a fresh install, so the splash goes on to the permission screen.
        assertEquals(PermissionActivity::class.java.name, next.component!!.className)
    }
}
