/*
 * Shared setup for the four scan-result folder screens, each of which binds activity_album and
 * then calls setUp once with its counts, adapter and scan type. setUp either sends the user to the
 * no-file screen or fills the header, wires back and rescan, and installs the banner. A folder tap
 * later goes through openList, and every album screen answers a RESULT_HOME reply by finishing
 * with that same code.
 */
package com.welrozo.melbenex.ui.activity.recover

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.nativeui.BannerAdContent
import ads3.AdsProvider
import app.databinding.ScanFragmentBindingBase
import com.welrozo.melbenex.ui.activity.NoFileActiviy
import com.welrozo.melbenex.ui.activity.ScanFileActivity

/**
 * What the four album screens share (layout activity_album): the folders the scan found, their
 * total file count, the collapsible banner, rescan, the hand-on to a list screen, and the
 * "no file" screen when the scan found nothing.
 */
object AlbumScreens {
    /**
     * Every list screen is started with this code; the album screens' onActivityResult never
     * checks it.
     */
    const val REQUEST_LIST = 101
    /**
     * Album screens pass this result up unchanged and finish, so it unwinds every album screen it
     * reaches.
     */
    const val RESULT_HOME = 102

    /** Returns false (after opening NoFileActiviy and finishing) when the scan found no folder. */
    fun setUp(
        activity: Activity, binding: ScanFragmentBindingBase, titleRes: Int, iconRes: Int,
        folderCount: Int, fileCount: Int, adapter: RecyclerView.Adapter<*>, scanType: Int,
    ): Boolean {
        // Checked before any view is touched; callers make setUp their last step, so nothing runs
        // after finish.
        if (folderCount == 0) {
            activity.startActivity(Intent(activity, NoFileActiviy::class.java))
            activity.finish()
            return false
        }
        binding.txtFileType.setText(titleRes)
        binding.txtScannedType.setText(titleRes)
        binding.imgScannedType.setImageResource(iconRes)
        binding.txtTotalFile.text = fileCount.toString()
        binding.toolbar.setNavigationOnClickListener { activity.finish() }
        binding.btnRescan.setOnClickListener { rescan(activity, scanType) }
        binding.rvFolder.layoutManager = LinearLayoutManager(activity)
        binding.rvFolder.adapter = adapter
        binding.bannerCompose.setContent {
            BannerAdContent(
                AdsProvider.getCollapRecoverResult(),
                Modifier.fillMaxWidth().heightIn(min = 60.dp),
                retryWhenEmpty = true,
            )
        }
        return true
    }

    /** Opens a list screen for the folder whose files were just put into App.storageCommon. */
    fun openList(activity: Activity, listScreen: Class<out Activity>) {
        activity.startActivityForResult(Intent(activity, listScreen), REQUEST_LIST)
    }

    private fun rescan(activity: Activity, scanType: Int) {
        // The scan type is set on ScanFileActivity before the intent goes out; the callers pass 0
        // for photos, 1 for videos, 2 for audio and 3 for documents.
        ScanFileActivity.setScanType(scanType)
        val intent = Intent(activity, ScanFileActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putExtra("KEY_RESCAN", true)
        activity.startActivity(intent)
        // Finishing here means the rescan takes this screen's place instead of stacking on it.
        activity.finish()
    }
}
