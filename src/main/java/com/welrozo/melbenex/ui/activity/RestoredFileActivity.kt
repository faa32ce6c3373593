/*
 * Shows the files found in one folder under the public Downloads directory and lets the user sort
 * them, select them and delete them. The folder is chosen by the int extra under KEY_TYPE_FILE,
 * which picks photo, video, audio or document. initViews reads that type first, because the list
 * shown, the scan folder, the sort target and the delete path all branch on fileType. Checks from
 * whichever list is shown reach itemStateListener, which keeps selectedPaths and the count in
 * pathText up to date. The delete dialog turns those paths into Files and hands them back to
 * onFilesDeleted, which deletes them and prunes the matching list held by App.getStorageCommon().
 * FileScanViewModel results arrive through LiveData observers that refresh the lists.
 */
package com.welrozo.melbenex.ui.activity

import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.language.RestoredFilesAdapter
import ads3.AdsProvider
import com.welrozo.melbenex.App
import com.trustedapp.photo.video.recovery.R
import ads.nativeui.AdView2
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ComposeScreenBaseBinding
import app.dialog.DeleteConfirmDialog
import app.dialog.SortBottomSheet
import kotlinx.coroutines.flow.MutableStateFlow
import app.restored.AudioAdapter
import app.restored.FileScanViewModel
import app.restored.PhotoAdapter
import app.restored.RestoredFilesFragment
import app.restored.VideoAdapter
import app.ads4.MediaScanner
import utils.applyEdgeToEdge
import utils.setFullScreen
import java.io.File

@AndroidEntryPoint
class RestoredFileActivity : BaseActivityOld<ComposeScreenBaseBinding>(R.layout.activity_restored_file) {

    /**
     * Set once by readFileType from the intent; 0..3 pick photos, videos, audios or documents, and
     * every when in this class branches on it.
     */
    private var fileType: Int = 0
    /**
     * The lists are lazy, so each is built only on first use and reads itemStateListener at that
     * moment; building one during construction, before that field is assigned, would hand it a
     * listener not yet set.
     */
    private val audioAdapter by lazy { AudioAdapter(itemStateListener) }
    private val photoAdapter by lazy { PhotoAdapter(itemStateListener) }
    private val documentsFragment by lazy { RestoredFilesFragment(itemStateListener) }
    /**
     * Last sort key picked in the sheet; it is "" until the user picks one, and it is pushed back
     * into the sheet each time the sheet opens.
     */
    private var sortType = ""
    private val videoAdapter by lazy { VideoAdapter(itemStateListener) }
    /**
     * Paths of checked items, one entry added per check; its size is the count shown in pathText,
     * and it is the input to the delete dialog.
     */
    private val selectedPaths = ArrayList<String>()

    private val deleteDialog by lazy {
        DeleteConfirmDialog(this, null, null).apply {
            setListener(object : DeleteConfirmDialog.DeleteListener {
                override fun onDeleteFiles(files: List<Any>) {
                    // The dialog reports a List<Any>; only File entries pass on, and
                    // showDeleteDialog only ever sets Files.
                    this@RestoredFileActivity.onFilesDeleted(files.filterIsInstance<File>())
                }
            })
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the scan state outlives configuration
     * changes as any ViewModel does.
     */
    private val fileScanViewModel by lazy {
        ViewModelProvider(this)[FileScanViewModel::class.java]
    }

    private val sortBottomSheet by lazy {
        SortBottomSheet.create().apply {
            // The list is sorted before the key is stored, so the stored key matches the last sort
            // applied.
            setOnSortTypeSelected { sortType ->
                applySort(sortType)
                this@RestoredFileActivity.sortType = sortType
            }
        }
    }

    /**
     * Shared by all four lists, so the selection kept here does not record which list sent each
     * path.
     */
    private var itemStateListener = object : RestoredFilesAdapter.ItemStateListener {
        override fun onSelectionModeStarted() {
            // Only shows the bar; cancelSelection, onFilesDeleted and setupMediaView are what hide
            // it.
            binding.bottomLayout.visibility = View.VISIBLE
        }

        override fun onItemChecked(path: String, isChecked: Boolean, position: Int) {
            if (isChecked) {
                selectedPaths.add(path)
            } else {
                selectedPaths.remove(path)
            }
            // Shows the bare count, for example "3" for three checked items.
            binding.pathText.text = String.format("%s", selectedPaths.size.toString())
        }
    }

    private val resumedState = MutableStateFlow(false)

    override fun initViews() {
        // Must run first, since setupMediaView and startScanForType both branch on fileType.
        readFileType()
        setupWindow()
        setupMediaView()
        setupClickListeners()

        // Observers attached after the scan starts still get the latest value, because LiveData
        // delivers the current value to a newly active observer.
        startScanForType()
        observeScanResults()

        // The banner, 60dp high across the full width with a 0.5dp border.
        binding.composeView.setContent {
            AdView2.Banner(
                provider = AdsProvider.banner,
                modifier = Modifier.fillMaxWidth().heightIn(min = 60.dp).border(0.5.dp, Color.Gray),
                showDefaultBackground = true,
                containerColor = AdsProvider.config.bannerStyle,
                adTextColor = AdsProvider.config.bannerSize,
            )
        }
    }


    /**
     * Deletes the confirmed files. Branches use literals 0..3, which match PHOTO_TYPE..DOCUMENTS_TYPE;
     * any other fileType leaves the lists untouched but still clears the selection below.
     */
    private fun onFilesDeleted(deletedFiles: List<File>) {
        // Files are removed from disk first; then the matching list is reloaded from storage and
        // pruned by path.
        deletedFiles.forEach { it.delete() }
        when (fileType) {
            0 -> removeDeletedPhotos(deletedFiles)
            1 -> removeDeletedVideos(deletedFiles)
            2 -> removeDeletedAudios(deletedFiles)
            3 -> removeDeletedDocuments(deletedFiles)
        }

        // The selection is cleared for every type, together with the count text and the bar.
        selectedPaths.clear()
        binding.pathText.text = getString(R.string.size_of_list_delete_when_clear)
        binding.bottomLayout.visibility = View.GONE
    }

    private fun setupMediaView() {
        // Starting state: no bar, an empty count and no sort key in the sheet.
        binding.bottomLayout.visibility = View.GONE
        binding.pathText.text = getString(R.string.size_of_list_delete_when_clear)
        selectedPaths.clear()
        sortBottomSheet.setSortType("")

        // For an unknown fileType, nothing is placed in frMedia and totalSizeText is left unset.
        when (fileType) {
            PHOTO_TYPE -> {
                binding.totalSizeText.text = getString(R.string.photos)
                replaceFragment(R.id.frMedia, photoAdapter)
            }
            VIDEO_TYPE -> {
                binding.totalSizeText.text = getString(R.string.videos)
                replaceFragment(R.id.frMedia, videoAdapter)
            }
            AUDIO_TYPE -> {
                binding.totalSizeText.text = getString(R.string.audios)
                replaceFragment(R.id.frMedia, audioAdapter)
            }
            DOCUMENTS_TYPE -> {
                binding.totalSizeText.text = getString(R.string.document)
                replaceFragment(R.id.frMedia, documentsFragment)
            }
        }
    }


    private fun setupWindow() {
        setFullScreen(window)
    }

    private fun removeDeletedAudios(list: List<File>) {
        // The list comes from shared storage and is edited in place by removeIf, so the next read
        // of getAudioItems sees the removals too.
        val audioList = App.getStorageCommon().getAudioItems()
        for (deletedFile in list) {
            // Each deleted path goes to MediaScanner before it is dropped from the list.
            MediaScanner.scanFile(this@RestoredFileActivity, deletedFile.path)
            // Entries match by exact path string, so a file listed under a different path form
            // stays listed.
            audioList.removeIf { it.path == deletedFile.path }
        }
        // The pruned list is submitted even when it is empty, and the empty state is shown on top
        // of it.
        audioAdapter.submitList(audioList)
        if (audioList.isEmpty()) {
            audioAdapter.showEmptyState()
        }
    }

    private fun removeDeletedDocuments(list: List<File>) {
        val documentList = App.getStorageCommon().getDocumentItems()
        for (deletedFile in list) {
            MediaScanner.scanFile(this@RestoredFileActivity, deletedFile.path)
            documentList.removeIf { it.path == deletedFile.path }
        }
        // Documents are shown through the fragment's own methods rather than through submitList.
        documentsFragment.showDocuments(documentList)
        if (documentList.isEmpty()) {
            documentsFragment.showEmptyState()
        }
    }

    private fun removeDeletedPhotos(list: List<File>) {
        val pictureList = App.getStorageCommon().getPhotoItems()
        for (deletedFile in list) {
            MediaScanner.scanFile(this@RestoredFileActivity, deletedFile.path)
            pictureList.removeIf { it.path == deletedFile.path }
        }
        photoAdapter.submitList(pictureList)
        if (pictureList.isEmpty()) {
            photoAdapter.showEmptyState()
        }
    }

    private fun removeDeletedVideos(list: List<File>) {
        val videoList = App.getStorageCommon().getVideoItems()
        for (deletedFile in list) {
            MediaScanner.scanFile(this@RestoredFileActivity, deletedFile.path)
            videoList.removeIf { it.path == deletedFile.path }
        }
        videoAdapter.submitList(videoList)
        if (videoList.isEmpty()) {
            videoAdapter.showEmptyState()
        }
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.homeButton.setOnClickListener {
            // homeButton opens the sort sheet.
            showSortSheet()
        }
        binding.doneImage.setOnClickListener {
            showDeleteDialog()
        }
        binding.topImage.setOnClickListener {
            cancelSelection()
        }
    }

    private fun cancelSelection() {
        binding.bottomLayout.visibility = View.GONE
        // For an unknown type the bar is hidden, but selectedPaths and the count text are kept.
        when (fileType) {
            PHOTO_TYPE -> {
                resetSelection()
                photoAdapter.clearSelection()
            }
            VIDEO_TYPE -> {
                resetSelection()
                videoAdapter.clearSelection()
            }
            AUDIO_TYPE -> {
                resetSelection()
                audioAdapter.clearSelection()
            }
            DOCUMENTS_TYPE -> {
                resetSelection()
                documentsFragment.clearSelection()
            }
        }
    }

    private fun resetSelection() {
        selectedPaths.clear()
        binding.pathText.text = getString(R.string.size_of_list_delete_when_clear)
    }

    private fun readFileType() {
        // A missing extra defaults to PHOTO_TYPE; any other value is kept as given, even outside
        // 0..3.
        fileType = intent.getIntExtra(KEY_TYPE_FILE, PHOTO_TYPE)
    }

    private fun observeScanResults() {
        // All four lists are observed whatever fileType is, so a non-null value for another type
        // creates that lazy list and refreshes it.
        fileScanViewModel.videos.observe(
            this,
            Observer { vids ->
                if (vids != null) {
                    videoAdapter.refresh()
                }
            },
        )
        fileScanViewModel.audios.observe(
            this,
            Observer { audios ->
                if (audios != null) {
                    audioAdapter.refresh()
                }
            },
        )

        fileScanViewModel.photos.observe(
            this,
            Observer { photos ->
                if (photos != null) {
                    photoAdapter.refresh()
                }
            },
        )

        fileScanViewModel.documents.observe(
            this,
            Observer { documents ->
                if (documents != null) {
                    // The documents list is rebuilt with setupList, where the other three lists
                    // call refresh.
                    documentsFragment.setupList()
                }
            },
        )
    }

    /**
     * The result is set before super.onBackPressed finishes the activity, since finish hands the
     * caller the result set by then.
     */
    override fun onBackPressed() {
        // Sets result code 102 with no data intent.
        setResult(REQUEST_CODE)
        super.onBackPressed()
        finish()
    }

    private fun startScanForType() {
        // The folder is the public Downloads path plus "/" plus the type's folder string; for
        // example, fileType 1 gives the Downloads path, then "/", then restore_folder_path_video.
        val path = when (fileType) {
            VIDEO_TYPE -> {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                    "/" + getString(R.string.restore_folder_path_video)
            }
            AUDIO_TYPE -> {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                    "/" + getString(R.string.restore_folder_path_audio)
            }
            DOCUMENTS_TYPE -> {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                    "/" + getString(R.string.restore_folder_path_document)
            }
            else -> {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                    "/" + getString(R.string.restore_folder_path_photo)
            }
        }

        fileScanViewModel.startScan(fileType, path)
    }

    private fun showDeleteDialog() {
        // An empty selection only shows a warning; the dialog never opens without files.
        if (selectedPaths.size == 0) {
            Toast.makeText(this, R.string.warning_empty_file_selected, Toast.LENGTH_SHORT).show()
        } else {
            // Paths become File objects; the dialog hands them back to onFilesDeleted once the user
            // confirms.
            val files = mutableListOf<File>()
            selectedPaths.forEach {
                files.add(File(it))
            }
            // The files are set before show, so the dialog holds the current selection.
            deleteDialog.setFiles(files)
            deleteDialog.show()
        }
    }

    private fun showSortSheet() {
        // Reopens on the last chosen key, so the sheet shows the sort that is in effect.
        sortBottomSheet.setSortType(sortType)
        sortBottomSheet.show(supportFragmentManager, "sort_bottom_sheet_dialog")
    }

    private fun applySort(type: String) {
        // An unknown type ignores the sort, but the sheet callback still stores the key.
        when (fileType) {
            PHOTO_TYPE -> photoAdapter.sortBy(type)
            VIDEO_TYPE -> videoAdapter.sortBy(type)
            AUDIO_TYPE -> audioAdapter.sortBy(type)
            DOCUMENTS_TYPE -> documentsFragment.sortFiles(type)
        }
    }

    override fun onResume() {
        super.onResume()
        // Edge-to-edge layout is reapplied on every resume.
        applyEdgeToEdge()
        resumedState.value = false
        // The banner provider is attached to this activity on every resume, after super.onResume.
        AdsProvider.banner.attach(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Full screen is reapplied on every focus change, for example when a dialog or the sort
        // sheet closes and focus returns.
        setFullScreen(window)
    }
}

// File type passed by the caller under KEY_TYPE_FILE
private const val KEY_TYPE_FILE = "KEY_TYPE_FILE"
/**
 * These values must stay equal to the literals 0..3 used in onFilesDeleted.
 */
private const val PHOTO_TYPE = 0
private const val VIDEO_TYPE = 1
private const val AUDIO_TYPE = 2
private const val DOCUMENTS_TYPE = 3

// Result code set when leaving the screen
private const val REQUEST_CODE = 102
