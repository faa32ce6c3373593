/*
 * Gathers UI helpers for the recovery screens: gradient paint for text, creation of four restore
 * folders, a ProgressDialog wired to caller lambdas, and a return to MainActivity. The dialog's
 * listener is the nested Callbacks class, which forwards each RecoveryDialogListener event to one
 * lambda.
 */
package app.ads4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import com.welrozo.melbenex.ui.activity.MainActivity
import com.welrozo.melbenex.ui.activity.ProgressDialog
import com.trustedapp.photo.video.recovery.R
import java.io.File
import listener.RecoveryDialogListener

object RecoveryHelper {

    /**
     * Both gradient stops use the same parsed color, so the text is painted in one solid color
     * through a shader; an unparsable hex makes Color.parseColor throw IllegalArgumentException.
     */
    fun applyGradientText(textView: TextView, colorHex: String) {
        val colors = arrayListOf(
            Color.parseColor(colorHex),
            Color.parseColor(colorHex)
        )

        // The gradient spans x 0 to the current text width and y 0 to the text size; it is
        // measured once, so later text changes keep the old span.
        val width = textView.paint.measureText(textView.text.toString())

        val shader: Shader = LinearGradient(
            0f, 0f, width, textView.textSize,
            colors.toIntArray(), null, Shader.TileMode.REPEAT
        )
        textView.paint.shader = shader
    }

    fun createRestoreFolders(context: Context) {
        // Each path comes from a string resource passed through FileFormatUtils.resolvePath; the
        // exists check leaves present folders alone on repeat calls, and the mkdirs result is not
        // checked.
        File(FileFormatUtils.resolvePath(context.getString(R.string.restore_folder_path_audio)))
            .also { if (!it.exists()) it.mkdirs() }

        File(FileFormatUtils.resolvePath(context.getString(R.string.restore_folder_path_video)))
            .also { if (!it.exists()) it.mkdirs() }

        File(FileFormatUtils.resolvePath(context.getString(R.string.restore_folder_path_photo)))
            .also { if (!it.exists()) it.mkdirs() }

        File(FileFormatUtils.resolvePath(context.getString(R.string.restore_folder_path_document)))
            .also { if (!it.exists()) it.mkdirs() }
    }

    /**
     * With null positions LinearGradient spaces the colors evenly and needs at least two of them,
     * so fewer than two hex strings make it throw.
     */
    fun applyGradientColors(textView: TextView, vararg colorHex: String) {
        val colors = ArrayList<Int>()
        for (hex in colorHex) {
            colors.add(Color.parseColor(hex))
        }
        val width = textView.paint.measureText(textView.text.toString())
        textView.paint.shader = LinearGradient(
            0f,
            0f,
            width,
            textView.textSize,
            colors.toIntArray(),
            null,
            Shader.TileMode.REPEAT
        )
    }

    fun createRecoveryDialog(
        activity: Activity,
        onCloseDialog: () -> Unit,
        onClickButtonCloseDialog: () -> Unit,
        onRecoveryFinish: () -> Unit
    ): ProgressDialog {
        return ProgressDialog(
            activity,
            Callbacks(onCloseDialog, onClickButtonCloseDialog, onRecoveryFinish)
        )
    }

    // VideoActivity's names for createRecoveryDialog and applyGradientText.
    fun createLoadingDialog(
        activity: Activity,
        onCloseDialog: () -> Unit,
        onClickButtonCloseDialog: () -> Unit,
        onRecoveryFinish: () -> Unit
    ): ProgressDialog = createRecoveryDialog(activity, onCloseDialog, onClickButtonCloseDialog, onRecoveryFinish)

    fun setTextColor(textView: TextView, colorHex: String) = applyGradientText(textView, colorHex)

    fun navigateToMain(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing after startActivity removes this activity from the back stack, so Back from
        // MainActivity does not return here.
        activity.finish()
    }

    /**
     * The names cross over: onCloseButtonClick runs onClickButtonCloseDialog, while onDialogClose
     * runs onCloseDialog.
     */
    class Callbacks(
        private val onCloseDialog: () -> Unit,
        private val onClickButtonCloseDialog: () -> Unit,
        private val onRecoveryFinish: () -> Unit
    ) : RecoveryDialogListener {
        override fun onCloseButtonClick() {
            onClickButtonCloseDialog()
        }

        override fun onDialogClose() {
            onCloseDialog()
        }

        override fun onRecoveryFinished() {
            onRecoveryFinish()
        }
    }
}
