/*
 * Document variant of the album screens; its base class is built with activity_album and supplies
 * binding. initViews copies ScanTask.documents once and resolves folder taps against that copy,
 * storing the folder's files in App.storageCommon.albumDocuments before DocumentActivity opens.
 */
package com.welrozo.melbenex.ui.activity.recover.recoverydocument

import android.content.Intent
import app.databinding.ScanFragmentBindingBase
import app.scanlist.FolderAdapter
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.App
import com.welrozo.melbenex.ui.activity.recover.AlbumScreens
import listeners.ItemClickListener
import scanner.ScanTask

/** The document folders the scan found, three files previewed each; a folder opens DocumentActivity with its files. */
class AlbumDocumentActivity : Hilt_AlbumDocumentActivity<ScanFragmentBindingBase>(R.layout.activity_album) {

    override fun initViews() {
        val folders = ArrayList(ScanTask.documents)
        val adapter = FolderAdapter(this, object : ItemClickListener {
            // Plain item taps do nothing; only folder taps navigate.
            override fun onItemClick(position: Int) {}

            override fun onFolderClick(position: Int, folderName: String) {
                // A position outside the copy is dropped rather than throwing.
                val folder = folders.getOrNull(position) ?: return
                App.storageCommon.albumDocuments = ArrayList(folder.files)
                AlbumScreens.openList(this@AlbumDocumentActivity, DocumentActivity::class.java)
            }
        })
        // Items are loaded before setUp attaches the adapter to the RecyclerView.
        adapter.setItems(folders)
        AlbumScreens.setUp(
            this, binding, R.string.document, R.drawable.icon_file_scan,
            folders.size, folders.sumOf { it.files.size }, adapter, 3
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes RESULT_HOME on up and closes, whatever request it answers.
        if (resultCode == AlbumScreens.RESULT_HOME) {
            setResult(AlbumScreens.RESULT_HOME)
            finish()
        }
    }
}
