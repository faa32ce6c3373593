/*
 * Asks the user to confirm a delete, either for a list of files or for one item at a position. The
 * layout is set in init and the buttons are wired in onCreate. Delete closes the dialog and then
 * calls exactly one DeleteListener method. Both interface methods have empty default bodies.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import utils.styleDialogWindow as applyEdgeToEdge
import com.trustedapp.photo.video.recovery.R

class DeleteConfirmDialog(
    context: Context,
    private var files: List<Any>?,
    private var position: Int?
) : Dialog(context) {

    private var listener: DeleteListener? = null

    interface DeleteListener {
        fun onDeleteFiles(files: List<Any>) {}
        fun onDeleteItem(position: Int) {}
    }

    /**
     * The content is set at construction, so the findViewById lookups in onCreate find the views.
     */
    init {
        setContentView(R.layout.dialog_delete)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //bật xuyên 2 bên
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.applyEdgeToEdge()
        // Cancel button
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        // Delete button
        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            dismiss()
            // Files take precedence over position. For example, an empty list with position 3
            // calls onDeleteItem(3), and null files with a null position call nothing.
            if (!files.isNullOrEmpty()) {
                listener?.onDeleteFiles(files!!)
            } else {
                position?.let { listener?.onDeleteItem(it) }
            }
        }
    }

    fun setListener(listener: DeleteListener?) {
        this.listener = listener
    }

    /**
     * The branch reads files when Delete is tapped, so a non-empty list set here overrides any
     * position.
     */
    fun setFiles(files: List<Any>?) {
        this.files = files
    }
}
