/*
 * Checks the rules behind the screens under Robolectric: where a reminder tap sends the splash,
 * how the language lists are ordered and cut, and how a purchase changes what premium, settings
 * and home show. The After hook clears the saved language, the default locale and purchases, then
 * settles, because all three are process-wide state that other tests read.
 */
package com.welrozo.melbenex

import adconfig.AdConfigManager
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.language.LanguageAdapter
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.ui.activity.LanguageActivity
import com.welrozo.melbenex.ui.activity.MainActivity
import com.welrozo.melbenex.ui.activity.MyPremiumActivity
import com.welrozo.melbenex.ui.activity.SettingActivity
import com.welrozo.melbenex.ui.activity.SplashActivity
import com.welrozo.melbenex.ui.activity.cleaner.CleanerActivity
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
import store.BillingStore
import util.LocaleSettings
import java.util.Locale

/** The rules under first open, home, settings and premium: the splash's routes, the language lists, the purchase gate's hold on the screens. */
@RunWith(RobolectricTestRunner::class)
class JobRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        LocaleSettings.saveLanguage(app, null)
        Locale.setDefault(Locale.US)
        BillingStore.getInstance().clearForTest()
        AdConfigManager.getInstance().refreshPurchases()
        Host.settle(100)
    }

    @Test
    fun theReminderNotificationOpensTheCleanerAndTheSplashAsksNoPermission() {
        // The first flag is set before the tap intent is built, so the splash treats this start as
        // a returning user's.
        Robolectric.buildActivity(SplashActivity::class.java).create().get().settingsRepository.enableFirstFlag()
        val tap = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra(SplashActivity.REQUEST_SCAN_FROM_MAIN, false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val next = Host.runUntilNextScreen(app)!!
        assertEquals(CleanerActivity::class.java.name, next.component!!.className)
        // The extra reads back as false while its default here is true, so the splash forwards it
        // to the cleaner rather than dropping it.
        assertFalse(next.getBooleanExtra(SplashActivity.REQUEST_SCAN_FROM_MAIN, true))
        // FLAG_ACTIVITY_CLEAR_TASK starts the cleaner in a fresh task, so Back does not return to
        // the splash.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The splash requests no permission, in line with NotificationHelper.check, which asks
        // nothing.
        assertNull(shadowOf(splash).lastRequestedPermission)
    }

    @Test
    fun theCurrentLanguageLeadsBothListsAndTheFirstRunListIsCut() {
        // rows builds a LanguageActivity of the given type and reads every row's label through its
        // view holder. The !! relies on all rows being laid out, because
        // findViewHolderForAdapterPosition gives null for a row that is not bound.
        fun rows(type: Int): List<String> {
            val screen = Robolectric.buildActivity(LanguageActivity::class.java, Intent(app, LanguageActivity::class.java).putExtra("type", type)).setup().get()
            val list = screen.binding.recyclerView
            return (0 until (list.adapter as LanguageAdapter).itemCount).map {
                list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvtNameCountry).text.toString()
            }
        }
        // With nothing saved, the device locale's entry, France, leads the first-run list ahead of
        // English and Indonesia.
        Locale.setDefault(Locale.FRANCE)
        val firstRun = rows(0)
        assertEquals(listOf("France", "English", "Indonesia"), firstRun.take(3))
        assertFalse("China" in firstRun) // the tenth code: past the cap of the short first-run list

        // With ja saved, the settings list (type 1) puts Japan first and shows all 19 entries
        // uncut.
        LocaleSettings.saveLanguage(app, "ja")
        val settings = rows(1)
        assertEquals(19, settings.size)
        assertEquals("Japan", settings[0])
    }

    @Test
    fun aPurchaseShowsOnMyPremiumAndTakesThePremiumEntriesAway() {
        BillingStore.getInstance().setPurchasedForTest("recovery.monthly.iap")
        AdConfigManager.getInstance().refreshPurchases()
        Host.settle(100)

        // Each screen is built after the refresh has settled, so it reads the premium state when
        // it starts.
        val premium = Robolectric.buildActivity(MyPremiumActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.premium_active), premium.findViewById<TextView>(R.id.txtPremiumType).text.toString())
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding.eighthRow.visibility)
        assertEquals(View.GONE, Robolectric.buildActivity(MainActivity::class.java).setup().get().binding.imgSub.visibility)
    }
}
