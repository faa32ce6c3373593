/*
 * A full-screen, non-cancelable dialog fragment that shows the progress of a copy and an optional
 * banner ad, and reports to a ProgressListener. The owner builds it with an activity and a
 * listener, calls updateProgress as items are processed, then calls complete or onScanComplete.
 * onViewCreated starts loadBannerAd, which either hides the banner frame or follows the banner's
 * state flow, and sets adLoadedState to true once the banner has settled (shown, failed, skipped
 * or errored). complete collects that flag, so listener.onAdReady waits for the banner to settle.
 * The close button calls onCancel before dismissing, and each dismissal calls onDismissed.
 */
package com.welrozo.melbenex.ui.activity

import ads3.AdsProvider
import adconfig.AdConfigManager
import adstate.AdState
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.trustedapp.photo.video.recovery.R
import features.FeatureFlags
import app.databinding.RecoveryProgressBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listener.ProgressListener
import app.network.ConnectivityChecker
import utils.applyWindow
import utils.collectFlowWhenStarted
import utils.runSafely

class ProgressDialog() : DialogFragment() {
    // Binding instance
    private lateinit var binding: RecoveryProgressBinding
    /**
     * Only the two-argument constructor sets these, so a fragment recreated by the system through
     * the no-argument constructor keeps them null, and every null-safe call on them does nothing.
     */
    private var activity: Activity? = null
    private var listener: ProgressListener? = null
    private var resetPending: Boolean = false
    private var adRequested = false
    /**
     * True means the banner attempt has settled. Because a StateFlow does not emit a value equal
     * to its current one, setting true again while already true notifies no collector.
     */
    private val adLoadedState = MutableStateFlow(false)

    // Constructor có tham số
    constructor(
        activity: Activity,
        listener: ProgressListener,
    ) : this() {
        this.activity = activity
        this.listener = listener
    }

    override fun getTheme(): Int {
        return android.R.style.Theme_Black_NoTitleBar_Fullscreen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.layout_loading_dialog_v2,
                null,
                false,
            )

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With back press and outside touches disabled, the dialog closes only through btnClose or
        // a dismiss call from the owner.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.window.applyWindow()

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (resetPending) {
            resetFlags()
        }
        listener?.onDismissed()

        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the flag before each load so that a recreated view starts as unsettled.
        adLoadedState.value = false
        loadBannerAd()

        binding.btnClose.setOnClickListener { onCancelClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        listener?.onCancel()
        resetFlags()
        dismiss()
    }

    private fun resetFlags() {
        resetPending = false
        adRequested = false
    }

    // region Banner Ad
    private fun loadBannerAd() {
        val layout = binding.frameAds
        val bannerAd = AdsProvider.banner
        try {
            // If any of these holds (config blocks ads, banner not loaded, feature off, no
            // network), nothing is loaded. The flag is set to true at once so onAdReady is not
            // held back.
            if (AdConfigManager.instance.shouldBlock(requireActivity()) || !bannerAd.isLoaded || !FeatureFlags.isBannerEnabled() || !ConnectivityChecker.isNetworkConnected(
                    requireActivity(),
                )
            ) {
                adLoadedState.value = true
                layout.visibility = View.INVISIBLE
                return
            }

            val activity = requireActivity()

            bannerAd.load(activity)

            // Each state is ignored once the flag is true. Loading swaps in a placeholder, and
            // Ready swaps in the real banner.
            collectFlowWhenStarted(this, bannerAd.state) { state ->
                if (adLoadedState.value) return@collectFlowWhenStarted

                if (state == AdState.Failure) {
                    layout.visibility = View.INVISIBLE
                    adLoadedState.value = true
                    return@collectFlowWhenStarted
                }

                if (state == AdState.Loading) {
                    // Clears the frame first so that repeated Loading states leave one
                    // placeholder, not a stack of them.
                    runSafely { clearBinding() }
                    val currentView =
                        layoutInflater.inflate(
                            R.layout.layout_banner_control,
                            layout,
                            false,
                        )
                    layout.addView(currentView)
                    layout.visibility = View.VISIBLE
                    return@collectFlowWhenStarted
                }

                layout.visibility = View.VISIBLE

                // States other than Failure, Loading and Ready leave the frame visible and the
                // flag false, so the dialog waits for a later state.
                if (state != AdState.Ready) return@collectFlowWhenStarted
                // A null banner view leaves the ad unsettled until another state arrives.
                val adView = bannerAd.getBannerView(activity) ?: return@collectFlowWhenStarted

                runSafely { clearLayout(layout) }
                adLoadedState.value = true

                // A View can have only one parent, and addView throws if adView is still attached
                // elsewhere.
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }

                layout.addView(adView)
                // Posting defers focus and relayout until after the frame has handled the new
                // child.
                layout.post { refocusLayout(layout) }
                // Marks the ad as settled again after a short delay
                lifecycleScope.launch {
                    delay(500)
                    adLoadedState.value = true
                }
            }
        } catch (e: Exception) {
            // Any failure here hides the banner and counts it as settled.
            layout.visibility = View.INVISIBLE
            adLoadedState.value = true
        }
    }

    private fun clearBinding() {
        binding.frameAds.removeAllViews()
    }

    private fun clearLayout(layout: FrameLayout) {
        layout.removeAllViews()
    }

    private fun refocusLayout(layout: FrameLayout) {
        layout.requestFocus()
        layout.requestLayout()
    }

    // endregion

    fun collectAdState() {
        // StateFlow replays its current value, so if the banner already settled, onAdReady fires
        // at once. Each call starts another collector, so calling it twice gives two onAdReady
        // calls.
        lifecycleScope.launch {
            adLoadedState.collectLatest { adReady ->
                if (adReady) listener?.onAdReady()
            }
        }
    }

    fun updateProgress(
        currentProgress: Int,
        folderName: String?,
        percentage: Double,
        totalProgress: Int,
    ) {
        // Touches the binding directly, so it must run on the main thread after onCreateView. For
        // example, currentProgress 10 with totalProgress 10 shows the complete label.
        binding.txtNumber.text = currentProgress.toString()
        binding.txtFolderName.text = folderName
        binding.circularProgress.setCurrentProgress(percentage)
        if (currentProgress == totalProgress) {
            activity?.runOnUiThread {
                showCompleteLabel()
            }
        }
    }

    fun showCompleteLabel() {
        binding.txtPreparing.visibility = View.VISIBLE
    }

    /** The copy is done: show the label, then tell the owner (onAdReady) once the banner has settled. */
    fun complete() {
        // Unlike updateProgress, this checks the binding first, so calling it before the view
        // exists skips the label instead of throwing.
        activity?.runOnUiThread { if (::binding.isInitialized) showCompleteLabel() }
        collectAdState()
    }

    fun onScanComplete() = complete()

    companion object
}
