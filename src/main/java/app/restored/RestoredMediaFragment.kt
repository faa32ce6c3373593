package app.restored

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ads4.FileFormatUtils
import app.databinding.FolderListBinding
import app.language.RestoredFilesAdapter
import app.model.PhotoFileItem
import audio.AudioFile
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.App
import model.FileItem
import model.RecoveryFile

/**
 * The restored photo, video or audio list that RestoredFileActivity shows in frMedia, built like
 * RestoredFilesFragment: one RestoredFilesAdapter set to [mediaType] (0 photos, 1 videos, 2 audios)
 * over the type's restored list in App.storageCommon. As with RestoredFilesFragment, a fragment the
 * system recreates with the no-argument constructor has no listener and builds no list;
 * RestoredFileActivity replaces it with a new one at once.
 */
abstract class RestoredMediaFragment<T : RecoveryFile>(
    private val itemStateChange: RestoredFilesAdapter.ItemStateListener?,
    private val mediaType: Int,
) : Fragment() {

    private lateinit var binding: FolderListBinding
    private lateinit var adapter: RestoredFilesAdapter

    private var files = ArrayList<T>()

    /** The type's list in App.storageCommon, filled by FileScanViewModel from the restore folder. */
    protected abstract fun storedItems(): ArrayList<T>

    protected abstract fun RestoredFilesAdapter.setItems(list: ArrayList<T>)

    /** Shows the stored list; must run after onCreateView. */
    fun refresh() {
        submitList(storedItems())
        binding.progressBar.visibility = View.GONE
    }

    /** Later sorts and clears act on [list]. */
    fun submitList(list: ArrayList<T>) {
        files = list
        adapter.setItems(list)
        binding.llRoot.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
    }

    fun showEmptyState() {
        binding.llRoot.visibility = View.VISIBLE
    }

    /** Leaves selection mode, unmarks every file and redraws. */
    fun clearSelection() {
        adapter.changeSelectionMode(false)
        files.forEach { it.isSelected = false }
        adapter.notifyDataSetChanged()
    }

    /** The six keys of SortBottomSheet; an unknown key sorts nothing. */
    fun sortBy(styleSort: String) {
        when (styleSort) {
            "SORT_BY_NAME_A_TO_Z" -> files.sortWith { first, second -> FileFormatUtils.compareNames(first.name, second.name, 1) }
            "SORT_BY_NAME_Z_TO_A" -> files.sortWith { first, second -> FileFormatUtils.compareNames(first.name, second.name, 2) }
            "SORT_TIME_NEWEST" -> files.sortWith { first, second -> second.lastModified.compareTo(first.lastModified) }
            "SORT_TIME_OLDEST" -> files.sortWith { first, second -> first.lastModified.compareTo(second.lastModified) }
            "SORT_BY_SIZE_MAX_TO_MIN" -> files.sortWith { first, second -> second.size.compareTo(first.size) }
            "SORT_BY_SIZE_MIN_TO_MAX" -> files.sortWith { first, second -> first.size.compareTo(second.size) }
        }
        adapter.setItems(files)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_restored, container, false)
        binding.llRoot.findViewById<View>(R.id.homeBtn).setOnClickListener {
            requireActivity().finish()
        }
        val itemStateChange = itemStateChange ?: return binding.root
        adapter = RestoredFilesAdapter(itemStateChange, object : RestoredFilesAdapter.EmptyStateListener {
            override fun onEmpty() {
                binding.llRoot.visibility = View.VISIBLE
            }
        }, requireContext())
        adapter.mediaType = mediaType
        binding.rvFolders.adapter = adapter
        return binding.root
    }
}

class PhotoAdapter(itemStateChange: RestoredFilesAdapter.ItemStateListener? = null) :
    RestoredMediaFragment<PhotoFileItem>(itemStateChange, 0) {
    override fun storedItems() = App.storageCommon.getPhotoItems()
    override fun RestoredFilesAdapter.setItems(list: ArrayList<PhotoFileItem>) = setPhotos(list)
}

class VideoAdapter(itemStateChange: RestoredFilesAdapter.ItemStateListener? = null) :
    RestoredMediaFragment<FileItem>(itemStateChange, 1) {
    override fun storedItems() = App.storageCommon.getVideoItems()
    override fun RestoredFilesAdapter.setItems(list: ArrayList<FileItem>) = setVideos(list)
}

class AudioAdapter(itemStateChange: RestoredFilesAdapter.ItemStateListener? = null) :
    RestoredMediaFragment<AudioFile>(itemStateChange, 2) {
    override fun storedItems() = App.storageCommon.getAudioItems()
    override fun RestoredFilesAdapter.setItems(list: ArrayList<AudioFile>) = setAudios(list)
}
