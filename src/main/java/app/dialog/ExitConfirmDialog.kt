/*
 * Shows a two-button exit prompt with its own style. Yes runs the positive callback and No runs
 * the negative callback. Each button then dismisses the dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.databinding.DialogExitAppBinding
import com.trustedapp.photo.video.recovery.R

class ExitConfirmDialog(
    private val activity: Activity,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
) : Dialog(activity) {

    private var binding: DialogExitAppBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set on the context before inflating, so the inflated views resolve that
        // style's attributes.
        context.setTheme(R.style.ExitAppDialogStyle)
        binding = DialogExitAppBinding.inflate(layoutInflater)
        setContentView(binding!!.root)


        binding!!.btnYes.setOnClickListener { onPositiveClick(it) }
        binding!!.btnNo.setOnClickListener { onNegativeClick(it) }
    }

    /**
     * The callback runs before dismiss, while the dialog is still showing.
     */
    private fun onPositiveClick(view: View) {
        onPositiveButtonClick()
        dismiss()
    }

    private fun onNegativeClick(view: View) {
        onNegativeButtonClick()
        dismiss()
    }
}
