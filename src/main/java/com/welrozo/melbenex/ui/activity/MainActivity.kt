/*
 * Runs the home screen of a file recovery app. Four category tiles start a scan for photos,
 * videos, audios or documents, and other entries open the cleaner, protected files, restored
 * files, settings and a subscription screen. initViews starts a chain: notification permission
 * first, then storage permission, then ad loading and storage statistics. The scan, cleaner and
 * protected-file launches first check hasStoragePermission and send the user back into the
 * permission flow on failure. After that, AdsProvider's session parity decides whether the target
 * opens at once or behind the inter_home_select interstitial. Back press shows a scan-in-progress
 * toast, the remote-config-gated review flow, or the exit dialog.
 */
package com.welrozo.melbenex.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import app.ads4.AnalyticsTracker
import utils.AppRateHelper
import app.ads4.FileFormatUtils
import utils.InAppRateFlow
import app.ads4.RecoveryHelper
import utils.addBackPressCallback
import utils.launchWhenResumed
import app.ads4.showNativeAd
import app.databinding.HomeLayoutBinding
import app.dialog.ExitConfirmDialog
import app.reminder.ReminderHelper
import app.update.UpdateController
import com.welrozo.melbenex.ext.visible
import ads3.AdType
import ads3.AdsProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welrozo.melbenex.App
import com.welrozo.melbenex.ui.activity.cleaner.CleanerActivity
import com.welrozo.melbenex.ui.activity.protect_file.ProtectFileActivity
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import analytics.Analytics
import sdk.tracking.ActivityTracker
import adconfig.AdConfigManager
import rating.ReviewCallback
import review.ReviewFlow

@AndroidEntryPoint
class MainActivity :
    BaseVMActivity<HomeLayoutBinding>(R.layout.activity_main_v2),
    View.OnClickListener {
    /**
     * Tag for the onPause and onStop log lines.
     */
    private val logTag: String = "MainV2Activity"
    /**
     * Set true in onStop. The delayed check in loadNativeAd reads it and clears it.
     */
    private var isStopped = false
    private var isAdLoaded = false
    /**
     * Holds the most recent exit dialog so that onPause can dismiss it. Each showExitDialog call
     * replaces it.
     */
    private var dialog: ExitConfirmDialog? = null
    /**
     * elapsedRealtime of the last click onClick accepted, used for its 1000 ms debounce.
     */
    private var _lastClickTime = 0L

    /**
     * When this is non-null and RUNNING, back press shows a wait toast instead of leaving.
     */
    private var scanTask: AsyncTask<*, *, *>? = null
    /**
     * When true at onResume, the rating prompt is shown once and the flag is reset.
     */
    private var needsRefresh = false

    /**
     * Set back to false when the delayed native ad re-show runs.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * The legacy storage pair. hasStoragePermission checks it on Q and below, and startScanFlow
     * requests it there.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Opens the all-files-access settings page. On return, onStoragePermissionResult reads the new
     * state.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onStoragePermissionResult(result)
        }
    /**
     * Receives a map of permission name to granted flag from the system prompt.
     */
    private val permissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            onPermissionsResult(it)
        }
    /**
     * The result continues the startup chain whether or not the permission was granted.
     */
    private val notificationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission())
        { isGranted ->
            onNotificationPermissionResult(isGranted)
        }

    /**
     * Passed to showNativeAd and reset to false on every onResume.
     */
    private val adState = MutableStateFlow(false)

    /**
     * Both the reminder and the storage request run regardless of isGranted, so a denied
     * notification prompt does not stall the startup chain.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean) {
        ReminderHelper.scheduleReminderNotification(App.getAppContext())
        requestStoragePermissions()
    }

    /**
     * Runs on return from the all-files-access settings page. On R and above the toast reflects
     * isExternalStorageManager. Below R the granted toast is shown unconditionally. The resume ad
     * follows in every case.
     */
    private fun onStoragePermissionResult(result: ActivityResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(this, R.string.denied_permission, Toast.LENGTH_LONG).show()
                // Restore folders are created on either outcome.
                RecoveryHelper.createRestoreFolders(this)
            } else {
                Toast.makeText(this, R.string.granted_permission, Toast.LENGTH_LONG).show()
                RecoveryHelper.createRestoreFolders(this)
            }
        } else {
            Toast.makeText(this, R.string.granted_permission, Toast.LENGTH_LONG).show()
        }
        AdsProvider.showResumeAd()
    }

    private fun onPermissionsResult(grantResults: Map<String, Boolean>) {
        if (grantResults.isNotEmpty()) {
            for (entry in grantResults.entries) {
                if (!entry.value) {
                    break
                }
            }
        }
    }

    /**
     * On R and above, WRITE is never added and the all-files dialog is used instead. READ is still
     * added on any version when it is not granted. On API 29 with neither permission, required
     * becomes [WRITE, READ]. On API 33 without READ, both the dialog and a system prompt can
     * appear.
     */
    private fun requestStoragePermissions() {
        val required: MutableList<String> = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestAllFilesAccess()
        } else {
            if (!FileFormatUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                required.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        if (!FileFormatUtils.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            required.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // An empty list means everything needed is held, and nothing is launched.
        if (!required.isEmpty()) {
            permissionsLauncher.launch(required.toTypedArray<String>())
        }
    }

    /**
     * fileType codes from setupClickListeners are 0 photos, 1 videos, 2 audios and 3 documents.
     * They reach ScanActivity as KEY_TYPE_FILE.
     */
    private fun startScanFlow(fileType: Int) {
        if (hasStoragePermission()) {
            val ads = AdsProvider
            // When session parity does not match, the scan opens directly and the session counter
            // advances; when it matches, the interstitial path runs and the scan opens after it.
            if (!ads.isSessionParityMatch()) {
                startScan(fileType)
                ads.incrementSession()
            } else {
                // A loaded interstitial triggers showAppOpen. Otherwise a load is started before
                // showAds is called.
                if (ads.interHomeSelect.isLoaded) {
                    ads.showAppOpen()
                } else {
                    ads.interHomeSelect.loadAds(App.getAppContext())
                }
                // onNextAction runs after the ad closes, or at once when no ad can be shown.
                ads.interHomeSelect.showAds(
                    activity = this,
                    onAdClosed = {
                        ads.showResumeAd()
                        ads.incrementSession()
                    },
                    onNextAction = {
                        startScan(fileType)
                    },
                    onImpression = { id, name ->
                        ads.adLogger.trackAdEvent(
                            "inter_home_select",
                            AdType.INTERSTITIAL
                        )
                    }
                )
            }
        } else {
            Toast.makeText(
                this, R.string.error_permission_denided, Toast.LENGTH_LONG
            ).show()
            // A check of "> Q" is the same as ">= R". Newer versions get the all-files dialog, and
            // Q and below get the system prompt for both legacy permissions.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                requestAllFilesAccess()
            } else {
                permissionsLauncher.launch(permissions)
            }
        }
    }

    private fun startScan(fileType: Int) {
        // Besides the type code, a true REQUEST_SCAN_FROM_MAIN flag is attached.
        val intent = Intent(this, ScanActivity::class.java).apply {
            putExtra("KEY_TYPE_FILE", fileType)
            putExtra("REQUEST_SCAN_FROM_MAIN", true)
        }
        startActivity(intent)
    }

    private fun openRestoredFiles() {
        startActivity(Intent(this, MenuRestoredFileActivity::class.java))
    }

    private fun openSettings() {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    /**
     * Returns at once on Q and below, and shows nothing when all-files access is already held. OK
     * opens this app's own entry on the all-files settings page, through settingsLauncher so the
     * result comes back to onStoragePermissionResult.
     */
    private fun requestAllFilesAccess() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return
        }

        if (!Environment.isExternalStorageManager()) {
            val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
            dialog.setTitle(R.string.permission_title)
            dialog.setMessage(R.string.request_permission_cause)
            dialog.setPositiveButton(
                "OK"
            ) { dialogInterface, i ->
                try {
                    val intent = Intent()
                    intent.action =
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                    val uri: Uri? = Uri.fromParts(
                        "package", getPackageName(),
                        null
                    )
                    intent.data = uri
                    settingsLauncher.launch(intent)
                    Analytics.getInstance().showAd()
                } catch (e: Exception) {
                }
            }
            // Cancel only shows the denied toast; nothing is requested again.
            dialog.setNegativeButton(
                R.string.cancel_dialog
            ) { dialog, which ->
                Toast.makeText(
                    this,
                    R.string.denied_permission,
                    Toast.LENGTH_LONG
                ).show()
            }

            val alertDialog = dialog.create()
            // The window gets FileFormatUtils styling before the dialog is shown.
            val window = alertDialog!!.getWindow()
            FileFormatUtils.applyDialogWindow(window)
            alertDialog.show()
        }
    }

    /**
     * Starts the startup permission chain. On API 33 and above, a granted POST_NOTIFICATIONS
     * continues directly, and a missing one goes through the system prompt and
     * onNotificationPermissionResult. Below 33 there is no runtime permission, so the chain
     * continues straight away.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ReminderHelper.scheduleReminderNotification(App.getAppContext())
                requestStoragePermissions()
            } else {
                notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            ReminderHelper.scheduleReminderNotification(App.getAppContext())
            requestStoragePermissions()
        }
    }

    /**
     * Native ad work happens only when adsType is "native". interHomeSelect is loaded whatever the
     * adsType, so the tile launches can find it ready.
     */
    private fun loadNativeAd() {
        val ads = AdsProvider
        Log.d("showNativeAd", "preloadAds: " + ads.config.adsType)
        if (ads.config.adsType == "native") {
            binding.progressContainer.visible()
            ads.nativeHome.show(this)
            Log.d("showNativeAd", "preloadAds 1: " + ads.config.adsType)
            // Reload the native ad once if the activity was stopped while it was loading.
            launchWhenResumed(this) {
                // After 130 ms the block checks whether onStop ran in the meantime. If so, it
                // clears isStopped, re-shows nativeHome and sets loadingState false.
                delay(130)
                if (this@MainActivity.isStopped) {
                    this@MainActivity.isStopped = false
                    this@MainActivity.isAdLoaded = true
                    AdsProvider.nativeHome.show(this@MainActivity)
                    this@MainActivity.loadingState.value = false
                }
            }

            // Binds nativeHome into progressContainer with the media layout and its alternate
            // layout, and passes adState along.
            showNativeAd(
                ads.nativeHome, binding.progressContainer, R.layout.native_home_with_media,
                R.layout.native_home_with_media_facebook, this.adState, {},
                false
            )
        }
        ads.interHomeSelect.loadAds(App.getAppContext())
    }

    /**
     * The first callback finishes this activity on confirm, and the second does nothing.
     */
    private fun showExitDialog() {
        dialog =
            ExitConfirmDialog(
                this, { finish() },
                { }
            )
        dialog!!.getWindow()
            ?.setFlags(
                8,
                LayoutParams.FLAG_NOT_FOCUSABLE
            )
        dialog?.show()
    }

    /**
     * finishAffinity closes every activity in this task. A restart is then started only when
     * AppRateHelper.shouldRestart allows it.
     */
    private fun restartAfterReview() {
        AppRateHelper.onAppExit(this)
        finishAffinity()
        if (AppRateHelper.shouldRestart(this)) {
            AppRateHelper.restartApp(this)
        }
    }

    private fun setupClickListeners() {
        // The selected state lets a marquee run if the layout sets marquee ellipsizing.
        binding.tvRestored.isSelected = true
        binding.imgMenuAlt.setOnClickListener(this)
        // Tiles map to type codes: photos 0, audios 2, videos 1, documents 3. Tile clicks do not
        // pass through onClick, so they are not debounced.
        binding.viewPhoto.root.setOnClickListener { v: View? ->
            AnalyticsTracker.trackEvent("home_photos_click")
            AnalyticsTracker.logHomeClickPhotos()
            startScanFlow(0)
        }

        binding.viewAudios.root.setOnClickListener { v: View? ->
            AnalyticsTracker.trackEvent("home_audios_click")
            AnalyticsTracker.logHomeClickAudio()
            startScanFlow(2)

        }

        binding.viewVideos.root.setOnClickListener { v: View? ->
            AnalyticsTracker.trackEvent("home_videos_click")
            AnalyticsTracker.logHomeClickVideos()
            startScanFlow(1)
        }
        binding.viewDocument.root.setOnClickListener { v: View? ->
            AnalyticsTracker.trackEvent("home_file_doc_click")
            AnalyticsTracker.logHomeClickFiles()
            startScanFlow(3)
        }
        binding.tvRestored.setOnClickListener(this)
        binding.rlCleanUp.setOnClickListener { v: View? ->
            AnalyticsTracker.trackEvent("home_btn_clean_files_click")
            openCleaner()
        }
        binding.llTitle.setOnClickListener { v: View? ->
            AnalyticsTracker.trackEvent("home_scr_protected_box_click")
            openProtectedFiles()
        }
        // Three labels get the same gradient, from #8260E0 to #5490F7.
        val clean = binding.tvCleanFileTitle
        applyGradientText(clean, "#8260E0", "#5490F7")

        val used = binding.txtInternalUsedSpace
        applyGradientText(used, "#8260E0", "#5490F7")

        val total = binding.txtInternalTotalSpace
        applyGradientText(total, "#8260E0", "#5490F7")
    }

    /**
     * The gradient runs from (0,0) to (text width, text size) and repeats beyond that. For 120 px
     * of text at 40 px size, it spans (0,0) to (120,40). Width is measured once at call time. In
     * initViews this runs before updateStorageStats sets the space labels, so their span comes
     * from the text they hold at that point.
     */
    private fun applyGradientText(textView: TextView, vararg colors: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val colorList =
            colors.map { Color.parseColor(it) }.toIntArray()
        val paint = textView.paint
        val width = paint.measureText(textView.text.toString())

        val shader =
            LinearGradient(
                0f,
                0f,
                width,
                textView.textSize,
                colorList,
                null,
                Shader.TileMode.REPEAT
            )

        paint.shader = shader
    }


    /**
     * Used space is total minus free plus cache, shown against a progressMax of 100. With 64 GB
     * total, 20 GB free and 2 GB cache, used is 46 GB and progress is 46/64*100 = 71.875.
     */
    private fun updateStorageStats() {
        val total: Long = FileFormatUtils.getTotalSpace()
        val used: Long = (total - FileFormatUtils.getFreeSpace() + FileFormatUtils.getCacheSpace())
        binding.txtInternalTotalSpace.text = FileFormatUtils.formatSize(total)
        binding.txtInternalUsedSpace.text = FileFormatUtils.formatSize(used)
        binding.circularProgress.progress = (used.toDouble() / total * 100).toFloat()
    }

    // The review flow is offered only to app versions listed in remote config.
    private fun shouldShowRateDialog(): Boolean {
        // Requires the app not to be rated yet. The remote value is split on commas, and trailing
        // empty pieces are dropped, so "12,13," gives ["12","13"]. The version code must match a
        // piece exactly, so " 13" with a space would not match 13.
        return !AppRateHelper.isRated(this) &&
                FirebaseRemoteConfig.getInstance().getString("rate_exit_app").split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toList()
                    .contains(
                        AppRateHelper.getVersionCode(
                            this
                        ).toString()
                    )
    }

    /**
     * Completed marks the app rated, shows thanks and exits. Skipped exits without marking. Failed
     * opens the fallback rate dialog, whose callback marks the app rated and exits.
     */
    private fun showRateFlow() {
        ReviewFlow.start(
            this,
            object : ReviewCallback {
                override fun onReviewCompleted(review: String) {
                    AppRateHelper.markRated(this@MainActivity)
                    Toast.makeText(
                        this@MainActivity,
                        getString(R.string.thanks),
                        Toast.LENGTH_SHORT
                    ).show()
                    restartAfterReview()
                }

                override fun onReviewSkipped() {
                    restartAfterReview()
                }

                override fun onReviewFailed() {
                    InAppRateFlow.getInstance().showRateDialog(this@MainActivity) {
                        AppRateHelper.markRated(this@MainActivity)
                        restartAfterReview()
                    }
                }
            })
    }

    /**
     * Follows the same permission and session-parity pattern as startScanFlow. On a permission
     * failure it always calls requestAllFilesAccess, which returns at once on Q and below, so only
     * the toast appears there.
     */
    private fun openCleaner() {
        if (!hasStoragePermission()) {
            Toast.makeText(
                this,
                R.string.error_permission_denided,
                Toast.LENGTH_LONG
            ).show()
            requestAllFilesAccess()
            return
        }

        val ads = AdsProvider
        if (!ads.isSessionParityMatch()) {
            startActivity(Intent(this, CleanerActivity::class.java))
            ads.incrementSession()
            return
        }
        if (ads.interHomeSelect.isLoaded) {
            ads.showAppOpen()
        } else {
            ads.interHomeSelect.loadAds(App.getAppContext())
        }
        // Only the interstitial path calls nativeCleanScan.show; the direct path skips it.
        ads.nativeCleanScan.show(this)

        ads.interHomeSelect.showAds(
            activity = this,
            onAdClosed = {
                ads.showResumeAd()
                ads.incrementSession()
            },
            onNextAction = {
                startActivity(Intent(this, CleanerActivity::class.java))
            },
            onImpression = { id, name ->
                ads.adLogger.trackAdEvent(
                    "inter_home_select",
                    AdType.INTERSTITIAL
                )
            }
        )
    }

    /**
     * Same flow as openCleaner, minus the nativeCleanScan call, ending in ProtectFileActivity.
     */
    private fun openProtectedFiles() {
        if (!hasStoragePermission()) {
            Toast.makeText(
                this,
                R.string.error_permission_denided,
                Toast.LENGTH_LONG
            ).show()
            requestAllFilesAccess()
            return
        }

        val ads = AdsProvider
        if (!ads.isSessionParityMatch()) {
            startActivity(Intent(this, ProtectFileActivity::class.java))
            ads.incrementSession()
            return
        }
        if (ads.interHomeSelect.isLoaded) {
            ads.showAppOpen()
        } else {
            ads.interHomeSelect.loadAds(App.getAppContext())
        }

        ads.interHomeSelect.showAds(
            activity = this,
            onAdClosed = {
                ads.showResumeAd()
                ads.incrementSession()
            },
            onNextAction = {
                startActivity(Intent(this, ProtectFileActivity::class.java))
            },
            onImpression = { id, name ->
                ads.adLogger.trackAdEvent(
                    "inter_home_select",
                    AdType.INTERSTITIAL
                )
            }
        )
    }

    /**
     * Above Q only all-files manager access counts. Otherwise every entry of permissions must be
     * granted, and the first missing one returns false.
     */
    private fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Environment.isExternalStorageManager()
        }
        for (perm in permissions) {
            if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Listeners are attached before the permission chain starts. Storage stats are filled after
     * the gradient labels are measured.
     */
    override fun initViews() {
        FileFormatUtils.setStatusBarColor(this, R.color.color_F6F6F7)
        AnalyticsTracker.trackEvent("home_src")

        binding.viewVideos.imgOption.setImageResource(R.drawable.ic_video_recovery)
        binding.viewAudios.imgOption.setImageResource(R.drawable.ic_audio_recovery)
        binding.viewDocument.imgOption.setImageResource(R.drawable.ic_files_recovery)
        binding.txtClearCache.setSelected(true)
        binding.viewVideos.txtOption.text = getText(R.string.videos)
        binding.viewAudios.txtOption.text = getText(R.string.audios)
        binding.viewDocument.txtOption.text = getText(R.string.home_files_docs)
        binding.circularProgress.progressMax = 100f
        FileFormatUtils.setupWindowInsets(this)

        if (AdConfigManager.getInstance().isPremium(this)) {
            binding.imgSub.visibility = View.GONE
        }
        // enabled is set false before checkUpdateApp runs, and the callback passed in calls
        // Analytics showAd.
        UpdateController.getInstance(this).enabled = false
        UpdateController.getInstance(this).checkUpdateApp(this, {
            Analytics.getInstance().showAd()
        })
        binding.imgSub.setOnClickListener { v ->
            AnalyticsTracker.trackEvent("home_sub_click")
            startActivity(Intent(this, InappActivity::class.java))
        }

        setupClickListeners()
        requestNotificationPermission()
        loadNativeAd()
        updateStorageStats()
        // A running scanTask blocks leaving. Otherwise shouldShowRateDialog picks the review flow
        // or the exit dialog.
        addBackPressCallback(this) {
            if (scanTask != null && scanTask!!.status == AsyncTask.Status.RUNNING) {
                Toast.makeText(this, getString(R.string.scan_wait), Toast.LENGTH_LONG).show()
            } else {
                if (shouldShowRateDialog()) {
                    showRateFlow()
                } else {
                    showExitDialog()
                }
            }
        }

        binding.bannerCompose.setContent {
        }

    }

    /**
     * Only request code 1000 is handled. RESULT_OK leads to showAd. Otherwise force_update mode
     * leads to showAd and any other mode to showRating. The result is then forwarded to
     * UpdateController.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                Analytics.getInstance().showAd()
            } else {
                if (UpdateController.getInstance(this).updateMode == "force_update") {
                    Analytics.getInstance().showAd()
                } else {
                    Analytics.getInstance().showRating()
                }
            }
            UpdateController.getInstance(this)
                .onActivityResult(requestCode, resultCode, {
                    Analytics.getInstance().showAd()
                })
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Clicks within 1000 ms of the last accepted one are dropped. If a click is accepted at
        // 5000 ms, a tap at 5600 ms is ignored, and a tap at 6100 ms is accepted and becomes the
        // new stamp.
        if (SystemClock.elapsedRealtime() - _lastClickTime < 1000) {
            return
        }
        _lastClickTime = SystemClock.elapsedRealtime()
        when (v.id) {
            R.id.imgMenuAlt -> {
                AnalyticsTracker.trackEvent("home_setting_click")
                openSettings()
            }

            R.id.tvRestored -> {
                AnalyticsTracker.trackEvent("home_restored_file_click")
                openRestoredFiles()
            }
            else -> {

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        // The lvAds item is consumed without any action.
        if (id == R.id.lvAds) {
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * ActivityTracker.track runs before super.onResume. Each resume also refreshes storage stats,
     * resets adState, and shows collapHome when adsType is "collap".
     */
    override fun onResume() {
        ActivityTracker.track(this)
        super.onResume()
        UpdateController.getInstance(this).trackUpdate(this)
        FileFormatUtils.setupWindowInsets(this)

        if (needsRefresh) {
            Analytics.getInstance().showRating()
            needsRefresh = false
        }

        // Checked on every resume, so the subscription button is hidden whenever premium is active
        // at that moment.
        if (AdConfigManager.getInstance().isPremiumActive) {
            binding.imgSub.visibility = View.GONE
        }

        updateStorageStats()
        this.adState.value = false

        val ads = AdsProvider
        if (ads.config.adsType == "collap") {
            ads.collapHome.show(this)
        }
    }


    override fun onPause() {
        super.onPause()
        Log.d(logTag, "onPause: ")
        // Dismissing here keeps the exit dialog from staying open while the activity is paused.
        dialog?.dismiss()
    }

    override fun onStop() {
        super.onStop()
        // Read by the delayed native ad check in loadNativeAd.
        isStopped = true
        Log.d(logTag, "onStop: ")
    }


    companion object {
        const val LIMIT: Int = 8
    }
}
