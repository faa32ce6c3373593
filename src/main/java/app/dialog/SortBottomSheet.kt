/*
 * Shows a bottom sheet offering six sort orders, each identified by a fixed string key. The caller
 * gets an instance from create(), passes the current key to setSortType and a callback to
 * setOnSortTypeSelected, and then shows the sheet. After the view is created, the icon for the
 * current key is made visible and the six text rows are wired. Tapping a row sends its key to the
 * callback and closes the sheet. Both values live only in this instance's fields.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.databinding.SortFileBottomSheetBindingBase
import com.welrozo.melbenex.ext.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.trustedapp.photo.video.recovery.R

class SortBottomSheet : BottomSheetDialogFragment() {

    private var binding: SortFileBottomSheetBindingBase? = null
    /**
     * The empty default matches no branch in highlightSelectedSort, so no icon is marked.
     */
    private var sortType: String = ""
    /**
     * Stays null until setOnSortTypeSelected is called; taps then only dismiss the sheet.
     */
    private var onSortTypeSelected: ((String) -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    companion object {
        fun create(): SortBottomSheet {
            return SortBottomSheet()
        }
    }

    fun setSortType(sortType: String) {
        this.sortType = sortType
    }

    fun setOnSortTypeSelected(onSortTypeSelected: (String) -> Unit) {
        this.onSortTypeSelected = onSortTypeSelected
    }

    //HIỆN DIALOG

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Gives the dialog window a transparent background and no title bar before the view is
        // returned.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // The binding's root becomes the fragment view, and the later steps rely on this binding.
        binding = SortFileBottomSheetBindingBase.inflate(inflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon is highlighted before the clicks are bound; both calls read the binding created
        // in onCreateView.
        highlightSelectedSort()
        bindSortClicks()
    }

    private fun highlightSelectedSort() {
        // Only one icon is made visible. For example, "SORT_BY_NAME_Z_TO_A" shows ztoAIcon alone,
        // and an unknown key shows none. The other icons keep the visibility set in the layout.
        when (sortType) {
            "SORT_TIME_NEWEST" -> {
                binding?.newestIcon?.visible()
            }

            "SORT_TIME_OLDEST" -> {
                binding?.latestIcon?.visible()
            }

            "SORT_BY_NAME_A_TO_Z" -> {
                binding?.atoZIcon?.visible()
            }

            "SORT_BY_SIZE_MIN_TO_MAX" -> {
                binding?.minToMaxIcon?.visible()
            }

            "SORT_BY_NAME_Z_TO_A" -> {
                binding?.ztoAIcon?.visible()
            }

            "SORT_BY_SIZE_MAX_TO_MIN" -> {
                binding?.maxToMinIcon?.visible()
            }

            else -> {

            }
        }
    }

    // SẮP XẾP

    private fun bindSortClicks() {
        // The "latest" text and icon both stand for SORT_TIME_OLDEST, here and in
        // highlightSelectedSort.
        binding?.latestText?.setOnClickListener { onSortOldestClick(it) }
        binding?.newestText?.setOnClickListener { onSortNewestClick(it) }
        binding?.atoZText?.setOnClickListener { onSortNameAscClick(it) }
        binding?.ztoAText?.setOnClickListener { onSortNameDescClick(it) }
        binding?.minToMaxText?.setOnClickListener { onSortSizeAscClick(it) }
        binding?.maxToMinText?.setOnClickListener { onSortSizeDescClick(it) }
    }

    /**
     * Each handler sends the same key that highlightSelectedSort matches, so passing it back
     * through setSortType marks this choice next time. The handler then closes the sheet.
     */
    private fun onSortOldestClick(view: View) {
        onSortTypeSelected?.invoke("SORT_TIME_OLDEST")
        dismiss()
    }

    private fun onSortNewestClick(view: View) {
        onSortTypeSelected?.invoke("SORT_TIME_NEWEST")
        dismiss()
    }

    private fun onSortNameAscClick(view: View) {
        onSortTypeSelected?.invoke("SORT_BY_NAME_A_TO_Z")
        dismiss()
    }

    private fun onSortNameDescClick(view: View) {
        onSortTypeSelected?.invoke("SORT_BY_NAME_Z_TO_A")
        dismiss()
    }

    private fun onSortSizeAscClick(view: View) {
        onSortTypeSelected?.invoke("SORT_BY_SIZE_MIN_TO_MAX")
        dismiss()
    }

    private fun onSortSizeDescClick(view: View) {
        onSortTypeSelected?.invoke("SORT_BY_SIZE_MAX_TO_MIN")
        dismiss()
    }
}
