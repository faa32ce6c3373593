/*
 * Shows the result after a cache clean: a header with the freed size passed in the launching
 * intent, and four option cards that each open ScanActivity for one recovery type. initViews logs
 * a view event, fills the header, styles the cards, then wires the clicks. A card click puts a
 * type number from 0 to 3 under KEY_TYPE_FILE, starts ScanActivity and finishes this screen. Back
 * runs the normal back handling and then asks RecoveryHelper to go to the main screen.
 */
package com.welrozo.melbenex.ui.fragment.clearcache

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.welrozo.melbenex.ui.activity.ScanActivity
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ScanResultBinding
import app.ads4.AnalyticsTracker
import app.ads4.RecoveryHelper
import utils.refreshWindow

@AndroidEntryPoint
class CleanCacheResultActivity : Hilt_CleanCacheResultActivity<ScanResultBinding>(R.layout.activity_clean_cache_result) {

    override fun initViews() {
        AnalyticsTracker.trackEvent("result_clean_view")
        showFreedSize()
        styleOptionCards()
        setupClicks()
    }

    /**
     * The on-screen card order is not the type-number order. First is audios, second files, third
     * photos and fourth videos, and setupClicks maps them to 2, 3, 0 and 1. All four cards share
     * the same background and text color and differ only in icon and label.
     */
    private fun styleOptionCards() {
        binding.optionSecond.imgOption.setImageResource(R.drawable.ic_files_recovery)
        binding.optionSecond.root.background =
            ContextCompat.getDrawable(this, R.drawable.bg_btn_func_clean_cache)
        binding.optionSecond.txtOption.text = getString(R.string.recover_files)
        binding.optionSecond.txtOption.isSelected = true
        binding.optionSecond.txtOption.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_text_function_clean_cache
            )
        )

        binding.optionFirst.imgOption.setImageResource(R.drawable.ic_audio_recovery)
        binding.optionFirst.root.background = ContextCompat.getDrawable(this, R.drawable.bg_btn_func_clean_cache)
        binding.optionFirst.txtOption.text = getString(R.string.recover_audios)
        binding.optionFirst.txtOption.isSelected = true
        binding.optionFirst.txtOption.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_text_function_clean_cache
            )
        )

        binding.optionThird.imgOption.setImageResource(R.drawable.ic_photo_recovery)
        binding.optionThird.root.background = ContextCompat.getDrawable(this, R.drawable.bg_btn_func_clean_cache)
        binding.optionThird.txtOption.text = getString(R.string.recover_photos)
        binding.optionThird.txtOption.isSelected = true
        binding.optionThird.txtOption.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_text_function_clean_cache
            )
        )

        binding.optionFourth.imgOption.setImageResource(R.drawable.ic_video_recovery)
        binding.optionFourth.root.background = ContextCompat.getDrawable(this, R.drawable.bg_btn_func_clean_cache)
        binding.optionFourth.txtOption.text = getString(R.string.recover_videos)
        binding.optionFourth.txtOption.isSelected = true
        binding.optionFourth.txtOption.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_text_function_clean_cache
            )
        )
    }

    private fun setupClicks() {
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        // The photos card sends type 0, and videos 1, audios 2 and files 3 follow below. Each
        // card's label must stay in step with the number its click sends.
        binding.optionThird.root.setOnClickListener {
            openScanScreen(0)
            AnalyticsTracker.trackEvent("result_clean_recove_photos")
        }

        binding.optionFourth.root.setOnClickListener {
            AnalyticsTracker.trackEvent("result_clean_recove_videos")
            openScanScreen(1)
        }

        binding.optionFirst.root.setOnClickListener {
            openScanScreen(2)
            AnalyticsTracker.trackEvent("result_clean_recove_audios")
        }

        binding.optionSecond.root.setOnClickListener {
            openScanScreen(3)
            AnalyticsTracker.trackEvent("result_clean_recove_files")
        }
    }

    /**
     * Reads the size text stored under SIZE_CACHE_CLEANED. A missing key falls back to the empty
     * default, which hides the header. A non-empty value is placed into the freed_up_from_memory
     * string. With no extras at all, nothing changes and the header keeps its layout text.
     */
    private fun showFreedSize() {
        val bun = intent.extras
        bun?.getString("SIZE_CACHE_CLEANED", "")?.let {
            if (it.isNotEmpty()) {
                binding.txtHeader.text = getString(R.string.freed_up_from_memory, it)
            } else {
                binding.txtHeader.visibility = View.GONE
            }
        }
    }

    /**
     * Each branch puts the same number it matches, so 2 gives KEY_TYPE_FILE 2. Any other value
     * sends only REQUEST_SCAN_FROM_MAIN false, with no type extra.
     */
    private fun openScanScreen(c: Int) {
        Intent(this, ScanActivity::class.java).apply {
            putExtra("REQUEST_SCAN_FROM_MAIN", false)
            when (c) {
                0 -> putExtra("KEY_TYPE_FILE", 0)
                1 -> putExtra("KEY_TYPE_FILE", 1)
                2 -> putExtra("KEY_TYPE_FILE", 2)
                3 -> putExtra("KEY_TYPE_FILE", 3)
            }
        }.apply {
            startActivity(this)
            // Finishing here takes this result screen off the back stack, so going back from
            // ScanActivity does not return to it.
            finish()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, which normally finishes this activity, so the main screen opens as the
        // result screen closes.
        RecoveryHelper.navigateToMain(this@CleanCacheResultActivity)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the window setup each time the screen returns to the foreground.
        refreshWindow()
    }
}
