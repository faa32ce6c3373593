/*
 * Runs one recovery scan screen for the media kind in the companion `type` (0 photo, 1 video, 2
 * audio, 3 document). Tapping the progress ring or the status text starts a ScanAsyncTask,
 * sometimes after a full-screen interstitial, and its callbacks drive the ring and the folder
 * label. When the scan ends, scanSuccess is latched and scanSuccessLiveData is set to true; its
 * observer opens the matching album screen and finishes this one. Delivery is held back while an
 * app-open ad is showing (isOnResume) or the activity is not running (isExecuteOpen). It is then
 * picked up again in the ad callbacks or in onResume.
 */
package com.welrozo.melbenex.ui.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.ads.control.admob.Admob
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.billing.AppPurchase
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.welrozo.melbenex.App
import com.welrozo.melbenex.R
import com.welrozo.melbenex.StorageCommon
import com.welrozo.melbenex.asynctask.ScanAsyncTask
import com.welrozo.melbenex.base.BaseActivity
import com.welrozo.melbenex.databinding.ActivityScanFileV1Binding
import com.welrozo.melbenex.model.module.recoveryaudio.AlbumAudioActivity
import com.welrozo.melbenex.model.module.recoverydocument.AlbumDocumentActivity
import com.welrozo.melbenex.model.module.recoveryphoto.AlbumPhotoActivity
import com.welrozo.melbenex.model.module.recoveryvideo.AlbumVideoActivity
import com.welrozo.melbenex.utilts.AdsUtil
import com.welrozo.melbenex.utilts.FirebaseAnalyticsUtils
import com.welrozo.melbenex.utilts.RemoteUtil
import com.welrozo.melbenex.utilts.Utils

class ScanFileV1Activity :
    BaseActivity<ActivityScanFileV1Binding>(R.layout.activity_scan_file_v1),
    ScanAsyncTask.ScanAsyncTaskCallback {
    val TAG = "ScanFileActivity"
    /**
     * Bound in initView to whichever ad container the remote flag picks. showAdsNative reads it,
     * so it must be assigned before that call.
     */
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var frAds: FrameLayout
    private var scanAsyncTask: ScanAsyncTask? = null
    /**
     * Set only by onBackPressed. Once it is true, openListFileActivity does nothing, so a result
     * that arrives after back is dropped.
     */
    private var isOnBack = false
    /**
     * True means a finished result is waiting to be delivered. openListFileActivity sets it back
     * to false so observers do not fire again.
     */
    private val scanSuccessLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Latched to true in onPostExecuteCallback and never cleared here. The ad callbacks and
     * onResume check it to know there is a result to deliver.
     */
    private var scanSuccess = false
    /**
     * True while an app-open ad is on screen. Any path that sees it skips onScanFileFinish and
     * leaves delivery to the ad's dismiss or failure callback.
     */
    private var isOnResume = false
    /**
     * Once the native ad has been populated, later status changes are ignored.
     */
    private var isShowNativeSuccess = false
    /**
     * Marks an album open that was asked for while the activity was not running. onResume retries
     * it.
     */
    private var isExecuteOpen = false
    /**
     * Stops the two tap targets from starting a second scan. It is cleared on cancel and on
     * completion.
     */
    private var isScanning = false
    /**
     * True between onResume and onPause/onStop. executeOpenFile checks it.
     */
    private var isActivityRunning = false

    companion object {
        /**
         * Shared across instances. When it is true and a scan has finished, onResume resets it and
         * delivers the result.
         */
        var clickAdNative = false
        /**
         * Must be set before the screen starts, because initView reads it. A value outside 0..3
         * sets no title or colour, logs no event and opens no album.
         */
        var type: Int = 0
    }

    override fun initView() {
        if (!AppPurchase.getInstance().isPurchased(this)) {
            if (AdsUtil.isShowInterstitialScan() && App.getInstance().storageCommon.interScanNow == null && AperoAd.getInstance()
                    .getConsentResult(this)
            )
                loadInterScanNow()
        }

        binding.txtStatusScan.setTextColor(ContextCompat.getColor(this, R.color.grey4))
        // The media kind picks the title, the centre icon and the ring colour.
        when (type) {
            0 -> {
                binding.txtTitle.text = getString(R.string.photo_recover)
                binding.imgProgress.background =
                    ContextCompat.getDrawable(this, R.drawable.icon_image_scan)
                binding.circularProgress.setGradient(
                    1,
                    ContextCompat.getColor(this, R.color.colorProgressPhotoV1)
                )
            }

            1 -> {
                binding.txtTitle.text = getString(R.string.video_recover)
                binding.imgProgress.background =
                    ContextCompat.getDrawable(this, R.drawable.icon_video_scan)
                binding.circularProgress.setGradient(
                    1,
                    ContextCompat.getColor(this, R.color.colorProgressVideoV1)
                )
            }

            2 -> {
                binding.txtTitle.text = getString(R.string.audio_recover)
                binding.imgProgress.background =
                    ContextCompat.getDrawable(this, R.drawable.icon_audio_scan)
                binding.circularProgress.setGradient(
                    1,
                    ContextCompat.getColor(this, R.color.colorProgressAudioV1)
                )
            }

            3 -> {
                binding.txtTitle.text = getString(R.string.document_recover)
                binding.imgProgress.background =
                    ContextCompat.getDrawable(this, R.drawable.icon_file_scan)
                binding.circularProgress.setGradient(
                    1,
                    ContextCompat.getColor(this, R.color.colorProgressDocumentV1)
                )
            }
        }

        // Both views start the scan. isScanning is set before scanFile, so further taps are
        // ignored while the interstitial or the scan runs.
        binding.clProgress.setOnClickListener {
            if (!isScanning) {
                isScanning = true
                scanFile()
            }
        }

        binding.txtStatusScan.setOnClickListener {
            if (!isScanning) {
                isScanning = true
                scanFile()
            }
        }

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        // Acts only on a running task. It turns off the app-open callback, cancels with
        // interruption and restores the idle UI.
        binding.btnCancel.setOnClickListener {
            if (scanAsyncTask != null) {
                if (scanAsyncTask!!.status == AsyncTask.Status.RUNNING) {
                    setCallbackForAdResume(false)
                    scanAsyncTask!!.cancel(true)
                    binding.txtStatusScan.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.grey4
                        )
                    )
                    // With the task nulled, a second tap on Cancel does nothing.
                    scanAsyncTask = null
                    binding.btnCancel.visibility = View.GONE
                    binding.txtFolderScan.visibility = View.GONE
                    isScanning = false
                    binding.txtStatusScan.text = getText(R.string.tap_start_scan)
                    // The ring returns to zero 500 ms later on the current looper.
                    Handler(Looper.myLooper()!!).postDelayed({
                        binding.circularProgress.setCurrentProgress(0.0)
                    }, 500)
                }
            }
        }

        // The remote flag chooses the ad container and the ring style: a start angle of 270 with a
        // filled background and stroke cap, or a start angle of 0. The chosen container becomes
        // frAds and shimmerFrameLayout.
        if (RemoteUtil.isUsingNewScanning()) {
            binding.frAds.visibility = View.GONE
            binding.frAdsNew.visibility = View.VISIBLE
            shimmerFrameLayout = binding.frAdsNew.findViewById(R.id.shimmer_container_native)
            frAds = binding.frAdsNew

            binding.circularProgress.setStartAngle(270)

            binding.clContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.circularProgress.setFillBackgroundEnabled(true)
            binding.circularProgress.setProgressBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_bg_progress_scan
                )
            )
            binding.circularProgress.setProgressStrokeCap(1)
        } else {
            binding.frAds.visibility = View.VISIBLE
            binding.frAdsNew.visibility = View.GONE
            shimmerFrameLayout = binding.frAds.findViewById(R.id.shimmer_container_native)
            frAds = binding.frAds

            binding.circularProgress.setStartAngle(0)
        }


        // The native ad is shown only to non-purchasers, when it is enabled remotely, the network
        // is up and consent is given. Otherwise the container and the shimmer are hidden.
        if (!AppPurchase.getInstance()
                .isPurchased(this) && AdsUtil.isShowNativeScan() && Utils.isNetworkConnected(this)
            && AperoAd.getInstance()
                .getConsentResult(this)
        )
            showAdsNative()
        else {
            findViewById<View>(R.id.fr_ads).visibility = View.GONE;
            shimmerFrameLayout.visibility = View.GONE
        }
    }

    private fun loadInterScanNow() {
    }

    override fun onResume() {
        // Set before executeOpenFile below, so a deferred open can go ahead in this same call.
        isActivityRunning = true
        super.onResume()
        // Case: the scan finished while the user had left through a native ad click. Clear the
        // flag and deliver the result.
        if (clickAdNative && scanSuccess) {
            clickAdNative = false
            scanSuccessLiveData.postValue(true)
            onScanFileFinish()
        } else if (scanSuccess && isScanning && !isOnResume) {
            // A result that finished while the screen was in the background is delivered now,
            // unless an app-open ad is on screen and its callbacks will deliver it.
            scanSuccessLiveData.postValue(true)
            onScanFileFinish()
        }

        // An open that was deferred while the activity was stopped runs now that isActivityRunning
        // is true.
        if (isExecuteOpen) {
            executeOpenFile(type)
        }
    }

    override fun onPause() {
        // While paused, a finishing scan defers its album open through isExecuteOpen.
        isActivityRunning = false
        super.onPause()
    }

    /**
     * Turns the app-open manager's screen callback on or off. The registered callback tracks
     * whether an ad is visible. When disabling, the callback just set is replaced with null at
     * once.
     */
    private fun setCallbackForAdResume(isEnableCallback: Boolean) {
        AppOpenManager.getInstance().setEnableScreenContentCallback(isEnableCallback)
        AppOpenManager.getInstance().setFullScreenContentCallback(
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // On dismissal the block is lifted and any stored result is delivered 200 ms
                    // later on the main looper.
                    isOnResume = false
                    if (scanSuccess) {
                        scanSuccessLiveData.postValue(true)
                        Handler(Looper.getMainLooper()).postDelayed({
                            onScanFileFinish()
                        }, 200)
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // While the ad is visible, onPostExecuteCallback and onResume do not deliver
                    // the result.
                    isOnResume = true
                }

                // A failed show is handled like a dismissal, but the delayed delivery uses the
                // current looper.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    isOnResume = false
                    if (scanSuccess) {
                        scanSuccessLiveData.postValue(true)
                        Handler(Looper.myLooper()!!).postDelayed({
                            onScanFileFinish()
                        }, 200)
                    }
                }
            })
        if (!isEnableCallback) {
            AppOpenManager.getInstance().setFullScreenContentCallback(null)
        }
    }

    /**
     * If a cached interstitial exists for a consenting non-purchaser, it is force-shown and the
     * scan starts from onNextAction. Otherwise the scan starts right away.
     */
    private fun scanFile() {
        if (!AppPurchase.getInstance()
                .isPurchased(this) && App.getInstance().storageCommon.interScanNow != null && AperoAd.getInstance()
                .getConsentResult(this)
        ) {
            AperoAd.getInstance().forceShowInterstitial(
                this,
                App.getInstance().storageCommon.interScanNow,
                object : AperoAdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        // The cached ad is cleared as soon as it is consumed, so it is not shown
                        // twice.
                        App.getInstance().storageCommon.interScanNow = null
                        if (binding.btnCancel.visibility == View.VISIBLE) {
                            loadInterScanNow()
                        }
                        startScanFile()
                    }

                    // If the scan has already finished by the time the ad closes, the album opens
                    // directly.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        if (scanSuccess) {
                            openListFileActivity()
                        }
                    }
                },
                false
            )
        } else {
            startScanFile()
        }
    }

    /**
     * Logs the per-kind scan event, shows Cancel and the folder label, and starts the task. It
     * then enables the app-open callback, so an ad shown during the scan defers delivery.
     */
    private fun startScanFile() {
        when (type) {
            0 -> {
                FirebaseAnalyticsUtils.eventScanPhoto()
            }

            1 -> {
                FirebaseAnalyticsUtils.eventScanVideo()
            }

            2 -> {
                FirebaseAnalyticsUtils.eventScanAudio()
            }

            3 -> {
                FirebaseAnalyticsUtils.eventScanFile()
            }
        }
        binding.txtStatusScan.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.btnCancel.visibility = View.VISIBLE
        scanType()
        binding.txtFolderScan.visibility = View.VISIBLE
        setCallbackForAdResume(true)
    }

    /**
     * Observes the shared native-loading status with this activity's lifecycle. FINISH shows the
     * stored native ad and FAILED hides the container. Any other status, including null, shows the
     * container.
     */
    private fun showAdsNative() {
        App.getInstance().storageCommon.loadingAdNativeScanStatus.observe(this, object :
            Observer<StorageCommon.LoadingAdNativeStatus> {
            override fun onChanged(status: StorageCommon.LoadingAdNativeStatus?) {
                if (!isShowNativeSuccess) {
                    when (status) {
                        StorageCommon.LoadingAdNativeStatus.FINISH -> {
                            frAds.visibility = View.GONE
                            try {
                                AperoAd.getInstance()
                                    .populateNativeAdView(
                                        this@ScanFileV1Activity,
                                        App.getInstance().storageCommon.nativeLoadingFile,
                                        frAds,
                                        shimmerFrameLayout
                                    )
                            } catch (e: Exception) {
                                // If populating throws, the container stays hidden but the ad is
                                // still marked as shown.
                                frAds.visibility = View.GONE
                            }
                            isShowNativeSuccess = true
                            // The stored native ad is cleared after one use.
                            App.getInstance().storageCommon.setNativeLoadingFile(null)
                        }

                        StorageCommon.LoadingAdNativeStatus.FAILED -> {
                            frAds.visibility = View.GONE
                        }

                        else -> {
                            frAds.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }


    /**
     * Each scan gets a new task. The four static album lists are cleared first, so results from an
     * earlier scan do not mix in.
     */
    private fun scanType() {
        scanAsyncTask = ScanAsyncTask(type, this)
        scanAsyncTask!!.setCallback(this)
        ScanAsyncTask.mAlbumPhoto.clear()
        ScanAsyncTask.mAlbumVideo.clear()
        ScanAsyncTask.mAlbumAudio.clear()
        ScanAsyncTask.mAlbumDocument.clear()
        binding.txtStatusScan.text = getText(R.string.status_scanning)
        scanAsyncTask!!.execute()
    }

    override fun onPostExecuteCallback() {
        // Latched before any delivery check, so onResume and the ad callbacks can deliver later if
        // this call does not.
        scanSuccess = true

        if (!AppPurchase.getInstance()
                .isPurchased(this) && AperoAd.getInstance().getConsentResult(this)
        ) {
            // For consenting non-purchasers, the result is pushed only while RESUMED; otherwise
            // onResume delivers it. Otherwise it is pushed whatever the lifecycle state is, and
            // executeOpenFile defers the open if the activity is not running.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                scanSuccessLiveData.postValue(true)
                if (!isOnResume) {
                    onScanFileFinish()
                }
            }
        } else {
            scanSuccessLiveData.postValue(true)
            if (!isOnResume) {
                onScanFileFinish()
            }
        }
    }



    override fun onFileCount(values: Array<Int>) {

    }

    /**
     * Example: progress 42 sets the ring to 42.0. The label is "Android" followed by the task's
     * current folderScanning value.
     */
    override fun onProgressCallback(progress: Int) {
        Log.i(TAG, "onProgressCallback: $progress")
        binding.txtFolderScan.text = "Android${ScanAsyncTask.folderScanning}"
        binding.circularProgress.setCurrentProgress(progress.toDouble())

    }

    /**
     * Attaches a lifecycle-bound observer. LiveData hands it the latest value once the posted true
     * lands on the main thread and the activity is active.
     */
    private fun onScanFileFinish() {
        scanSuccessLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    openListFileActivity()
                }
            }
        })
    }

    private fun openListFileActivity() {
        // Skipped after back. Otherwise it shows completion, clears isScanning, turns off the ad
        // callback, logs the per-kind success event and opens the album.
        if (!isOnBack) {
            binding.txtStatusScan.text = getString(R.string.completed)
            binding.btnCancel.visibility = View.GONE
            binding.txtFolderScan.visibility = View.GONE
            binding.circularProgress.setCurrentProgress(100.0)
            isScanning = false
            setCallbackForAdResume(false)
            when (type) {
                0 -> {
                    FirebaseAnalyticsUtils.eventScanSuccessPhoto()
                    openAlbumWhenScanDone(type)
                }

                1 -> {
                    FirebaseAnalyticsUtils.eventScanSuccessVideo()
                    openAlbumWhenScanDone(type)
                }

                2 -> {
                    FirebaseAnalyticsUtils.eventScanSuccessAudio()
                    openAlbumWhenScanDone(type)
                }

                3 -> {
                    FirebaseAnalyticsUtils.eventScanSuccessFile()
                    openAlbumWhenScanDone(type)
                }
            }
            // Reset so observers added by later onScanFileFinish calls do not open the album
            // again.
            scanSuccessLiveData.value = false
        }
    }

    override fun onStop() {
        // Also clears the running flag, so a result arriving after stop defers its open.
        isActivityRunning = false
        super.onStop()
    }

    private fun openAlbumWhenScanDone(typeScan: Int) {
        executeOpenFile(typeScan)
    }

    // When the activity is not running, the open is deferred until onResume
    private fun executeOpenFile(typeScan: Int) {
        // Set first and cleared only when the open happens now. Example: a video scan (type 1)
        // finishes while paused, so the flag stays true. onResume then calls executeOpenFile(1),
        // which starts AlbumVideoActivity and finishes this screen.
        isExecuteOpen = true
        if (isActivityRunning) {
            isExecuteOpen = false
            if (typeScan == 0) {
                startActivity(Intent(this, AlbumPhotoActivity::class.java))
                finish()
            }
            if (typeScan == 1) {
                startActivity(Intent(this, AlbumVideoActivity::class.java))
                finish()
            }
            if (typeScan == 2) {
                startActivity(Intent(this, AlbumAudioActivity::class.java))
                finish()
            }
            if (typeScan == 3) {
                startActivity(Intent(this, AlbumDocumentActivity::class.java))
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Cancels a still-running scan so it stops reporting to this screen. A RuntimeException is
        // logged, and only when it has a message.
        try {
            if (scanAsyncTask != null) {
                if (scanAsyncTask!!.status == AsyncTask.Status.RUNNING) {
                    scanAsyncTask!!.cancel(true)
                }
            }

        } catch (e: RuntimeException) {
            e.message?.let { Log.e(TAG, it) }
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Sets the Admob flag before super, then marks isOnBack so a late scan result does not
        // open an album.
        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        isOnBack = true
        super.onBackPressed()
    }
}
