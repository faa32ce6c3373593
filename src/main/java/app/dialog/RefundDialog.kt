/*
 * Shows a small dialog that either opens the app's subscription page in the Play Store or just
 * closes. onCreate inflates the layout, makes the window background transparent so the layout's
 * own shape shows, and wires the two buttons; the refund button starts the page first and
 * dismisses after.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RefundDialogBinding
import com.trustedapp.photo.video.recovery.R

/**
 * The refund question of My Premium (layout_dialog_refund). A Play subscription is refunded through
 * Google Play, so "Refund" opens the app's subscription page there; "Cancel" only closes.
 */
class RefundDialog(private val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: RefundDialogBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_dialog_refund, null, false)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // setLayout runs after setContentView, so the dialog spans the screen width and is as tall
        // as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // RefundDialogBinding's header names: subtitleText = txtRefund, titleText = txtCancel.
        binding.subtitleText?.setOnClickListener {
            openSubscriptions()
            dismiss()
        }
        // Both views are nullable in the binding, so if either is absent its button gets no
        // listener.
        binding.titleText?.setOnClickListener { dismiss() }
    }

    private fun openSubscriptions() {
        // The package name is appended so the page opens on this app's own subscription.
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.packageName)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // With no app able to handle the URL, startActivity throws ActivityNotFoundException,
            // and a short toast is shown instead.
            android.widget.Toast.makeText(activity, R.string.no_app_to_open, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
