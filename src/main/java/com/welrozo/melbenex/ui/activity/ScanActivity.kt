/*
 * Shows a recovery scan screen for one file type taken from the launching intent, starts the scan
 * when the type icon is tapped, and opens ScanFileActivity once the ad states allow it. initViews
 * reads the extras, sets the title and icon, starts two flow observers and loads a native ad that
 * reports into nativeAdLoadState and adReady. A tap sets stateNativeAdsRefactor and requests an
 * interstitial. The second observer then waits for that flag, a finished native ad and a Ready or
 * Failure interstitial state. onStop raises countScanAbort, which the first observer handles and
 * clears.
 */
package com.welrozo.melbenex.ui.activity

import android.content.Intent
import android.util.Log
import ads2.ViewUtils
import ads3.AdsProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.ads4.AnalyticsTracker
import app.ads4.FileFormatUtils
import utils.addBackPressCallback
import utils.collectFlowWhenStarted
import utils.loadNativeAd
import app.databinding.ScanBaseBinding
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import adstate.AdState

@AndroidEntryPoint
class ScanActivity : ScanBaseActivity<ScanBaseBinding>(R.layout.activity_scan) {

    /**
     * Read from the KEY_RESCAN extra and passed on unchanged to ScanFileActivity.
     */
    private var rescan = false
    /**
     * 1 is video, 2 audio and 3 document; 0 and any other value show the photo screen, but values
     * other than 0 to 3 log no tab or back event.
     */
    private var scanType = 0

    /**
     * Becomes true on the first tap of the type icon and is never reset in this class, so a scan
     * starts only once per screen.
     */
    private val stateNativeAdsRefactor = MutableStateFlow(false)
    private val adReady = MutableStateFlow(false)
    /**
     * Set true in onStop and reset by the abort observer after handling, so each stop is acted on
     * once.
     */
    private val countScanAbort = MutableStateFlow(false)
    /**
     * Written by loadNativeAd through loadState and cleared by the abort observer.
     */
    private val nativeAdLoadState = MutableStateFlow(false)

    private var isScanAbort = false

    private val logTag = "ScanActivity"


    private fun checkType() {
        when(scanType){
            1 -> {
                binding.txtTitle.text = getString(com.trustedapp.photo.video.recovery.R.string.video_recover)
                binding.imgProgress.background = ContextCompat.getDrawable(this, R.drawable.icon_video_scan)
                AnalyticsTracker.trackEvent("video_recovery_view")
            }

            2 -> {
                binding.txtTitle.text = getString(com.trustedapp.photo.video.recovery.R.string.audio_recover)
                binding.imgProgress.background = ContextCompat.getDrawable(this, R.drawable.icon_audio_scan)
                AnalyticsTracker.trackEvent("audio_recovery_view")
            }

            3 -> {
                binding.txtTitle.text = getString(com.trustedapp.photo.video.recovery.R.string.document_recover)
                binding.imgProgress.background = ContextCompat.getDrawable(this, R.drawable.icon_file_scan)
                AnalyticsTracker.trackEvent("file_recovery_view")
            }

            else -> {
                binding.txtTitle.text = getString(com.trustedapp.photo.video.recovery.R.string.photo_recover)
                binding.imgProgress.background = ContextCompat.getDrawable(this, R.drawable.icon_image_scan)
                AnalyticsTracker.trackEvent("photo_recovery_view")
            }

        }

    }

    /**
     * With a null intent, the extras fall back to false and type 0.
     */
    private fun checkScanTypeAndRequest() {
        rescan = intent?.getBooleanExtra("KEY_RESCAN", false) ?: false
        scanType = intent?.getIntExtra("KEY_TYPE_FILE", 0) ?: 0

    }

    private fun observeScanning() {

        // Pairs the scan-started flag with the stop flag, so a stop is seen together with whether
        // a scan was running.
        val scanStopState = combine(
            stateNativeAdsRefactor,
            countScanAbort,
        ) { isScanning, isStopped ->
            isScanning to isStopped
        }

        // After a 130 ms delay, a stop that came before any tap requests the native ad again. A
        // stop after the tap only clears the flags.
        collectFlowWhenStarted(this, scanStopState){ (isScanning, isStopped) ->
            delay(130)
            if (isStopped) {
                isScanAbort = true
                if (!isScanning) {
                    AdsProvider.nativeRecoverScan.requestAd(this@ScanActivity)
                }
                nativeAdLoadState.value = false
                countScanAbort.value = false
            }
        }

        // Native counts as done if either loadState or onAdReady fired. Clearing nativeAdLoadState
        // on a stop therefore does not undo an earlier markAdReady.
        val combineStateDeferred = combine(
            stateNativeAdsRefactor,
            nativeAdLoadState,
            adReady,
            AdsProvider.interScanAlt.adStateFlow(),
        ) { isScanning, nativeLoaded, nativeReady, interState ->
            Triple(isScanning, nativeLoaded || nativeReady, interState)
        }

        // the result screen opens once a scan was started, the native ad is done and the interstitial has settled
        collectFlowWhenStarted(this, combineStateDeferred){ (isScanning, isNativeDone, interState) ->
            if (isScanning && isNativeDone && (interState == AdState.Ready || interState == AdState.Failure)) {
                // The 500 ms wait comes before the lifecycle check in openScanFile.
                delay(500)
                openScanFile()
            }
        }
    }

    private fun openScanFile() {
        // Emissions while the screen is only started are dropped here. The screen then waits for a
        // later emission of the combined flow.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        val intent = Intent(this, ScanFileActivity::class.java)

        // Set through a static setter before the start, because the type is not sent as an extra.
        ScanFileActivity.setScanType(scanType)

        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        // Example: native ready (adReady true) and isAdLoaded false gives false; no onAdReady
        // callback gives true.
        intent.putExtra("showNative" , !adReady.value || AdsProvider.nativeRecoverScan.isAdLoaded())
        intent.putExtra("KEY_RESCAN" , rescan)
        startActivity(intent)
        // Finishing removes the scan screen from the back stack. A zero transition together with
        // FLAG_ACTIVITY_NO_ANIMATION makes the switch instant.
        finish()
        overridePendingTransition(0, 0)
    }

    private fun markAdReady() {
        adReady.value = true
    }

    private fun startScanAll() {
        ViewUtils.show(binding.lavSearching)
        binding.lavSearching.playAnimation()
        binding.txtStatusScan.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.txtStatusScan.text = getString(com.trustedapp.photo.video.recovery.R.string.status_scanning)
    }

    override fun initViews() {
        checkScanTypeAndRequest()
        checkType()
        observeScanning()
        loadNativeAd(
            this,
            AdsProvider.nativeRecoverScan,
            binding.frameTop,
            R.layout.native_ads_recover_scan,
            loadState = nativeAdLoadState,
            onAdReady = { markAdReady() })

        binding.frIconType.setOnClickListener {
            when(scanType){
                0 -> {
                    AnalyticsTracker.trackEvent("photo_recovery_tab_scan")
                }
                1 -> {
                    AnalyticsTracker.trackEvent("video_recovery_tab_scan")
                }
                2 -> {
                    AnalyticsTracker.trackEvent("audio_recovery_tab_scan")
                }
                3 -> {
                    AnalyticsTracker.trackEvent("file_recovery_tab_scan")
                }
                else -> {

                }

            }
            // The event is logged on every tap, but repeat taps start nothing.
            if(stateNativeAdsRefactor.value) return@setOnClickListener

            stateNativeAdsRefactor.value = true
            startScanAll()
            AdsProvider.interScanAlt.requestAd(this)
        }

        binding.imgBack.setOnClickListener {
            when(scanType){
                0 -> {
                    AnalyticsTracker.trackEvent("photo_recovery_back")
                }
                1 -> {
                    AnalyticsTracker.trackEvent("video_recovery_back")
                }
                2 -> {
                    AnalyticsTracker.trackEvent("audio_recovery_back")
                }
                3 -> {
                    AnalyticsTracker.trackEvent("file_recovery_back")
                }
                else -> {

                }
            }
            // The extra defaults to true, so MainActivity is launched only when the caller sent
            // false explicitly.
            if (!intent.getBooleanExtra("REQUEST_SCAN_FROM_MAIN", true)){
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }

        // Same exit path as the back icon, minus the analytics event.
        addBackPressCallback {
            if (!intent.getBooleanExtra("REQUEST_SCAN_FROM_MAIN", true)){
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        FileFormatUtils.applySystemBars(this)
    }

    override fun onStop() {
        super.onStop()
        // A stop before a tap makes the observer request the native ad again.
        countScanAbort.value = true
        Log.d(logTag, "onStop: ")
    }


}
