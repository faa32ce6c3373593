/*
 * Shows the outcome of a recovery run: the total recovered size and a list of recovered paths
 * taken from the launching intent. The activity logs analytics per media type, and the user can
 * open one file or share the selection. The adapter reports selection changes through
 * onSelectionChanged. That method enables or disables the open and share buttons and rewrites
 * selectedPaths, which openFile and sendFiles read. A native ad is loaded into the page. It is
 * shown again after the activity returns from being stopped, coordinated by resumedFromBackground
 * and adLoading. Back and the home button end the screen in different ways: the caller gets result
 * 1001, or the task is restarted at MainActivity.
 */
package com.welrozo.melbenex.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ResultRecoveryBaseBinding
import app.ads4.AnalyticsTracker
import app.utils.ActivityTracker
import app.ads4.LifecycleExt
import app.ads4.MediaScanner
import app.ads4.MiscUtils
import app.ads4.PreferenceStore
import app.ads4.FileFormatUtils
import utils.loadNativeAd
import ads3.AdsProvider
import fileutil.FileExtensions
import com.trustedapp.photo.video.recovery.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import adapter.DocumentFolderAdapter
import analytics.Analytics
import java.io.File

class RestoreResultActivity :
    Hilt_RestoreResultActivity<ResultRecoveryBaseBinding>(R.layout.activity_restore_result) {
    companion object

    private var adShown = false

    private var pathList: List<String> = ArrayList()
    private val selectedPaths = java.util.ArrayList<String>()
    /**
     * Stays -1 until readIntentExtras runs. Values 0 to 3 select photo, video, audio and generic
     * file; any other value tracks no events, and openFile treats it as a generic file.
     */
    private var fileType: Int = -1
    /**
     * Set in onStop and consumed by the delayed block in initViews, which clears it after showing
     * the ad.
     */
    private var resumedFromBackground = false
    /**
     * Passed to loadNativeAd as its load state; the delayed block in initViews resets it to false
     * after showing the ad.
     */
    private val adLoading = MutableStateFlow(false)

    /**
     * Lazy, so it is created on first use in readIntentExtras, once the activity context is
     * usable.
     */
    private val adapter by lazy {
        DocumentFolderAdapter(this) { selectedFiles ->
            onSelectionChanged(selectedFiles)
        }
    }

    /**
     * Open needs exactly one file, while share accepts any non-empty selection. For example, size
     * 0 disables both buttons, 1 enables both, and 3 enables only share.
     */
    private fun onSelectionChanged(selectedUris: java.util.ArrayList<String>) {
        when (selectedUris.size) {
            0 -> {
                disableRecoverButton()
                disableShareButton()
            }

            1 -> {
                enableRecoverButton()
                enableShareButton()
            }

            else -> {
                enableShareButton()
                disableRecoverButton()
            }
        }

        // Store selected paths
        selectedPaths.clear()
        selectedPaths.addAll((selectedUris))
    }

    /**
     * CLEAR_TASK together with NEW_TASK discards every activity in the task, so MainActivity
     * becomes the new root. The attach here pairs with the detach in onDestroy.
     */
    private fun goHome() {
        ActivityTracker.attach(this)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("request_show_introduce", true)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun disableRecoverButton() {
        binding.openLayout.isEnabled = false
        binding.openLayout.alpha = 0.7f
    }

    private fun disableShareButton() {
        binding.shareLayout.isEnabled = false
        binding.shareLayout.alpha = 0.7f
    }

    private fun enableRecoverButton() {
        binding.openLayout.isEnabled = true
        binding.openLayout.alpha = 1.0f
    }

    private fun enableShareButton() {
        binding.shareLayout.isEnabled = true
        binding.shareLayout.alpha = 1.0f
    }

    /**
     * Read-modify-write of one counter: a stored 2 becomes 3, and a missing key starts from 0 and
     * becomes 1.
     */
    private fun incrementIntroducePopupCount() {
        val currentCount =
            PreferenceStore.getInstance().getInt("TIMES_SHOW_INTRODUCE_POPUP", 0)
        PreferenceStore.getInstance().putInt("TIMES_SHOW_INTRODUCE_POPUP", currentCount + 1)
    }

    /**
     * A missing "type" extra defaults to 0, so such a launch is treated as photo recovery.
     */
    private fun readIntentExtras() {
        // Read file type
        fileType = intent.getIntExtra("type", 0)
        when (fileType) {
            0 -> {
                AnalyticsTracker.trackEvent("result_photo_recovery_view")
            }

            1 -> {
                AnalyticsTracker.trackEvent("result_video_recovery_view")
            }

            2 -> {
                AnalyticsTracker.trackEvent("result_audio_recovery_view")
            }

            3 -> {
                AnalyticsTracker.trackEvent("result_file_recovery_view")
            }
        }

        // Read recovered file paths
        intent.getStringArrayListExtra("listPath")?.also {
            pathList = it
            selectedPaths.addAll(it)
        }
        adapter.setPaths(selectedPaths)

        // Read and display total size
        val totalSize = intent.getLongExtra("value", 0)
        binding.totalSizeText.text = Formatter.formatFileSize(this, totalSize)
    }

    private fun setupClickListeners() {
        binding.imgBack.setOnClickListener { onBackClick(it) }
        binding.openLayout.setOnClickListener { onOpenClick(it) }
        binding.shareLayout.setOnClickListener { onShareClick(it) }
        binding.imgHome.setOnClickListener { onHomeClick(it) }
    }

    /**
     * Goes through onBackPressed, so the toolbar back arrow and system back both return result
     * 1001.
     */
    private fun onBackClick(view: View) {
        when (fileType) {
            0 -> {
                AnalyticsTracker.trackEvent("result_photo_recovery_back_click")
            }

            1 -> {
                AnalyticsTracker.trackEvent("result_video_recovery_back_click")
            }

            2 -> {
                AnalyticsTracker.trackEvent("result_audio_recovery_back_click")
            }

            3 -> {
                AnalyticsTracker.trackEvent("result_file_recovery_back_click")
            }
        }
        onBackPressed()
    }

    private fun onOpenClick(view: View) {
        when (fileType) {
            0 -> {
                AnalyticsTracker.trackEvent("result_photo_open_file_click")
            }

            1 -> {
                AnalyticsTracker.trackEvent("result_video_open_file_click")
            }

            2 -> {
                AnalyticsTracker.trackEvent("result_audio_open_file_click")
            }

            3 -> {
                AnalyticsTracker.trackEvent("result_file_open_file_click")
            }
        }
        openFile()
    }

    private fun onShareClick(view: View) {
        when (fileType) {
            0 -> {
                AnalyticsTracker.trackEvent("result_photo_share_click")
            }

            1 -> {
                AnalyticsTracker.trackEvent("result_video_share_click")
            }

            2 -> {
                AnalyticsTracker.trackEvent("result_audio_share_click")
            }

            3 -> {
                AnalyticsTracker.trackEvent("result_file_share_click")
            }
        }
        shareFiles()
    }

    /**
     * The introduce-popup counter is bumped before leaving, and MainActivity is asked to show the
     * introduction through its extra.
     */
    private fun onHomeClick(view: View) {
        when (fileType) {
            0 -> {
                AnalyticsTracker.trackEvent("result_photo_recovery_home_click")
            }

            1 -> {
                AnalyticsTracker.trackEvent("result_video_recovery_home_click")
            }

            2 -> {
                AnalyticsTracker.trackEvent("result_audio_recovery_home_click")
            }

            3 -> {
                AnalyticsTracker.trackEvent("result_file_recovery_home_click")
            }
        }
        incrementIntroducePopupCount()
        goHome()
    }

    /**
     * The file type is handed to the adapter before the adapter is attached to the list.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.listItems.layoutManager = layoutManager
        binding.listItems.setHasFixedSize(true)
        adapter.setFileType(fileType)
        binding.listItems.adapter = adapter
    }

    /**
     * Acts only on selectedPaths[0] and expects at least one entry. The open button is enabled by
     * onSelectionChanged only when exactly one path is selected.
     */
    private fun openFile() {
        when (fileType) {
            0 -> {
                // Image

                val intent = Intent(this, ImageViewerActivity::class.java)
                intent.putExtra("data", "file://${selectedPaths[0]}")
                startActivity(intent)
            }

            1 -> {
                // Video
                MediaScanner.openVideo(selectedPaths[0], this)
            }

            2 -> {
                // Audio
                try {
                    MediaScanner.openAudio(File(selectedPaths[0]), this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // File
                val file = File(selectedPaths[0])
                val extension = FileExtensions.getExtension(file.name)
                if (extension == "apk") {
                    openApk(file.path)
                } else {
                    viewFile(file.path)
                }
            }
        }
    }

    /**
     * The authority "$packageName.provider" must match a FileProvider declared for this package,
     * or getUriForFile throws.
     */
    private fun openApk(filePath: String) {
        val apkFile = File(filePath)
        val apkUri =
            FileProvider.getUriForFile(this, "$packageName.provider", apkFile)

        val installIntent = Intent(Intent.ACTION_VIEW, apkUri)
        installIntent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true)
        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        // flags is assigned before addFlags; swapping the two lines would wipe the read grant the
        // installer needs for the content URI.
        installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(installIntent)

        // Checked after the installer is started, and only reported to analytics, so the install
        // attempt happens either way.
        if (!packageManager.canRequestPackageInstalls()) {
            Analytics.getInstance().onInstallPermissionMissing()
        }
    }

    private fun shareFiles() {
        MiscUtils.runSafely {
            sendFiles()
        }
    }

    private fun sendFiles() {
        Analytics.getInstance().onIntentLaunched()
        val intent = Intent()
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
        intent.type = "*/*"

        val filesToSend = ArrayList<Uri>()
        for (path in selectedPaths) {
            val fileToShare = File(path)
            val fileUri = FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                fileToShare
            )
            filesToSend.add(fileUri)
        }

        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filesToSend)
        startActivity(intent)
    }

    private fun viewFile(filePath: String) {
        MiscUtils.runSafely {
            launchViewIntent(filePath)
        }
    }

    /**
     * A file that does not exist opens nothing. The MIME type comes from the extension, and
     * MimeTypeMap returns null for an unknown extension, leaving the intent untyped.
     */
    private fun launchViewIntent(filePath: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW)
        val fileToOpen = File(filePath)
        if (fileToOpen.exists()) {
            val fileUri = FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                fileToOpen
            )
            grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            viewIntent.setDataAndType(
                fileUri,
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(FileExtensions.getExtension(filePath))
            )
            // Assigning flags replaces any earlier flags on viewIntent with just the read grant
            // for the chooser's target.
            viewIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(Intent.createChooser(viewIntent, "Complete action using"))
        }
    }

    /**
     * readIntentExtras must run before setupRecyclerView so fileType is set when passed to the
     * adapter. Both buttons start disabled and are enabled only by a later onSelectionChanged
     * call.
     */
    override fun initViews() {
        readIntentExtras()

        setupRecyclerView()
        setupClickListeners()

        disableRecoverButton()
        disableShareButton()

        // Resets selectedPaths to exactly pathList, dropping any entries added during
        // readIntentExtras.
        selectedPaths.clear()
        selectedPaths.addAll(pathList)

        // After returning from the background, show the result native ad once
        LifecycleExt.launchOnLifecycle(this) {
            delay(130)
            if (resumedFromBackground) {
                resumedFromBackground = false
                adShown = true
                AdsProvider.getInstance().nativeRecoverResult.show(this@RestoreResultActivity)
                adLoading.value = false
            }
        }
        loadNativeAd(
            this,
            AdsProvider.getInstance().nativeRecoverResult,
            binding.frameContainer,
            R.layout.layout_native_result_recovery,
            R.layout.native_ads_with_media_facebook,
            loadState = adLoading
        )
    }

    /**
     * Request 101 returning 102 passes 102 on to this activity's caller and closes; every other
     * combination is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == 102) {
                setResult(102)
                finish()
            }
        }
    }

    /**
     * Always reports 1001 to the caller instead of the default back handling.
     */
    override fun onBackPressed() {
        setResult(1001)
        finish()
    }

    /**
     * Edge-to-edge mode and window flags are applied before super.onCreate, so the window is
     * configured before the base class's setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FileFormatUtils.enableEdgeToEdge(this)
        FileFormatUtils.applyWindowFlags(this.window)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityTracker.detach(this)
    }

    override fun onResume() {
        super.onResume()
        FileFormatUtils.onActivityResumed(this)
        Analytics.getInstance().onResumed()
    }

    /**
     * Flags that the activity left the foreground, which the delayed ad block in initViews checks.
     */
    override fun onStop() {
        super.onStop()
        resumedFromBackground = true
        Log.d("RestoreResultActivity", "onStop: ")
    }
}
