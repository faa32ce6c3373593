/*
 * Drives MainActivity under Robolectric with all-files access already held. It covers the storage
 * card, the order of the permission prompts, every home entry's target screen, the exit dialog,
 * and the Play update and ReviewFlow calls with no Play Store present. home() builds and settles
 * the screen so its posted work has run before any check.
 */
package com.welrozo.melbenex

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import androidx.test.core.app.ApplicationProvider
import listener.AppUpdateListener
import app.update.UpdateFlow
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.ui.activity.InappActivity
import com.welrozo.melbenex.ui.activity.MainActivity
import com.welrozo.melbenex.ui.activity.MenuRestoredFileActivity
import com.welrozo.melbenex.ui.activity.ScanActivity
import com.welrozo.melbenex.ui.activity.SettingActivity
import com.welrozo.melbenex.ui.activity.cleaner.CleanerActivity
import com.welrozo.melbenex.ui.activity.protect_file.ProtectFileActivity
import launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import recovery.Flow
import rating.ReviewCallback
import review.ReviewFlow

/** Home, and the Play update check and review from the home screen. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun home(): MainActivity {
        Host.allFilesAccess(app, true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Host.settle() }
    }

    @Test
    fun homeShowsTheStorageOpensEachEntryAsksItsPermissionsAndBackShowsTheExitDialog() {
        // 1 GiB in 4 KiB blocks, a quarter free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 65536, 65536)
        val home = home()
        assertEquals("1 GB", home.binding.txtInternalTotalSpace.text.toString())
        // Used space is total minus available: 262144 - 65536 = 196608 blocks of 4 KiB, which is
        // 768 MB and 75% of the 1 GB total.
        assertEquals("768 MB", home.binding.txtInternalUsedSpace.text.toString())
        assertEquals(75f, home.binding.circularProgress.progress)

        // The notification prompt comes first; once answered, storage follows (all-files access is held here).
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        // Granting through the shadow app and then calling onRequestPermissionsResult by hand
        // plays the part of the system dialog's answer.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        home.onRequestPermissionsResult(shadowOf(home).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        Host.settle()
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())

        // Each entry as a user taps it: its shown label (the settings and premium entries show only an icon).
        val entries = listOf<Pair<Any, Class<*>>>(R.string.photos to ScanActivity::class.java, R.string.videos to ScanActivity::class.java,
            R.string.audios to ScanActivity::class.java, R.string.home_files_docs to ScanActivity::class.java,
            R.string.home_restored_files to MenuRestoredFileActivity::class.java, R.string.home_clean_file_title to CleanerActivity::class.java,
            R.string.home_protected_files to ProtectFileActivity::class.java, home.binding.imgMenuAlt to SettingActivity::class.java,
            home.binding.imgSub to InappActivity::class.java)
        entries.forEachIndexed { i, (shown, screen) ->
            while (shadowOf(app).nextStartedActivity != null) Unit
            // View entries are clicked directly; resource ids are turned into their text and
            // clicked by label.
            if (shown is View) shown.performClick() else Flow.clickText(home.window.decorView, app.getString(shown as Int))
            Host.settle()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // The first four entries all open ScanActivity and differ only in KEY_TYPE_FILE, which
            // equals the list index: photos 0, videos 1, audios 2, documents 3.
            if (i < 4) assertEquals(i, started.getIntExtra("KEY_TYPE_FILE", -1))
        }

        // Back goes through the dispatcher, where home shows a confirm dialog, and btnYes finishes
        // the activity.
        home.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnYes).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun theUpdateCheckAndTheReviewEndWithoutThePlayStore() {
        val home = home()
        var update: AppUpdateInfo? = null
        UpdateFlow.checkForUpdate(home, object : AppUpdateListener {
            override fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo) { update = appUpdateInfo }
        })
        var review = ""
        ReviewFlow.start(home, object : ReviewCallback {
            override fun onReviewCompleted(review0: String) { review = "completed" }
            override fun onReviewSkipped() { review = "skipped" }
            override fun onReviewFailed() { review = "failed" }
        })
        // Both flows are started first, and then a single settle of up to 5000 ms gives them time
        // to report. No update arrives, and ReviewFlow ends in onReviewFailed.
        Host.settle(5000)
        assertEquals(null, update)
        assertEquals("failed", review)
        // Neither outcome closes home.
        assertTrue(!home.isFinishing)
    }
}
