/*
 * Shows a popup with discard, close and continue buttons; each button reports to the listener and
 * then dismisses the popup. The layout is inflated and the buttons are wired inside show() rather
 * than onCreate, so every call to show() builds a fresh binding. When the app is not purchased and
 * a native ad was passed in, the ad area is made visible and handed to the ad library to fill.
 */
package com.welrozo.melbenex.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

import com.ads.control.ads.AperoAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.billing.AppPurchase
import com.facebook.shimmer.ShimmerFrameLayout
import com.welrozo.melbenex.databinding.LayoutPopupDiscardBinding
import com.welrozo.melbenex.ext.visible
import com.welrozo.melbenex.utilts.Utils

class DiscardChangeDialog : Dialog {

    private var binding: LayoutPopupDiscardBinding? = null
    var listener: DialogListener? = null
    private var activity: Activity? = null
    private var apNativeAd: ApNativeAd? = null

    /**
     * With this constructor, activity and apNativeAd stay null, so show() always skips the ad
     * block.
     */
    constructor(context: Context) : super(context) {}

    constructor(activity: Activity, nativeAd: ApNativeAd?) : this(activity) {
        this.activity = activity
        this.apNativeAd = nativeAd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.hideNavigationDevice(this.window)
    }

    override fun show() {
        binding = LayoutPopupDiscardBinding.inflate(layoutInflater)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding!!.root)
        this.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Back presses and outside taps do not close the popup, so the user leaves through one of
        // the three buttons.
        setCancelable(false)
        initView()
        // Both conditions must hold for the ad block to run; otherwise llAds keeps whatever
        // visibility the layout gives it.
        if (!AppPurchase.getInstance().isPurchased && apNativeAd != null) {
            binding?.llAds?.visible()
            val nativeAdViewWrapper: ApNativeAd? = apNativeAd
            val flAdplaceholder: FrameLayout? = binding?.flContainerNative
            val shimmerFrameLayout: ShimmerFrameLayout? = binding?.includeShimmer?.shimmerContainerNative
            AperoAd.getInstance()
                .populateNativeAdView(activity, nativeAdViewWrapper, flAdplaceholder, shimmerFrameLayout)
        }

        // Content and listeners are set up before this call, and onCreate runs from inside it the
        // first time the dialog is shown.
        super.show()
    }

    private fun initView() {
        binding?.btnDiscard?.setOnClickListener {
            listener?.onEventDiscardChange()
            // The listener runs first, and this check skips dismiss() if the listener has already
            // closed the dialog.
            if (isShowing) {
                dismiss()
            }
        }

        binding?.btnClose?.setOnClickListener {
            listener?.onEventCloseDialog()
            if (isShowing) {
                dismiss()
            }
        }

        binding?.btnContinue?.setOnClickListener {
            listener?.onEventContinue()
            if (isShowing) {
                dismiss()
            }
        }
    }
}
