/*
 * Video variant of the album screens, built like the photo one but with the adapter from
 * app.ui.adapters. onCreate copies ScanTask.videos once, and both the adapter's rows and its
 * position callback use that copy; a tapped folder's files go into App.storageCommon.albumVideos
 * before VideoActivity starts for a result.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryvideo

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.adapters.AlbumAdapter
import app.databinding.ScanFragmentBindingBase
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.App
import com.welrozo.melbenex.ui.activity.recover.AlbumScreens
import model.AlbumItem
import scanner.ScanTask

/** The video folders the scan found; a folder opens VideoActivity with its videos. */
class AlbumVideoActivity : Hilt_AlbumVideoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ScanFragmentBindingBase = DataBindingUtil.setContentView(this, R.layout.activity_album)
        val albums = ArrayList(ScanTask.videos)
        val adapter = AlbumAdapter(this) { position -> albums.getOrNull(position)?.let { openAlbum(it.files) } }
        // setItems takes AlbumItem<Any>; generics are erased at run time, so the cast hands over
        // the same list without copying it.
        @Suppress("UNCHECKED_CAST")
        adapter.setItems(albums as List<AlbumItem<Any>>)
        // Scan type 1 is what rescan hands back to ScanFileActivity.
        AlbumScreens.setUp(
            this, binding, R.string.videos, R.drawable.icon_video_scan,
            albums.size, albums.sumOf { it.files.size }, adapter, 1
        )
    }

    private fun openAlbum(files: ArrayList<model.FileItem>) {
        App.storageCommon.albumVideos = ArrayList(files)
        AlbumScreens.openList(this, VideoActivity::class.java)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == AlbumScreens.RESULT_HOME) {
            setResult(AlbumScreens.RESULT_HOME)
            finish()
        }
    }
}
