/*
 * Robolectric walk through the first-open screens: splash routing, the language picker, the
 * onboarding pager and the all-files-access screen. Each test builds its screen directly, drives
 * it by clicking visible text, and calls Host.settle or Host.runUntilNextScreen to let pending
 * work and screen starts happen. Results are read from started intents, toasts, the settings
 * repository and the saved language. After each test the saved language is cleared and the default
 * locale put back to US, so no test inherits another's language.
 */
package com.welrozo.melbenex

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.ads4.FileFormatUtils
import app.config2.SettingsRepository
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.ui.activity.LanguageActivity
import com.welrozo.melbenex.ui.activity.MainActivity
import com.welrozo.melbenex.ui.activity.OnBoardingActivity
import com.welrozo.melbenex.ui.activity.SplashActivity
import com.welrozo.melbenex.ui.activity.permission.PermissionActivity
import launch.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import recovery.Flow
import util.LocaleSettings
import java.io.File
import java.util.Locale

/** The first-open screens, each started as the screen before it starts it. */
@RunWith(RobolectricTestRunner::class)
class FirstOpenJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun resetLocale() {
        LocaleSettings.saveLanguage(app, null)
        Locale.setDefault(Locale.US)
    }

    /**
     * Only create() runs, enough to reach the activity's settingsRepository without starting
     * splash's routing.
     */
    private fun settings(): SettingsRepository =
        Robolectric.buildActivity(SplashActivity::class.java).create().get().settingsRepository

    /**
     * Starts splash with the launcher intent, runs until it starts another screen and returns that
     * screen's class name, or null when none starts.
     */
    private fun splashRoute(): String? {
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        return Host.runUntilNextScreen(app)?.component?.className
    }

    @Test
    fun returningUserGoesToThePermissionScreenUntilItIsPassedThenHome() {
        val settings = settings()
        // The first flag alone routes to the permission screen; only once the second flag is also
        // set does splash go home.
        settings.enableFirstFlag()
        assertEquals(PermissionActivity::class.java.name, splashRoute())
        settings.enableSecondFlag()
        assertEquals(MainActivity::class.java.name, splashRoute())
    }

    @Test
    fun languageFirstRunDoneWithNoneToastsThenTheSecondPickIsSavedAndApplied() {
        val intent = Intent(app, LanguageActivity::class.java).putExtra("type", 0)
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // Lets the ad loads end before the ad frame and its shimmer are checked.
        Host.settle()
        // Every ad load ends in no fill: the ad frame and its placeholder are gone.
        assertEquals(View.GONE, screen.binding.adsContainer.visibility)
        assertEquals(View.GONE, screen.binding.shimmerLanguage.root.visibility)

        val root = screen.window.decorView
        val done = app.getString(R.string.done)
        // Done with nothing picked must toast and start no screen.
        Flow.clickText(root, done)
        assertEquals(app.getString(R.string.please_select_a_language), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        // Two picks in a row: only the last, Portuguese, is saved, as "pt".
        Flow.clickText(root, "Indonesia")
        Flow.clickText(root, "Portuguese")
        Flow.clickText(root, done)

        assertEquals("pt", LocaleSettings.getSavedLanguage(app))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertTrue(screen.isFinishing)
        // The data-bound screens (home first) take the saved language from their start.
        val home = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertEquals("pt", home.resources.configuration.locales[0].language)
    }

    /** The pager's page-right action, as a swipe asks for the next page; false when there is none. */
    private fun pageRight(screen: Activity): Boolean {
        // Depth-first search that returns the first node offering the PageRight action.
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsActions.PageRight) != null } ?: n.children.firstNotNullOfOrNull { find(it) }
        // Gathers every Compose root in the view tree, since the pager may sit inside a nested
        // host view.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // firstNotNullOf throws when no root has a page-right node, so a missing pager fails the
        // test here.
        val pager = roots(screen.window.decorView).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        // The action's Boolean result says whether a page was turned; settling afterwards lets the
        // pager finish moving.
        return pager.config[SemanticsActions.PageRight].action!!.invoke().also { Host.settle() }
    }

    @Test
    fun onboardingPagesLeadToThePermissionPageAndLaterGoesHome() {
        // Compose frames are switched on before the activity is built so its content composes.
        Host.composeFrames()
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        Host.settle()
        val next = app.getString(R.string.next)
        // clickText returns whether the text was found; two Next clicks reach the last page.
        assertTrue(Host.clickText(screen, next))
        assertTrue(Host.clickText(screen, next))
        // The last page has none after it to swipe to.
        assertFalse(pageRight(screen))
        // The button's label is matched in upper case, as it is shown.
        assertTrue(Host.clickText(screen, app.getString(R.string.get_started).uppercase()))
        assertTrue(screen.settingsRepository.isOnboarded)
        // After Get started the user is onboarded but notifications stay off until Later is
        // pressed.
        assertFalse(screen.settingsRepository.isNotificationsOn)

        assertTrue(Host.clickText(screen, app.getString(R.string.later)))
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.settingsRepository.isNotificationsOn)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun permissionAllowOpensAllFilesAccessAndAGrantGoesHome() {
        // Access starts denied so Allow has to send the user to the settings page.
        Host.allFilesAccess(app, false)
        Host.composeFrames()
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        Host.settle()
        assertTrue(Host.clickText(screen, app.getString(R.string.text_allow)))
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)
        assertEquals("package:${app.packageName}", request.intent.dataString)

        // Access is granted before the result comes back, as if the user had switched it on in
        // settings.
        Host.allFilesAccess(app, true)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
        Host.settle()
        assertEquals(app.getString(R.string.granted_permission), ShadowToast.getTextOfLatestToast())
        // The grant also creates the photo restore folder on disk.
        assertTrue(File(FileFormatUtils.resolvePath(app.getString(R.string.restore_folder_path_photo))).isDirectory)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.settingsRepository.isNotificationsOn)
    }
}
