/*
 * Photo variant of the album screens: onCreate binds activity_album, copies ScanTask.photos once
 * and gives that copy to AlbumAdapter, whose position callback is resolved against the same copy.
 * A tapped folder's photos are copied into App.storageCommon.albumPhotos before PhotosActivity
 * starts for a result.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryphoto

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.adapter.AlbumAdapter
import app.databinding.ScanFragmentBindingBase
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.App
import com.welrozo.melbenex.ui.activity.recover.AlbumScreens
import scanner.ScanTask

/** The photo folders the scan found; a folder opens PhotosActivity with its photos. */
class AlbumPhotoActivity : Hilt_AlbumPhotoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ScanFragmentBindingBase = DataBindingUtil.setContentView(this, R.layout.activity_album)
        val albums = ArrayList(ScanTask.photos)
        // The adapter reports only a position; getOrNull drops one that falls outside the copy.
        val adapter = AlbumAdapter(this) { position -> albums.getOrNull(position)?.let { openAlbum(it.files) } }
        adapter.setAlbums(albums)
        // Scan type 0 is what rescan hands back to ScanFileActivity.
        AlbumScreens.setUp(
            this, binding, R.string.photos, R.drawable.icon_image_scan,
            albums.size, albums.sumOf { it.files.size }, adapter, 0
        )
    }

    private fun openAlbum(files: ArrayList<app.model.PhotoFileItem>) {
        App.storageCommon.albumPhotos = ArrayList(files)
        AlbumScreens.openList(this, PhotosActivity::class.java)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request's RESULT_HOME closes this screen with the same code.
        if (resultCode == AlbumScreens.RESULT_HOME) {
            setResult(AlbumScreens.RESULT_HOME)
            finish()
        }
    }
}
