/*
 * Shows a Compose onboarding screen that asks for storage access and then moves on to
 * MainActivity. "Allow" first checks whether access is already held. On Android 11 and above it
 * opens the system all-files-access settings page; on older versions it requests the read and
 * write runtime permissions. Both launcher callbacks lead to navigateToMain, except a denial
 * returned from the settings page, which keeps the user here. "Later" skips the request. The
 * screen raises one settings flag when it is shown and another when it hands off, and it starts
 * the remote-config load and a fullscreen ad in onCreate.
 */
package com.welrozo.melbenex.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import app.ads4.AnalyticsTracker
import app.ads4.MiscUtils
import app.ads4.RecoveryHelper
import app.ads4.FileFormatUtils
import app.utils.addBackPressCallback
import app.utils.hideSystemBars
import app.config2.SettingsRepository
import ads3.AdsProvider
import analytics.Analytics
import com.trustedapp.photo.video.recovery.R
import ui.theme.ComposeThemeColors
import javax.inject.Inject
import ui.theme.MelbeNexTheme

class OnBoardingActivity : Hilt_OnBoardingActivity() {
    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, which registerForActivityResult requires. Its result goes to
     * onMultiplePermissionsResult.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onMultiplePermissionsResult(permissions)
        }

    /**
     * Launches the all-files-access settings page. The ActivityResult it returns is not used to
     * decide anything, because handlePermissionResult reads the grant state again.
     */
    private val manageStorageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handlePermissionResult(result)
        }

    /**
     * Only read by hasStoragePermissions on API 29 and below; requestLegacyPermissions names the
     * same two permissions directly.
     */
    private val storagePermissions =
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

    private fun onAllowClick() {
        checkAndRequestPermissions()
    }

    private fun onLaterClick() {
        navigateToMain()
    }

    /**
     * Cases are tested in order, so a held grant skips every prompt. For example, API 30 without
     * all-files access opens settings, while API 29 falls through to the runtime request.
     */
    private fun checkAndRequestPermissions() {
        when {
            // If we already have permissions, navigate directly
            hasStoragePermissions() -> navigateToMain()

            // Android 11+: Manage All Files permission
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !Environment.isExternalStorageManager() -> {
                // onIntentLaunched is reported only if launch did not throw; on an exception the
                // user stays on this screen with no feedback.
                try {
                    val intent = Intent()
                    intent.action = android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                    intent.data = Uri.fromParts("package", packageName, null)
                    manageStorageLauncher.launch(intent)
                    Analytics.getInstance().onIntentLaunched()
                } catch (e: Exception) {
                    // Handle exception silently
                }
            }

            // Android 10 and below: Read/Write permissions
            else -> requestLegacyPermissions()
        }
    }

    /**
     * Builds a request containing only the missing permissions. For example, if write is granted
     * but read is not, a one-element array is launched.
     */
    private fun requestLegacyPermissions() {
        val permissionsToRequest = mutableListOf<String>()

        // Check write permission
        if (!FileFormatUtils.isPermissionGranted(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        ) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Check read permission
        if (!FileFormatUtils.isPermissionGranted(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        ) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Request missing permissions
        if (permissionsToRequest.isNotEmpty()) {
            storagePermissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    /**
     * API 30 and above count only all-files access; older versions need both entries of
     * storagePermissions to be granted.
     */
    private fun hasStoragePermissions(): Boolean {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Environment.isExternalStorageManager()
        } else {
            storagePermissions.all { permission ->
                checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * The second flag is raised before MainActivity starts. finish() removes onboarding from the
     * back stack so Back from main does not return here.
     */
    private fun navigateToMain() {
        settingsRepository.enableSecondFlag()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun closeOnboarding() {
        finish()
    }

    private fun showOnboardFullscreenAd() {
        AdsProvider.getInstance().nativeOnboardFullscr.show(this)
    }

    /**
     * Grant state is recomputed rather than taken from result. Below API 30 it counts as granted
     * without asking Environment.
     */
    private fun handlePermissionResult(result: ActivityResult) {
        // Check if MANAGE_EXTERNAL_STORAGE permission was granted
        val hasPermission =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

        if (hasPermission) {
            // Permission granted - show success message and navigate to main
            Toast.makeText(
                this,
                R.string.granted_permission,
                Toast.LENGTH_LONG,
            ).show()
            AnalyticsTracker.trackEvent("permession_success")
            RecoveryHelper.createRestoreFolders(this)
            navigateToMain()
        } else {
            // Permission denied - show warning
            Toast.makeText(
                this,
                R.string.denied_permission,
                Toast.LENGTH_LONG,
            ).show()
            // On denial the user stays on this screen; the restore folders are created on either
            // outcome.
            RecoveryHelper.createRestoreFolders(this)
        }
        // Runs after either branch, so the resume ad is requested whether or not access was
        // granted.
        AdsProvider.getInstance().showResumeAd()
    }

    /**
     * The grant map is ignored; denial and grant both continue to MainActivity.
     */
    private fun onMultiplePermissionsResult(permissions: Map<String, Boolean>) {
        // Regardless of user action, navigate to main app
        navigateToMain()
    }

    /**
     * Turning off decor fitting lets content draw behind the system bars. A light-status-bar
     * appearance asks for dark status icons.
     */
    private fun configureWindow() {
        hideSystemBars(this)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // This local shadows the Activity's window property; from here on, window means the insets
        // controller.
        val window = WindowCompat.getInsetsController(window, window.decorView)
        window.isAppearanceLightStatusBars = true
    }

    /**
     * Bars are hidden again on every focus change, since hiding them once in configureWindow does
     * not keep them hidden.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hideSystemBars(this)
    }

    /**
     * Remote config loading and window setup come before the ad and content. The ad call is
     * wrapped in runSafely so it sits apart from the rest of setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsProvider.getInstance().loadRemoteConfig()
        configureWindow()
        MiscUtils.runSafely {
            showOnboardFullscreenAd()
        }

        setContent {
            MelbeNexTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = ComposeThemeColors.Companion.defaultColor(),
                ) {
                    // shownOnboard marks the first flag; Allow and Later each log their event
                    // before acting.
                    showOnboardContentScreen(
                        shownOnboard = {
                            AnalyticsTracker.trackEvent("permession_view")
                            settingsRepository.enableFirstFlag()
                        },
                        onAllowClick = {
                            AnalyticsTracker.trackEvent("permession_allow_click")
                            onAllowClick()
                        },
                        onLaterClick = {
                            AnalyticsTracker.trackEvent("permession_later_click")
                            onLaterClick()
                        },
                    )
                }
            }
        }
        // Back only finishes the activity, so neither the second flag is set nor MainActivity
        // started.
        addBackPressCallback(this) {
            closeOnboarding()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("OnboardContentScreen", "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        FileFormatUtils.onActivityResumed(this)
    }

    override fun onStop() {
        super.onStop()
        Log.d("OnboardContentScreen", "onStop: ")
    }
}
