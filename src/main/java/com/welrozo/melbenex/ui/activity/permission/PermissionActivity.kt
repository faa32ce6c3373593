/*
 * Shows a storage-access prompt and sends the user either to the system settings screen that fits
 * the Android version or straight to MainActivity. The allow button calls openPermissionSettings,
 * which opens settings through permissionLauncher. When the user comes back,
 * handlePermissionResult checks access again with hasStoragePermissions instead of reading the
 * result code. Both the "later" button and a successful grant end in navigateToMain, which calls
 * enableSecondFlag on the injected settingsRepository, starts MainActivity and finishes this
 * activity.
 */
package com.welrozo.melbenex.ui.activity.permission

import ads3.AdsProvider
import analytics.Analytics
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import com.welrozo.melbenex.ui.activity.MainActivity
import com.trustedapp.photo.video.recovery.R
import app.ui2.baseScreen
import dagger.hilt.android.AndroidEntryPoint
import app.config2.SettingsRepository
import javax.inject.Inject
import app.permission.PermissionContent as PermissionButtons
import ui.theme.MelbeNexTheme
import app.ads4.AnalyticsTracker
import utils.FeatureFlags
import app.ads4.RecoveryHelper
import utils.hideSystemBars

@AndroidEntryPoint
class PermissionActivity : Hilt_PermissionActivity() {

    @Inject
    lateinit var settingsRepository: SettingsRepository


    /**
     * Registered in a field initializer because the activity result API requires registration
     * before the activity is started. The callback ignores the returned ActivityResult's code, so
     * a user who backs out of settings is handled the same as one who pressed a button.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlePermissionResult(result)
    }

    /**
     * Checked only on API 29 and below. Both entries must be granted for hasStoragePermissions to
     * return true.
     */
    private val permissions =
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (FeatureFlags.isEdgeToEdgeEnabled()) {
            enableEdgeToEdge()
        }

        // The event names are sent exactly as written, so changing their spelling would split the
        // analytics data.
        AnalyticsTracker.trackEvent("permession_view")

        setupSystemBars()
        setContent {
            MelbeNexTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.White
                ) {
                    baseScreen(contentAlignment = Alignment.Center) {
                        PermissionButtons(

                            onAllow = {
                                AnalyticsTracker.trackEvent("permession_allow_click")
                                openPermissionSettings()
                            },
                            onLater = {
                                AnalyticsTracker.trackEvent("permession_later_click")
                                navigateToMain()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * There are three outcomes. If access is already present, the user goes straight on. On API 30
     * and above, the all-files-access screen for this package is opened. Otherwise, the app
     * details screen is opened. In both launching branches a failure is swallowed, and
     * markLeavingApp runs only if launch did not throw.
     */
    private fun openPermissionSettings() {
        if (hasStoragePermissions()) {
            navigateToMain()
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !Environment.isExternalStorageManager()) {
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                // The "package" scheme with packageName points the settings screen at this app
                // rather than at a general list.
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                permissionLauncher.launch(intent)
                Analytics.getInstance().markLeavingApp()
            } catch (e: Exception) {
                Log.e("PermissionActivity", "exception when try go to setting: ${e.message}")
            }
        } else {
            runCatching {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                permissionLauncher.launch(intent)
                Analytics.getInstance().markLeavingApp()
            }
        }
    }

    private fun handlePermissionResult(result: ActivityResult) {
        // Below Android 11 the runtime storage permissions are re-checked, so a return from the app
        // details screen counts as success only when they are granted.
        if (hasStoragePermissions()) {
            Toast.makeText(this, R.string.granted_permission, Toast.LENGTH_LONG).show()
            // Analytics
            AnalyticsTracker.trackEvent("permession_success")
            RecoveryHelper.createRestoreFolders(this)
            navigateToMain()
        } else {
            Toast.makeText(this, R.string.denied_permission, Toast.LENGTH_LONG).show()
            // On denial the user stays here and can tap allow again; restore folders are created
            // on either outcome.
            RecoveryHelper.createRestoreFolders(this)
        }
        // This runs after every return from settings, whether access was granted or denied.
        AdsProvider.showResumeAd()
    }

    private fun hasStoragePermissions(): Boolean {
        // On API 30 and above (SDK_INT > Q), only all-files access counts. Granted READ/WRITE
        // runtime permissions alone return false there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Environment.isExternalStorageManager()
        }
        // all on a non-empty array needs every element to pass. For example, if READ is granted
        // and WRITE is denied, the result is false.
        return permissions.all {
            checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun navigateToMain() {
        settingsRepository.enableSecondFlag()
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes this screen from the back stack, so pressing back in MainActivity does
        // not return to the prompt.
        finish()
    }

    private fun setupSystemBars() {
        hideSystemBars(this)
        // Passing false lets content draw behind the system bars. Setting light status bars to
        // true gives dark icons that stay visible on the white Surface.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

}
