/*
 * A two-button dialog that runs the positive or negative callback given at construction and then
 * dismisses itself. The theme is set and the layout is inflated in onCreate, so the buttons exist
 * only after show() has created the dialog.
 */
package com.welrozo.melbenex.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle

import com.welrozo.melbenex.R
import com.welrozo.melbenex.databinding.DialogExitAppBinding

class ExitAppDialogView(
    private val activity: Activity,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
) : Dialog(activity) {

    private lateinit var binding: DialogExitAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context.setTheme(R.style.ExitAppDialogStyle)

        binding = DialogExitAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnYes.setOnClickListener {
            // The callback runs before dismiss(), so the dialog is still showing while it runs.
            onPositiveButtonClick()
            dismiss()
        }

        binding.btnNo.setOnClickListener {
            onNegativeButtonClick()
            dismiss()
        }
    }
}
