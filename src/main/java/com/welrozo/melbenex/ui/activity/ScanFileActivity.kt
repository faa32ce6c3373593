/*
 * Runs a file recovery scan for one media kind chosen through the companion's scanType, shows its
 * progress on a circular ring, and when the scan completes it logs an analytics event and opens
 * the matching album screen. initViews styles the screen for the kind and calls setupScan, which
 * starts a ScanTask that reports back through the ScanListener callbacks. onScanFinished only
 * flips scanFinishedFlow, and the collector that setupScan registers turns that into
 * onScanCompleted. The flags scanStarted, exiting and stopped are shared between the lifecycle
 * overrides and these callbacks. scanType is static, so setScanType has to run before the activity
 * is launched, and the value is kept across recreation through the saved state bundle.
 */
package com.welrozo.melbenex.ui.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import ads3.AdsProvider
import com.welrozo.melbenex.ui.activity.recover.recoveryaudio.AlbumAudioActivity
import com.welrozo.melbenex.ui.activity.recover.recoverydocument.AlbumDocumentActivity
import com.welrozo.melbenex.ui.activity.recover.recoveryphoto.AlbumPhotoActivity
import com.welrozo.melbenex.ui.activity.recover.recoveryvideo.AlbumVideoActivity
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityScanBaseBinding
import com.welrozo.melbenex.ext.gone as hide
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import prefs.AppSettings
import scanner.ScanTask
import app.ads4.AnalyticsTracker
import utils.collectFlowWhenStarted
import utils.launchWhenResumed
import utils.onActivityResumed
import utils.showNativeAd

/**
 * Implements ScanTask.ScanListener so that the task it creates can push progress and completion
 * back to this screen.
 */
@AndroidEntryPoint
class ScanFileActivity : Hilt_ScanFileActivity<ActivityScanBaseBinding>(R.layout.activity_scan_file_v1), ScanTask.ScanListener {

    /**
     * Holds the current scan. It is null before startScan and after a cancel, and the safe calls
     * in onScanButtonClick and onDestroy then do nothing.
     */
    private var scanTask: ScanTask? = null

    private val tag = "ScanFileActivity"
    /**
     * Set before setupScan in initViews so that a repeated initViews does not start a second scan.
     * It is cleared on completion and on cancel.
     */
    private var scanStarted = false
    /**
     * Set by onBackPressed so that a completion arriving while the screen is being left does not
     * open the result page.
     */
    private var exiting = false

    /**
     * Read from the launching intent's KEY_RESCAN extra and passed unchanged to whichever album
     * screen opens.
     */
    private var rescan = false

    /**
     * Set in onStop and consumed by the resume block in initViews, which reloads the native ad
     * once per stop.
     */
    private var stopped = false

    /**
     * Static rather than per instance, so the value set by setScanType stays until the next call
     * and is shared by every instance.
     */
    companion object {
        // 0 = photo, 1 = video, 2 = audio, 3 = document
        private var scanType: Int = 0

        fun setScanType(scanType: Int) {
            ScanFileActivity.scanType = scanType
        }
    }

    private val stateLiveData = MutableLiveData(false)

    private var adShown = false

    private val scanFinishedFlow = MutableStateFlow(false)
    private val adLoadedFlow = MutableStateFlow(false)
    private val adClosedFlow = MutableStateFlow(false)

    /**
     * Picks the album activity by index, passes the rescan flag and finishes this screen. For
     * example, 2 opens AlbumAudioActivity. A value outside 0 to 3 matches no branch, so nothing
     * opens and this activity stays.
     */
    private fun openResultPage(scanType: Int) {
        if (scanType == 0) {
            val intent = Intent(this, AlbumPhotoActivity::class.java)
            intent.putExtra("KEY_RESCAN", rescan)
            startActivity(intent)
            finish()
        }
        if (scanType == 1) {
            val intent = Intent(this, AlbumVideoActivity::class.java)
            intent.putExtra("KEY_RESCAN", rescan)
            startActivity(intent)
            finish()
        }
        if (scanType == 2) {
            val intent = Intent(this, AlbumAudioActivity::class.java)
            intent.putExtra("KEY_RESCAN", rescan)
            startActivity(intent)
            finish()
        }
        if (scanType == 3) {
            val intent = Intent(this, AlbumDocumentActivity::class.java)
            intent.putExtra("KEY_RESCAN", rescan)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Called from the scanFinishedFlow collector and skipped once onBackPressed has set exiting.
     * It shows the finished state with the ring pinned at 100, clears scanStarted, logs the
     * success event for the kind and navigates.
     */
    private fun onScanCompleted() {
        if (!exiting) {
            binding.txtStatusScan.text = getString(R.string.completed)
            binding.btnCancel.visibility = View.GONE
            binding.txtFolderScan.visibility = View.INVISIBLE
            binding.circularProgress.setCurrentProgress(100.0)
            scanStarted = false
            when (scanType) {
                0 -> {
                    AnalyticsTracker.logScanningPhotosSuccess()
                    openResultPage(scanType)
                }

                1 -> {
                    AnalyticsTracker.logScanningVideosSuccess()
                    openResultPage(scanType)
                }

                2 -> {
                    AnalyticsTracker.logScanningAudioSuccess()
                    openResultPage(scanType)
                }

                3 -> {
                    AnalyticsTracker.logScanningFilesSuccess()
                    openResultPage(scanType)
                }
            }
        }
    }


    /**
     * Clears the four shared result lists on ScanTask before executing, so results from an earlier
     * scan of any kind do not mix into this one. The listener is attached before execute.
     */
    private fun startScan() {
        scanTask = ScanTask(scanType, this)
        scanTask?.setListener(this)
        ScanTask.photos.clear()
        ScanTask.videos.clear()
        ScanTask.audios.clear()
        ScanTask.documents.clear()
        binding.txtStatusScan.text = getText(R.string.status_scanning)
        scanTask?.execute()
    }

    /**
     * Logs the start event for the kind, starts the scan, then subscribes to scanFinishedFlow. A
     * StateFlow hands its current value to a new collector, so a completion set before collection
     * begins is still delivered.
     */
    private fun setupScan() {
        when (scanType) {
            0 -> {
                AnalyticsTracker.logScanningPhotos()
            }

            1 -> {
                AnalyticsTracker.logScanningVideos()
            }

            2 -> {
                AnalyticsTracker.logScanningAudio()
            }

            3 -> {
                AnalyticsTracker.logScanningFiles()
            }
        }
        binding.txtStatusScan.setTextColor(ContextCompat.getColor(this, R.color.black))
        startScan()
        binding.run {
            txtFolderScan.visibility = View.VISIBLE
            collectFlowWhenStarted(this@ScanFileActivity, scanFinishedFlow) {
                if (it) {
                    onScanCompleted()
                }
            }
        }
    }

    /**
     * Only records completion in the flow; the UI work happens in the collector set up by
     * setupScan.
     */
    override fun onScanFinished() {
        scanFinishedFlow.value = true
    }

    /**
     * Styles the title, icon and ring color for the scan kind and logs a view event. It then
     * starts the scan once, guarded by scanStarted, wires the buttons, and sets up the native ad
     * unless the intent passes showNative as false.
     */
    override fun initViews() {
        rescan = intent?.getBooleanExtra("KEY_RESCAN", false) ?: false
        when (scanType) {
            0 -> {
                binding.txtTitle.text = getString(R.string.photo_recover)
                binding.imgProgress.background =
                    ContextCompat.getDrawable(this, R.drawable.icon_image_scan)
                binding.circularProgress.setGradient(
                    1, ContextCompat.getColor(
                        this, R.color.colorProgressPhotoV1))
                AnalyticsTracker.trackEvent("photo_recovery_copy_view")
            }

            1 -> {
                binding.txtTitle.text = getString(R.string.video_recover)
                binding.imgProgress.background =
                    ContextCompat.getDrawable(this, R.drawable.icon_video_scan)
                binding.circularProgress.setGradient(
                    1, ContextCompat.getColor(
                        this, R.color.colorProgressVideoV1))
                AnalyticsTracker.trackEvent("video_recovery_copy_view")
            }

            2 -> {
                binding.txtTitle.text = getString(R.string.audio_recover)
                binding.imgProgress.background =
                    ContextCompat.getDrawable(this, R.drawable.icon_audio_scan)
                binding.circularProgress.setGradient(
                    1, ContextCompat.getColor(
                        this, R.color.colorProgressAudioV1))
                AnalyticsTracker.trackEvent("audio_recovery_copy_view")
            }

            3 -> {
                binding.txtTitle.text = getString(R.string.document_recover)
                binding.imgProgress.background =
                    ContextCompat.getDrawable(this, R.drawable.icon_file_scan)
                binding.circularProgress.setGradient(
                    1, ContextCompat.getColor(
                        this, R.color.colorProgressDocumentV1))
                AnalyticsTracker.trackEvent("file_recovery_copy_view")
            }
        }
        if (!scanStarted) {
            scanStarted = true
            setupScan()
        }
        binding.run {
            imgBack.setOnClickListener { onBackClick(it) }
            btnCancel.setOnClickListener { onScanButtonClick(it) }
            circularProgress.apply {
                setStartAngle(270)
                clProgress.setBackgroundColor(
                    ContextCompat.getColor(
                        this@ScanFileActivity,
                        R.color.white
                    )
                )
                setFillBackgroundEnabled(true)
                setProgressBackgroundColor(
                    ContextCompat.getColor(
                        this@ScanFileActivity,
                        com.trustedapp.photo.video.recovery.R.color.color_bg_progress_scan
                    )
                )
                setProgressStrokeCap(0)
            }
            // Native Ads
            if (intent.getBooleanExtra("showNative", true)) {
                // Reload the native ad when the screen comes back after being stopped
                launchWhenResumed {
                    // Waits briefly after resume before checking stopped. If the screen had been
                    // stopped, the ad is reloaded and adLoadedFlow, the state passed to
                    // showNativeAd, is reset to false.
                    delay(130)
                    if (stopped) {
                        stopped = false
                        adShown = true
                        AdsProvider.nativeRecoverScanAlt.reloadAd(this@ScanFileActivity)
                        adLoadedFlow.value = false
                    }
                }
                // adLoadedFlow is handed to showNativeAd as its state holder, and adClosedFlow is
                // set to true once the ad reports that it was closed.
                this@ScanFileActivity.showNativeAd(
                    AdsProvider.nativeRecoverScanAlt,
                    frameScan,
                    R.layout.native_ads_recover_scan,
                    stateLiveData = adLoadedFlow,
                    onAdClose = { adClosedFlow.value = true }
                )
            } else {
                // Without the native ad the ad frame is hidden.
                frameScan.hide()
            }
        }
    }

    /**
     * Acts only while the task is RUNNING. It cancels the task, drops the reference, hides the
     * cancel button and folder line, and resets the status text so the screen reads as idle. The
     * ring is zeroed 500 ms later on the current looper.
     */
    private fun onScanButtonClick(view: View) {
        if (scanTask?.status == AsyncTask.Status.RUNNING) {
            scanTask?.cancel(true)
            binding.txtStatusScan.setTextColor(ContextCompat.getColor(this, R.color.grey4))
            scanTask = null
            binding.btnCancel.visibility = View.GONE
            binding.txtFolderScan.visibility = View.GONE
            scanStarted = false
            binding.txtStatusScan.text = getText(R.string.tap_start_scan)
            Handler(Looper.myLooper()!!).postDelayed({
                resetProgress()
            }, 500)
        }
    }

    private fun resetProgress() {
        binding.circularProgress.setCurrentProgress(0.0)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The progress value goes straight to the ring as a double, and the folder line shows Android
     * followed by ScanTask.sdkVersion.
     */
    override fun onScanProgress(value: Int) {
        Log.i(tag, "onProgressCallback: $value")
        binding.run {
            txtFolderScan.text = "Android${ScanTask.sdkVersion}"
            circularProgress.setCurrentProgress(value.toDouble())
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {

    }

    /**
     * Marks the return to home in AppSettings and sets exiting so that a late completion does not
     * navigate. It then opens MainActivity before finishing.
     */
    override fun onBackPressed() {
        AppSettings.getInstance().setReturnedToHome(true)
        exiting = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        super.onBackPressed()
    }

    /**
     * Cancels a running task so that it stops along with the screen. A RuntimeException from
     * cancel is only logged, so destruction continues.
     */
    override fun onDestroy() {
        try {
            if (scanTask?.status == AsyncTask.Status.RUNNING)
                scanTask?.cancel(true)
        } catch (e: RuntimeException) {
            e.message?.let { Log.e(tag, it) }
        }
        super.onDestroy()
    }

    /**
     * scanType is restored before super.onCreate, so code the base class runs during creation
     * already sees the saved kind. Without saved state, the default argument keeps the static
     * value set by setScanType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let { scanType = it.getInt("KEY_SCAN_TYPE", scanType) }
        super.onCreate(savedInstanceState)
    }

    /**
     * Saves the static scanType so that a recreated activity restores the same kind, even if
     * setScanType was called for another kind in the meantime.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("KEY_SCAN_TYPE", scanType)
    }

    override fun onResume() {
        super.onResume()
        onActivityResumed(this)
    }

    /**
     * Records the stop for the resume block in initViews.
     */
    override fun onStop() {
        super.onStop()
        stopped = true
        Log.d(tag, "onStop: ")
    }
}
