/*
 * Shows a confirm/cancel popup that cannot be cancelled and builds its views in show() instead of
 * onCreate. When the pro flag from AdConfigManager is off and an ad was supplied, it reveals
 * buttonsLayout and hands the ad frame and shimmer view to AdConfig to render a native ad. Each
 * button first calls the matching ConfirmListener method and then dismisses the dialog if it is
 * still showing. Only the secondary constructor sets activity and ad, so the primary one never
 * shows an ad.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.databinding.DiscardPopupBinding
import utils.styleDialogWindow as applyEdgeToEdge
import com.welrozo.melbenex.ext.visible
import adcore.AdConfig
import admodel.NativeAd2
import adconfig.AdConfigManager

class AdDialog(context: Context) : Dialog(context) {

    private var binding: DiscardPopupBinding? = null
    private var listener: ConfirmListener? = null

    private var activity: Activity? = null
    private var ad: NativeAd2? = null

    /**
     * Keeps the Activity apart from the Dialog context because showNativeAd takes it as its first
     * argument.
     */
    constructor(activity: Activity, ad: NativeAd2?) : this(activity) {
        this.activity = activity
        this.ad = ad
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //bật xuyên 2 bên
        window.applyEdgeToEdge()
    }

    override fun show() {
        // The binding is inflated on every show() call, so the views and click listeners are
        // rebuilt each time the dialog is shown again.
        binding = DiscardPopupBinding.inflate(layoutInflater)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding!!.root)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Back presses and taps outside do not close the dialog; only the two buttons dismiss it.
        setCancelable(false)
        bindClickListeners()

        //phần quảng cáo
        if(!AdConfigManager.getInstance().getLoadAdPro()){
            if (ad != null) {
                binding?.buttonsLayout?.visible()
                AdConfig.getInstance().showNativeAd(
                    activity, ad,
                    binding?.adFrame,
                    binding?.nativeAdContent?.iclShimmer
                )
            }

        }

        // The superclass show() is called last, after the content and listeners are in place.
        super.show()
    }

    private fun bindClickListeners() {
        binding?.confirmButton?.setOnClickListener { onConfirmClick(it) }
        binding?.cancelButton?.setOnClickListener { onCancelClick(it) }
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        // The listener runs before the dialog is dismissed, and dismiss is skipped if the dialog
        // is already closed.
        if (isShowing) {
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        if (isShowing) {
            dismiss()
        }
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }
}
