/*
 * Shows the audio folders from the last scan through a small adapter defined here. onCreate copies
 * ScanTask.audios once, and that copy feeds both the folder and file counts given to
 * AlbumScreens.setUp and the rows the adapter draws. A row tap copies the folder's files into
 * App.storageCommon.albumAudios before AudioActivity is started for a result.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryaudio

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScanFragmentBindingBase
import audio.AudioFile
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.App
import com.welrozo.melbenex.ui.activity.recover.AlbumScreens
import model.AlbumItem
import scanner.ScanTask

/** The audio folders the scan found (name and file count); a folder opens AudioActivity with its files. */
class AlbumAudioActivity : Hilt_AlbumAudioActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ScanFragmentBindingBase = DataBindingUtil.setContentView(this, R.layout.activity_album)
        // A copy, so changes to ScanTask.audios after this point cannot move the rows under the
        // adapter.
        val albums = ArrayList(ScanTask.audios)
        // The file total sums every folder, e.g. folders of 3 and 5 files show 8; scan type 2 is
        // what rescan hands back to ScanFileActivity.
        AlbumScreens.setUp(
            this, binding, R.string.audios, R.drawable.icon_audio_scan,
            albums.size, albums.sumOf { it.files.size }, FolderRowAdapter(albums) { openAlbum(it.files) }, 2
        )
    }

    private fun openAlbum(files: ArrayList<AudioFile>) {
        // A fresh list, so the list screen never shares the album's own file list.
        App.storageCommon.albumAudios = ArrayList(files)
        AlbumScreens.openList(this, AudioActivity::class.java)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code matters; a plain back press leaves this screen open.
        if (resultCode == AlbumScreens.RESULT_HOME) {
            setResult(AlbumScreens.RESULT_HOME)
            finish()
        }
    }

    /** One card_albums_new row per folder: its name and file count. */
    private class FolderRowAdapter(
        private val albums: List<AlbumItem<AudioFile>>,
        private val onClick: (AlbumItem<AudioFile>) -> Unit,
    ) : RecyclerView.Adapter<FolderRowAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.tvtTitle)
            val count: TextView = view.findViewById(R.id.txtTotalFile)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.card_albums_new, parent, false))

        override fun getItemCount() = albums.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val album = albums[position]
            holder.title.text = album.name
            // The count both selects the quantity form of R.plurals.file and fills its format
            // argument.
            holder.count.text = holder.itemView.resources.getQuantityString(R.plurals.file, album.files.size, album.files.size)
            // Set on every bind with this row's album, so a recycled row never opens the folder it
            // showed before.
            holder.itemView.setOnClickListener { onClick(album) }
        }
    }
}
