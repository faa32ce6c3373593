/*
 * Drives the settings screen, the paywall and My Premium through their visible labels and checks
 * each outcome by the intent started or the state left behind. The first test taps each settings
 * row in turn and reads the next started activity. It then feeds the language row's intent into
 * LanguageActivity, picks Hindi and checks the saved code, the restart of home and the new default
 * locale. The second test walks a plan purchase that leaves the user unpaid, then opens My Premium
 * and its refund dialog. Saved language, default locale and billing state are process-wide, so
 * each is reset after every test.
 */
package com.welrozo.melbenex

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import adconfig.AdConfigManager
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.ui.activity.InappActivity
import com.welrozo.melbenex.ui.activity.LanguageActivity
import com.welrozo.melbenex.ui.activity.MainActivity
import com.welrozo.melbenex.ui.activity.MyPremiumActivity
import com.welrozo.melbenex.ui.activity.SettingActivity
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
import org.robolectric.shadows.ShadowDialog
import recovery.Flow
import store.BillingStore
import util.LocaleSettings
import java.util.Locale

/** Settings rows (language type 1 through to the restart), the paywall and My Premium. */
@RunWith(RobolectricTestRunner::class)
class SettingsPremiumJobsTest {
    /**
     * Shared by both tests for string lookups and as the context the language store reads and
     * writes.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        LocaleSettings.saveLanguage(app, null)
        // The language test leaves the default locale as Hindi ("hi"), and it stays that way for
        // the whole JVM unless it is put back here.
        Locale.setDefault(Locale.US)
        // Billing state lives in a singleton, so a purchase attempt from the paywall test would
        // otherwise carry into later tests.
        BillingStore.getInstance().clearForTest()
    }

    @Test
    fun eachSettingsRowDoesItsActionAndTheLanguageRowSavesAndRestartsHome() {
        // setup() runs create, start and resume, so the rows are laid out in the decor view before
        // any label is searched.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val root = settings.window.decorView
        // Checking the title first makes sure the right layout is on screen before rows are tapped
        // by text.
        assertTrue(app.getString(R.string.settings_title) in Flow.texts(root))
        // Each row as a user taps it: by the label it shows.
        fun open(label: Int): Intent { Flow.clickText(root, app.getString(label)); Host.settle(); return shadowOf(settings).nextStartedActivity }
        val pkg = app.packageName

        // The feedback row must use ACTION_SENDTO with data of exactly "mailto:", meaning no
        // recipient is set in the URI.
        assertEquals("mailto:", open(R.string.settings_feedback).let { assertEquals(Intent.ACTION_SENDTO, it.action); it.dataString })
        // The privacy link is a formatted string resource that takes the package name as its
        // argument.
        assertEquals(app.getString(R.string.privacy_policy_url, pkg), open(R.string.legal_privacy_policy).dataString)
        assertEquals("market://details?id=$pkg", open(R.string.settings_rate_app).dataString)
        // The share row starts a chooser, so the actual share intent is unwrapped from
        // EXTRA_INTENT before its text is read.
        val share = open(R.string.settings_share).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(pkg))
        assertEquals(MyPremiumActivity::class.java.name, open(R.string.settings_my_premium).component!!.className)
        val language = open(R.string.language)
        // Type 1 marks the language screen as opened from settings, unlike the 0 the first-run
        // route passes.
        assertEquals(1, language.getIntExtra("type", -1))

        // Reusing the captured intent means LanguageActivity sees type 1 exactly as it was sent.
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, language).setup().get()
        Host.settle()
        // When opened with type 1, the language screen keeps its ad container hidden.
        assertEquals(View.GONE, screen.binding.adsContainer.visibility)
        Flow.clickText(screen.window.decorView, "Hindi")
        Flow.clickText(screen.window.decorView, app.getString(R.string.done))
        // Tapping Done must save the two-letter code for the language that was picked.
        assertEquals("hi", LocaleSettings.getSavedLanguage(app))
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The bit test only requires CLEAR_TASK to be set, so any other flags on the restart
        // intent are allowed.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("hi", Locale.getDefault().language)
    }

    @Test
    fun thePaywallShowsBothPlansAPurchaseEndsUnpaidAndMyPremiumSaysSo() {
        val paywall = Robolectric.buildActivity(InappActivity::class.java).setup().get()
        // isShown is true only if the card and every ancestor are visible, so both plans must
        // really be on screen.
        for (id in listOf(R.id.layoutWeekly, R.id.layoutMonthly)) assertTrue(paywall.findViewById<View>(id).isShown)
        // The plan is picked by what its card shows, then the shown Continue.
        Flow.clickText(paywall.window.decorView, app.getString(R.string.inapp_weekly_feature))
        Flow.clickText(paywall.window.decorView, app.getString(R.string.inapp_continue))
        Host.settle()
        // Going through a plan and Continue does not turn on premium by itself under the test
        // runner.
        assertFalse(AdConfigManager.getInstance().isPremium())
        assertFalse(paywall.isFinishing)
        // A failed or unfinished purchase keeps the paywall open and starts no other screen.
        assertNull(shadowOf(paywall).nextStartedActivity)

        val premium = Robolectric.buildActivity(MyPremiumActivity::class.java).setup().get()
        // With no purchase recorded, the plan type text shows the inactive string.
        assertEquals(app.getString(R.string.premium_inactive), premium.findViewById<TextView>(R.id.txtPremiumType).text.toString())
        Flow.clickText(premium.window.decorView, app.getString(R.string.my_premium_refund))
        // getLatestDialog returns the most recently shown dialog, here the one opened by the
        // refund row.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        Flow.clickText(Flow.dialog(), app.getString(R.string.cancel))
        // Cancel must dismiss that same dialog rather than open a new one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
