/*
 * Scans external storage for junk, shows the progress as a percentage and then offers to start
 * cleaning. initViews sets up the view and checks storage access. On Q and below it asks for the
 * read and write runtime permissions; on R and above it needs all-files access granted in system
 * settings, and each grant path leads to startScan. The scan runs on an IO coroutine and posts its
 * progress and final byte count to the UI thread. The result is saved in PreferenceStore with a
 * timestamp, and a one-hour reminder with id 1111 is scheduled. Only after the scan ends does
 * tapping the cleaning area clear the saved size, cancel that reminder and open CleaningActivity.
 */
package com.welrozo.melbenex.ui.fragment.clearcache

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import cleaner.OnboardingSingleViewModel
import com.welrozo.melbenex.ui.activity.MainActivity
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.JunkScanBinding
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.reminder.Reminder
import app.cleanup.CleanupJobScheduler
import app.ads4.AnalyticsTracker
import app.ads4.PreferenceStore
import utils.hasPermission
import utils.refreshWindow
import utils.setStatusBarColor
import utils.setupWindowInsets
import utils.styleDialogWindow

@AndroidEntryPoint
class CleanUpActivity : Hilt_CleanUpActivity<JunkScanBinding>(R.layout.activity_clean_cache) {
    /**
     * Created fresh in startScan and released in onDestroy; it stays null until a scan has
     * started.
     */
    private var scanTask: OnboardingSingleViewModel? = null
    /**
     * The coroutine running the scan, cancelled in onDestroy so that a scan in progress stops with
     * the screen.
     */
    private var cleanupJob: Job? = null
    private var scanDone = false

    // Dùng launcher mới để xử lý kết quả quyền
    private val manageStorageLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs when the user comes back from the all-files access settings page. Access is checked
        // again because the user may leave without granting it, and in that case only a toast is
        // shown and no scan starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(this, R.string.denied_permission, Toast.LENGTH_LONG).show()
            } else {
                startScan()
            }
        } else {
            startScan()
        }
        // Logged whatever the outcome.
        Analytics.getInstance().logPermissionResult()
    }

    override fun initViews() {
        setStatusBarColor(R.color.white)
        setupWindowInsets()
        setupPlaceholder()
        AnalyticsTracker.trackEvent("prepare_clean_up_view")
        setupScanView()
        requestLegacyPermissions()
    }

    override fun onBackPressed() {
        // The default is true, so MainActivity is opened before this screen finishes only when the
        // launch explicitly passed false.
        if (!intent.getBooleanExtra("REQUEST_SCAN_FROM_MAIN", true)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.onBackPressed()
    }

    private fun setupPlaceholder() {
    }

    private fun setupScanView() {
        binding.txtValue.startAnimation(
            android.view.animation.AnimationUtils.loadAnimation(
                this, R.anim.anim_fade_in_long
            )
        )
        binding.txtUnit.text = "%"
        binding.txtValue.text = "0"

        binding.header.imgBack.setOnClickListener {
            AnalyticsTracker.trackEvent("prepare_clean_up_back_click")
            onBackPressed()
        }
    }

    private fun requestLegacyPermissions() {
        val permissions = mutableListOf<String>()
        when {
            // Q and R are consecutive levels, so these two branches together cover every SDK
            // level.
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> {
                if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE))
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)

                if (permissions.isNotEmpty()) {
                    // Code 100 is the one onRequestPermissionsResult checks. If both permissions
                    // are already held, the scan starts at once.
                    requestPermissions(permissions.toTypedArray(), 100)
                } else {
                    startScan()
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                checkStoragePermission()
            }
        }
    }

    /**
     * The SDK check repeats the caller's, so on R and above this comes down to whether all-files
     * access is already granted.
     */
    private fun checkStoragePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!Environment.isExternalStorageManager()) {
                showPermissionDialog()
            } else {
                startScan()
            }
        } else {
            startScan()
        }
    }

    /**
     * OK opens this package's all-files access page through manageStorageLauncher, which then
     * decides whether to scan. Cancel only shows a toast and leaves the screen at 0 % with no
     * scan.
     */
    private fun showPermissionDialog() {
        var dialog:AlertDialog? = null
        dialog = AlertDialog.Builder(this).run {
            setTitle(R.string.permission_title)
            setMessage(R.string.request_permission_cause)
            setPositiveButton("OK") { _, _ ->
                val intent = Intent().apply {
                    action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                    data = Uri.fromParts("package", packageName, null)
                }
                manageStorageLauncher.launch(intent)
                Analytics.getInstance().logPermissionRequested()
            }
            setNegativeButton(R.string.cancel_dialog) { _, _ ->
                Toast.makeText(this@CleanUpActivity, R.string.denied_permission, Toast.LENGTH_LONG)
                    .show()
            }
            create()
        }
        // Keeps a tap outside the dialog from dismissing it without either button being chosen.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window.styleDialogWindow()
        dialog.show()
    }

    /**
     * Picks the largest unit the size strictly exceeds and shows up to two decimals, with trailing
     * zeros dropped. For example, 1536 gives 1.5 kb, while exactly 1024 is not over the kilo
     * threshold and shows as 1024 b.
     */
    private fun showSize(size: Long) {
        val fmt: NumberFormat = DecimalFormat("#.##")
        val KILO = 1024L
        when {
            size > KILO * KILO * KILO -> {
                binding.txtValue.text = fmt.format(size.toDouble() / (KILO * KILO * KILO))
                binding.txtUnit.text = "gb"
            }
            size > KILO * KILO -> {
                binding.txtValue.text = fmt.format(size.toDouble() / (KILO * KILO))
                binding.txtUnit.text = "mb"
            }
            size > KILO -> {
                binding.txtValue.text = fmt.format(size.toDouble() / KILO)
                binding.txtUnit.text = "kb"
            }
            else -> {
                binding.txtValue.text = size.toString()
                binding.txtUnit.text = "b"
            }
        }
    }

    /**
     * The fixed flags set which junk categories CleanCacheConfig covers, with the scan rooted at
     * the external storage directory.
     */
    private fun startScan() {
        val builder = CleanCacheConfig.Builder(Environment.getExternalStorageDirectory())
            .setAggressive(false)
            .setApk(true)
            .setArchive(true)
            .setAutoWhite(true)
            .setCorpse(true)
            .setDoubleChecker(true)
            .setEmptyDir(true)
            .setGeneric(true)
            .setInvalidMedia(false)
        val config = builder.build()
        scanTask = OnboardingSingleViewModel(this, config)
        // The scan call blocks, so it runs on Dispatchers.IO, and every view update goes back
        // through runOnUiThread.
        cleanupJob = lifecycleScope.launch(Dispatchers.IO) {
            val result = scanTask?.scan(false, {
            }, { percent, description ->
                runOnUiThread {
                    // The percent is rounded to a whole number in the US locale, so 42.7 shows as
                    // 43.
                    binding.txtValue.text = String.format(Locale.US, "%.0f", percent.toDouble())
                    binding.txtScanStatus.text = description
                }
            })
            // result is null if scanTask was null, and onScanFinished then skips the size display.
            runOnUiThread { onScanFinished(result) }
        }
    }

    private fun onScanFinished(size: Long?) {
        size?.let { showSize(it) }
        scanDone = true
        binding.txtJunkFile.visibility = View.VISIBLE
        binding.txtScanStatus.text = getString(R.string.tap_to_start_cleaning)
        persistScanResult(size)
        // The listener is set only here, so tapping the cleaning area before the scan finishes
        // does nothing from this code.
        binding.ctlCleaning.setOnClickListener {
            AnalyticsTracker.trackEvent("prepare_clean_up_btn_clean")
            prepareCleaning()
            startActivity(Intent(this@CleanUpActivity, CleaningActivity::class.java))
        }
    }

    private fun prepareCleaning() {
        // Clears the stored size before cleaning and cancels reminder 1111, the same id that
        // scheduleCleanupJob uses.
        PreferenceStore.getInstance().putLong("SIZE_SCANNED_CLEAN_CACHE", 0L)
        val backgroundManager = CleanupJobScheduler.getScheduler()
        backgroundManager.cancel(this@CleanUpActivity, 1111)
    }

    private fun persistScanResult(size: Long?) {
        scheduleCleanupJob()
        // A null result is stored as 0, and the date is stored as epoch milliseconds.
        PreferenceStore.getInstance().putLong("SIZE_SCANNED_CLEAN_CACHE", size ?: 0)
        PreferenceStore.getInstance().putLong("DATE_SCANNED_CLEAN_CACHE", Calendar.getInstance().timeInMillis)
    }

    private fun scheduleCleanupJob() {
        // Schedules the one-time reminder with id 1111 to fire 3600000 ms, one hour, after the
        // scan; prepareCleaning cancels it by that id.
        CleanupJobScheduler.getScheduler().schedule(this, null, Reminder.OneTimeReminder(1111, 3600000L, TimeUnit.MILLISECONDS))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an unfinished scan coroutine before releasing the scanner it uses.
        cleanupJob?.cancel()
        scanTask?.release()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored. If grantResults is empty, as when the request is
        // interrupted, the loop runs zero times, so neither a scan nor a toast follows.
        if (requestCode == 100) {
            for (i in grantResults.indices) {
                // startScan is called once, for the first granted entry, and a toast is shown for
                // each denied one.
                if (grantResults.isNotEmpty() && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (i == grantResults.indexOfFirst { it == PackageManager.PERMISSION_GRANTED }) startScan()
                } else {
                    // A denied entry shows a toast but does not stop a scan already started for a
                    // granted one.
                    Toast.makeText(
                        this, getString(R.string.this_permission), Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshWindow()
    }

    companion object
}
