/*
 * Shows restored documents from App.storageCommon in a RecyclerView and toggles an empty-state
 * view, llRoot, which also holds a button that closes the activity. onCreateView inflates the
 * layout and builds the adapter only when a listener was passed in. setupList, clearSelection,
 * sortFiles and showDocuments all go through that adapter, so they need onCreateView to have run
 * on a fragment built with the listener. The files field holds the list loaded by setupList, and
 * sorting and clearing the selection work on that list.
 */
package app.restored

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ads4.FileFormatUtils
import app.databinding.FolderListBinding
import model.DocumentItem
import com.welrozo.melbenex.App
import com.trustedapp.photo.video.recovery.R
import app.language.RestoredFilesAdapter

/**
 * Two constructors: the no-argument one lets the system recreate the fragment. Such a fragment has
 * no itemStateChange and builds no list; RestoredFileActivity replaces it with a new one at once.
 */
class RestoredFilesFragment : Fragment {
    constructor()

    constructor(itemStateChange: RestoredFilesAdapter.ItemStateListener) {
        this.itemStateChange = itemStateChange
    }

    private lateinit var binding: FolderListBinding
    private lateinit var adapter: RestoredFilesAdapter

    private var files = ArrayList<DocumentItem>()

    private var itemStateChange: RestoredFilesAdapter.ItemStateListener? = null

    /**
     * Reloads files from storage, which drops any earlier sort order, and hides the progress bar
     * once the adapter has the list.
     */
    fun setupList() {
        files = App.storageCommon.getRestoredFiles()
        if (files.size == 0) {
            binding.llRoot.visibility = View.VISIBLE
        } else {
            binding.llRoot.visibility = View.GONE
        }
        // The home button sits inside the empty-state view and ends the host activity.
        binding.llRoot.findViewById<View>(R.id.homeBtn).setOnClickListener {
            requireActivity().finish()
        }
        adapter.setDocuments(files)
        binding.progressBar.visibility = View.GONE


    }

    /**
     * Leaves selection mode, unmarks every item in files and redraws the whole list. The empty
     * view then follows whether files is empty.
     */
    fun clearSelection() {
        adapter.changeSelectionMode(false)
        files.forEach {
            it.isSelected = false
        }
        adapter.notifyDataSetChanged()
        if (files.size == 0) {
            binding.llRoot.visibility = View.VISIBLE
        } else {
            binding.llRoot.visibility = View.GONE
        }
    }

    fun showEmptyState() {
        binding.llRoot.visibility = View.VISIBLE

    }

    /**
     * Hands a different list to the adapter without replacing files, so a later sortFiles or
     * clearSelection acts on files again.
     */
    fun showDocuments(listDocument: ArrayList<DocumentItem>) {
        adapter.setDocuments(listDocument)
    }

    // Name order: 1 sorts A to Z, 2 sorts Z to A
    fun sortFiles(styleSort: String) {
        // An unknown styleSort leaves the order unchanged but still resends files to the adapter.
        // Newest first compares lastModified in reverse, so items with 100 and 300 come out as
        // 300, 100.
        when (styleSort) {
            "SORT_BY_NAME_A_TO_Z" -> {
                files.sortWith { first, second -> FileFormatUtils.compareNames(first.name, second.name, 1) }
            }

            "SORT_BY_NAME_Z_TO_A" -> {
                files.sortWith { first, second -> FileFormatUtils.compareNames(first.name, second.name, 2) }
            }

            "SORT_TIME_NEWEST" -> {
                files.sortWith { first, second -> second.lastModified.compareTo(first.lastModified) }
            }

            "SORT_TIME_OLDEST" -> {
                files.sortWith { first, second -> first.lastModified.compareTo(second.lastModified) }
            }

            "SORT_BY_SIZE_MAX_TO_MIN" -> {
                files.sortWith { first, second -> second.size.compareTo(first.size) }
            }

            "SORT_BY_SIZE_MIN_TO_MAX" -> {
                files.sortWith { first, second -> first.size.compareTo(second.size) }
            }
        }
        adapter.setDocuments(files)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_restored, container, false)
        // A fragment made without a listener returns the bare layout here and never creates the
        // adapter.
        val itemStateChange = itemStateChange ?: return binding.root
        // When the adapter reports that it is empty, the empty-state view is shown.
        adapter = RestoredFilesAdapter(itemStateChange, object : RestoredFilesAdapter.EmptyStateListener {
            override fun onEmpty() {
                binding.llRoot.visibility = View.VISIBLE
            }
        }, requireContext())
        adapter.mediaType = 3
        binding.rvFolders.adapter = adapter
        return binding.root
    }

}
