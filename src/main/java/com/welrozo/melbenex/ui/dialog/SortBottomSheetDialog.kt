/*
 * A bottom sheet that lets the user pick one of six sort keys, marks the currently active key with
 * a check image, and passes the chosen key string to a callback before closing. Callers set the
 * callback and the current key on the instance before showing it. Both are read only once the view
 * is created, and neither is stored in arguments. The strings sent by the click handlers match the
 * ones tested in initView, so passing a chosen key back through setCurrentSortType marks that same
 * row.
 */
package com.welrozo.melbenex.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrozo.melbenex.R
import com.welrozo.melbenex.databinding.LayoutBottomSheetSortFileBinding
import com.welrozo.melbenex.ext.visible

class SortBottomSheetDialog : BottomSheetDialogFragment() {

    private var binding: LayoutBottomSheetSortFileBinding? = null

    /**
     * The default is empty, which matches no case in initView, so no row is marked.
     */
    private var sortType: String = DEFAULT_SORT_TYPE
    /**
     * This stays null until setSortTypeSelected is called; until then, taps only dismiss the
     * sheet.
     */
    private var onSortTypeSelected: ((String) -> Unit)? = null

    fun setSortTypeSelected(onSortTypeSelected: (String) -> Unit) {
        this.onSortTypeSelected = onSortTypeSelected
    }

    fun setCurrentSortType(sortType: String) {
        this.sortType = sortType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = LayoutBottomSheetSortFileBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        eventClick()
    }

    private fun initView() {
        when (sortType) {
            "SORT_TIME_NEWEST" -> binding?.imgNewestSelected?.visible()
            "SORT_TIME_OLDEST" -> binding?.imgLatestSelected?.visible()
            "SORT_BY_NAME_A_TO_Z" -> binding?.imgAtoZSelected?.visible()
            "SORT_BY_SIZE_MIN_TO_MAX" -> binding?.imgMinToMaxSelected?.visible()
            "SORT_BY_NAME_Z_TO_A" -> binding?.imgZtoASelected?.visible()
            "SORT_BY_SIZE_MAX_TO_MIN" -> binding?.imgMaxToMinSelected?.visible()
            else -> {

            }
        }
    }

    private fun eventClick() {

        // txtLatest sends the oldest-first key, the same key that initView pairs with
        // imgLatestSelected.
        binding?.txtLatest?.setOnClickListener {
            onSortTypeSelected?.invoke("SORT_TIME_OLDEST")
            dismiss()
        }

        binding?.txtNewest?.setOnClickListener {
            onSortTypeSelected?.invoke("SORT_TIME_NEWEST")
            dismiss()
        }

        binding?.txtAtoZ?.setOnClickListener {
            onSortTypeSelected?.invoke("SORT_BY_NAME_A_TO_Z")
            dismiss()
        }

        binding?.txtZtoA?.setOnClickListener {
            onSortTypeSelected?.invoke("SORT_BY_NAME_Z_TO_A")
            dismiss()
        }

        binding?.txtMinToMax?.setOnClickListener {
            onSortTypeSelected?.invoke("SORT_BY_SIZE_MIN_TO_MAX")
            dismiss()
        }

        binding?.txtMaxToMin?.setOnClickListener {
            onSortTypeSelected?.invoke("SORT_BY_SIZE_MAX_TO_MIN")
            dismiss()
        }

    }

    /**
     * Supplies the sheet style that is used when the dialog is built.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    companion object {

        const val TAG = "sort_bottom_sheet_dialog"
        private const val SORT_TYPE = "SORT_TYPE"
        const val DEFAULT_SORT_TYPE = ""

        /**
         * Each call returns a new instance, not a shared one.
         */
        @JvmStatic
        fun getInstance() = SortBottomSheetDialog()
    }
}
