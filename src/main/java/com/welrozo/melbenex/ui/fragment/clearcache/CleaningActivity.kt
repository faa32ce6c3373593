/*
 * Cleans caches on external storage while showing progress as a percentage, then opens the result
 * screen with the cleaned size. initViews starts cleaning at once on the IO dispatcher, and
 * progress is posted to the UI thread. After clean returns, an ad callback is registered and
 * navigation is tried after a delay. The cleanFinished and adShowing flags gate that navigation,
 * and dismissing the ad retries it. Back, close and onDestroy all cancel the scan job and the
 * cleaner.
 */
package com.welrozo.melbenex.ui.fragment.clearcache

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads4.AnalyticsTracker
import app.ads4.FileFormatUtils
import app.ads4.PreferenceStore
import app.databinding.CleanHeaderBaseBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.Analytics
import ads.setAdsEnabled
import ads.setFullScreenContentCallback
import cleaner.CacheCleaner
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class CleaningActivity : Hilt_CleaningActivity<CleanHeaderBaseBinding>(R.layout.activity_cleaning) {

    private var scanJob: Job? = null
    /**
     * Kept so cancelJobs can cancel the cleaner itself, not only the coroutine awaiting it.
     */
    private var cacheCleaner: CacheCleaner? = null
    private var cleanFinished = false
    /**
     * Set by the ad callback while an interstitial is on screen; navigation is skipped while it is
     * true.
     */
    private var adShowing = false

    /**
     * This is the result of the safe call to clean. It is null if cacheCleaner was null and 0
     * until clean returns.
     */
    private var cleanedSize: Long? = 0

    override fun initViews() {
        FileFormatUtils.setStatusBarColor(this, R.color.white)
        FileFormatUtils.setupSystemBars(this)
        setupPlaceholder()
        AnalyticsTracker.trackEvent("cleaning_view")
        setupViews()
        startCleaning()
    }

    override fun onResume() {
        super.onResume()
        FileFormatUtils.refreshSystemBars(this)
    }

    override fun onBackPressed() {
        cancelJobs()
        super.onBackPressed()
    }

    private fun cancelJobs() {
        scanJob?.cancel()
        cacheCleaner?.cancel()
    }

    /**
     * Uses 1024-based units with a strict greater-than, so exactly 1024 bytes prints "1024 B".
     * 1536 becomes 1536/1024 = 1.5, giving "1.5 KB". The #.## pattern keeps at most two decimals.
     */
    private fun formatSize(size: Long): String {
        val df = DecimalFormat("#.##")
        return when {
            size > 1024 * 1024 * 1024 -> "${df.format(size.toDouble() / (1024 * 1024 * 1024))} GB"
            size > 1024 * 1024 -> "${df.format(size.toDouble() / (1024 * 1024))} MB"
            size > 1024 -> "${df.format(size.toDouble() / 1024)} KB"
            else -> "${df.format(size)} B"
        }
    }

    private fun setupPlaceholder() {
    }

    /**
     * Each call starts its own coroutine. repeatOnLifecycle reruns the block each time the screen
     * resumes, so leaving during the 750 ms wait retries on return. A call made while an ad is up
     * does nothing, so the dismiss callback must call again.
     */
    private fun navigateToResultAfterDelay(cleaned: Long) {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(750)
                if (cleanFinished && !adShowing) {
                    runOnUiThread {
                        startResultActivity(cleaned)
                    }
                }
            }
        }

    }

    /**
     * The header swaps the back arrow for a close button.
     */
    private fun setupViews() {
        binding.valueText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_fade_in_long))
        binding.unitText.text = "%"
        binding.valueText.text = "0"
        binding.headerCleanBinding.imgBack.isInvisible = true
        binding.headerCleanBinding.imgClose.isVisible = true
        binding.headerCleanBinding.txtTitle.text = getString(R.string.cleaning)
        binding.headerCleanBinding.imgClose.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * Goes through onBackPressed so closing cancels the jobs the same way the back key does.
     */
    private fun onCloseClicked(view: View) {
        AnalyticsTracker.trackEvent("cleaning_icon_close")
        onBackPressed()
    }

    private fun saveLastClearTime() {
        PreferenceStore.getInstance().putLong("DATE_LAST_CLEAR_CACHE", Calendar.getInstance().timeInMillis)
    }

    /**
     * Only dismissal retries navigation, using the stored cleanedSize.
     */
    private fun showInterstitialAd() {
        Analytics.getInstance().setAdsEnabled(true)
        Analytics.getInstance().setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                adShowing = false
                cleanedSize?.let { navigateToResultAfterDelay(it) }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                adShowing = false
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                adShowing = true
            }
        }, )
    }

    /**
     * Cleans from the external storage root with every flag on except aggressive and invalidMedia.
     * The !! throws if that directory is null.
     */
    private fun startCleaning() {
        val config =
            CleanCacheConfig.Builder(Environment.getExternalStorageDirectory()!!)
                .setAggressive(false)
                .setApk(true)
                .setArchive(true)
                .setAutoWhite(true)
                .setCorpse(true)
                .setDoubleChecker(true)
                .setEmptyDir(true)
                .setGeneric(true)
                .setInvalidMedia(false)
                .build()

        cacheCleaner = CacheCleaner(this, config)

        // The second callback's total is shown as a whole number in Locale.US, so 42.6 shows "43".
        scanJob = lifecycleScope.launch(Dispatchers.IO) {
            cleanedSize = cacheCleaner?.clean({
            }, { total, _ ->
                runOnUiThread {
                    binding.valueText.text = String.format(Locale.US, "%.0f", total)
                }
            })
            // The callback is registered before cleanFinished is set, so a later dismissal can
            // still navigate.
            showInterstitialAd()
            runOnUiThread {
                cleanFinished = true
                saveLastClearTime()
                cleanedSize?.let { navigateToResultAfterDelay(it) }
            }
        }
    }

    private fun startResultActivity(cleaned: Long) {
        // Navigation can fire twice. After finish has run, isFinishing is true, so the result
        // screen opens once.
        if (isFinishing) return
        startActivity(Intent(this, CleanCacheResultActivity::class.java).apply {
            putExtra("SIZE_CACHE_CLEANED", formatSize(cleaned))
        })
        finish()
    }

    override fun onDestroy() {
        cancelJobs()
        super.onDestroy()
    }

    companion object
}
