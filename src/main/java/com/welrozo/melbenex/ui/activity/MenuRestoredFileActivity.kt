/*
 * Shows a menu of restored-file categories together with a native ad. Each category logs an
 * analytics event and opens RestoredFileActivity with an integer "KEY_TYPE_FILE" from 0 to 3. The
 * ad is requested in initViews with loadingState, which onStart resets to false before attaching
 * the placement to this activity.
 */
package com.welrozo.melbenex.ui.activity

import android.content.Intent
import android.view.View
import com.trustedapp.photo.video.recovery.R
import app.databinding.FileTypeBinding
import kotlinx.coroutines.flow.MutableStateFlow
import ads3.AdsProvider
import app.ads4.AnalyticsTracker
import app.ads4.FileFormatUtils
import utils.loadNativeAd

class MenuRestoredFileActivity :
    Hilt_MenuRestoredFileActivity<FileTypeBinding>(R.layout.activity_menu_restored_files) {

    /**
     * Shared with loadNativeAd as its load state and reset on each onStart.
     */
    private val loadingState = MutableStateFlow(false)
    override fun initViews() {
        FileFormatUtils.setStatusBarColor(this, R.color.white)

        setupClickListeners()

        loadNativeAd(
            this,
            AdsProvider.nativeRestored,
            binding.flAdContainer,
            R.layout.native_ads_with_media,
            R.layout.native_ads_with_media_facebook,
            loadState = loadingState
        )
    }

    override fun onResume() {
        super.onResume()
        FileFormatUtils.updateSystemBars(this)
    }

    override fun onStart() {
        super.onStart()
        // Reset on every start, just before the placement is attached to this activity again.
        loadingState.value = false
        AdsProvider.nativeRestored.attach(this)
    }


    private fun setupClickListeners() {
        binding.imgBack.setOnClickListener(this::onBackClicked)
        binding.llAudio.setOnClickListener(this::onPhotosClicked)
        binding.llImage.setOnClickListener(this::onAudiosClicked)
        binding.llVideo.setOnClickListener(this::onFilesClicked)
        binding.llType.setOnClickListener(this::onVideosClicked)

    }


    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onPhotosClicked(view: View) {
        AnalyticsTracker.trackEvent("restored_photos_click")
        openRestoredFiles(0)
    }

    private fun onVideosClicked(view: View) {
        AnalyticsTracker.trackEvent("restored_videos_click")
        openRestoredFiles(1)
    }

    private fun onAudiosClicked(view: View) {
        AnalyticsTracker.trackEvent("restored_audios_click")
        openRestoredFiles(2)
    }

    private fun onFilesClicked(view: View) {
        AnalyticsTracker.trackEvent("restored_files_click")
        openRestoredFiles(3)
    }

    /**
     * Type codes, as passed by the click handlers, are 0 for photos, 1 for videos, 2 for audios
     * and 3 for files.
     */
    private fun openRestoredFiles(type: Int) {
        val intent = Intent(this, RestoredFileActivity::class.java)
        intent.putExtra("KEY_TYPE_FILE", type)
        startActivity(intent)
    }
}
