/*
 * Shows the recoverable audio files held in App.storageCommon.albumAudios as a selectable list
 * that the user can sort, rescan or recover. Tapping recover may first show an interstitial; when
 * it closes, recoverState is set to true, and its collector then calls startScan, which runs
 * RecoverAudioTask and feeds its progress into a lazily built loading dialog. The dialog's finish
 * callback calls onRecoveryFinish. That sets recoveryFinished, and navigateToResultDelayed opens
 * RestoreResultActivity once the activity is RESUMED and no full-screen ad is showing. Several
 * paths share the flags adShown, recoveryFinished and returnedFromResult: button clicks, ad
 * callbacks and onResume, which retries navigation and clears the selection after the result
 * screen returns.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryaudio

import adapter.AudioAdapter
import adconfig.AdConfigManager
import ads.nativeui.AdView2
import ads3.AdType
import ads3.AdsProvider
import ads3.AdsTracker
import analytics.Analytics
import analytics.setFullScreenAdEnabled
import analytics.setFullScreenCallback
import app.ads4.AnalyticsTracker
import app.ads4.FileFormatUtils
import app.ads4.PrefsHelper
import app.ads4.RecoveryHelper
import app.dialog.AdDialog
import app.dialog.ConfirmListener
import app.network.ConnectivityChecker
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welrozo.melbenex.App
import com.welrozo.melbenex.ui.activity.ProgressDialog
import com.welrozo.melbenex.ui.activity.RestoreResultActivity
import com.welrozo.melbenex.ui.activity.ScanFileActivity
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAudioBinding
import ads2.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import listener.RecoverCallback
import listener.SortPopupListener
import audio.AudioFile as FileModel
import task.RecoverAudioTask
import utils.EdgeToEdgeUtils
import utils.collectFlowWhenStarted
import utils.hideSystemBars
import utils.runOnMainThread

/**
 * Hilt entry point. The class extends the Hilt-generated Hilt_AudioActivity, which performs
 * injection before onCreate runs.
 */
@AndroidEntryPoint
class AudioActivity : Hilt_AudioActivity() {

    /**
     * Assigned in onCreate before any listener is set. Many call sites use !!, so they must run
     * only after onCreate.
     */
    private var binding: ActivityAudioBinding? = null
    /**
     * Set true by onRecoveryFinish, and set false when a scan starts or the result screen is
     * launched. onResume and the ad-failure callback read it to retry navigation.
     */
    private var recoveryFinished = false

    /**
     * Touched only while timerRunning is true: onPause cancels it and onResume restarts it. It
     * must therefore be assigned before that flag becomes true.
     */
    private var countDownTimer: CountDownTimer? = null
    private var timerRunning: Boolean = false
    /**
     * Set when RestoreResultActivity is started. onResume reads it once to clear the selection,
     * then resets it.
     */
    private var returnedFromResult: Boolean = false
    private var sortPopup: PopupWindow? = null
    private var adapter: AudioAdapter? = null
    /**
     * The list the sort helpers reorder in place and pass to the adapter. Selection flags live on
     * its items, so select-all and back handling read them here.
     */
    private var audioFiles = ArrayList<FileModel>()
    /**
     * A second copy of the stored files, filled at setup and handed to the adapter first.
     */
    private var selectedList: MutableList<FileModel> = mutableListOf()

    /**
     * The recovery task of the latest scan. Each startScan replaces it, and the dialog's cancel
     * action cancels it.
     */
    private var scanTask: RecoverAudioTask? = null
    /**
     * True between onAdShowedFullScreenContent and dismissal or failure. setRecoveryFinishedView
     * and onResume skip navigation while it is true.
     */
    private var adShown = false

    /**
     * Set only when the user confirms leaving with files selected. While it is true,
     * navigateToResultDelayed does not start the result screen.
     */
    private var adDismissed : Boolean = false

    private var sortLabel: TextView? = null
    private var sortStatusLayout: LinearLayout? = null
    private var sortDialog: BottomSheetDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Created on first access and then reused for every scan. The three lambdas cancel the running
     * task, log the close, and finish recovery, in that order.
     */
    private val progressDialog: ProgressDialog? by lazy {
        RecoveryHelper.createLoadingDialog(
            this,
            {
                // Copying the var into a local lets the null check smart-cast it.
                val task = scanTask
                if (task != null && !task.isCancelled) {
                    task.cancel(true)
                }
            },
            { AnalyticsTracker.logEvent("loading_audio_recovery_close") },
            { onRecoveryFinish() }
        )
    }

    private val resultState = MutableStateFlow(false)

    /**
     * Each true value asks the collector to start a recovery.
     */
    private val recoverState = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preloads the rescan interstitial so that it may be ready by the time the rescan icon is
        // tapped.
        if (AdsProvider.isRescanPreloadEnabled()) {
            AdsProvider.interRescan.load(this)
        }
        FileFormatUtils.updateSystemBars(this)

        hideSystemBars()
        binding = ActivityAudioBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setupEdgeToEdge()

        // The popup's listener keeps the ascending/descending flags in FileFormatUtils, so the
        // sort direction survives this activity.
        sortPopup = FileFormatUtils.createSortPopup(layoutInflater, object : SortPopupListener {
            override fun onSortByDate() {
                // Each tap flips the direction. The flag lives in FileFormatUtils, so the last direction
                // chosen is kept outside this activity.
                if (!FileFormatUtils.isDateDescending) {
                    toggleSortByDate(true)
                    FileFormatUtils.isDateDescending = true
                } else {
                    toggleSortByDate(false)
                    FileFormatUtils.isDateDescending = false
                }

            }

            // Toggles the same way as date. With the flag false, the first tap sorts largest first
            // and sets it true; the next tap sorts smallest first.
            override fun onSortBySize() {
                if (!FileFormatUtils.isSizeDescending) {
                    sortBySize(getAudioFiles(), true)
                    FileFormatUtils.isSizeDescending = true
                } else {
                    sortBySize(getAudioFiles(), false)
                    FileFormatUtils.isSizeDescending = false
                }
            }

        }, this)
        // Click handlers read the adapter only when tapped. setupAdapter must still run before any
        // sort, because the sort helpers call adapter!!.
        setupClickListeners()
        setupAdapter()
        observeRecoverState()
        // The Compose banner is hosted inside the view-based layout.
        binding?.composeView?.setContent {
            BannerAd()
        }
    }

    private fun setupAdapter() {
        // Called with the current selected count. The select-all icon lights only when the count
        // equals the list size, for example 5 of 5.
        adapter = AudioAdapter(this) { count ->
            binding?.imgSelectAll?.isSelected = count == audioFiles.size
            updateRecoverButton(count)
        }
        // addAll copies the references into new lists. Sorting audioFiles therefore does not
        // reorder the stored list, but changing an item's isSelected is seen through both.
        val results = App.storageCommon.albumAudios
        audioFiles.clear()
        audioFiles.addAll(results)
        selectedList.clear()
        selectedList.addAll(results)

        // Ascending by date: with z false the comparator compares o1.date to o2.date. This call
        // also sets adapter data, so the adapter must already exist.
        sortByDate(audioFiles, false)
        // The adapter now holds selectedList, the copy filled above.
        adapter!!.setData(selectedList)

        binding!!.rcvAudio.adapter = adapter
    }

    /**
     * Returns the live list, not a copy. Changing it changes what the sort helpers work on.
     */
    fun getAudioFiles(): ArrayList<FileModel> {
        return audioFiles
    }

    private fun observeRecoverState() {
        // A true value starts recovery and is then reset to false. A StateFlow drops an assignment
        // equal to its current value, so the reset lets a later true be emitted again.
        collectFlowWhenStarted(this, recoverState.asStateFlow()) {
            if (it) {
                startScan()
                recoverState.value = false
            }
        }
    }


    fun setupClickListeners() {
        AnalyticsTracker.logEvent("list_audio_view")
        binding!!.txtRecover.text = getString(R.string._recover)
        // Back button
        binding!!.imgBack.setOnClickListener { view: View ->
            AnalyticsTracker.logEvent("list_audio_back")
            onBackPressed()
        }
        // Rescan button
        binding?.imgRescan?.setOnClickListener {
            AnalyticsTracker.logEvent("list_audio_rescan_click")
            // If the ad is ready, it is marked as showing. Otherwise a load starts for later use,
            // and showAds is still called so that onNextAction can continue to the scan.
            val interRescan = AdsProvider.interRescan
            if (interRescan.isReady) {
                AdsProvider.onInterstitialShowing()
            } else {
                interRescan.load(App.getAppContext())
            }
            // onNextAction skips the launch when onAdClosed has already run, so the close path is
            // not followed by a second start of ScanFileActivity.
            var adClosed = false
            interRescan.showAds(
                activity = this,
                onAdClosed = {
                    adClosed = true
                    AdsProvider.onInterstitialDismissed()
                    PrefsHelper.rescanCount = PrefsHelper.rescanCount + 1
                    launchScanFile(2)
                },
                onNextAction = { if (!adClosed) launchScanFile(2) },
                onImpression = { id: String, name: String ->
                    AdsTracker.track(
                        adUnit = AdsProvider.getAdUnit(),
                        adPosition = "inter_rescan",
                        adType = AdType.INTERSTITIAL
                    )
                }
            )

        }


        // Recover button
        binding!!.txtRecover.setOnClickListener { view: View ->
            AnalyticsTracker.logEvent("list_audio_btn_recover_click")
            // Registers the full-screen callback before the empty-selection check, so it is set
            // even when the toast is shown.
            addAdCallback(true)
            // With nothing selected, no ad is shown and no recovery is started.
            if (adapter!!.getSelectedList().size == 0) {
                Toast.makeText(this, getText(R.string.cannot_restore), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            AnalyticsTracker.logRecoveryAudio()
            // Only session 0 shows the recover interstitial. Any other session increments the
            // counter and starts recovery at once, with no ad.
            if (AdsProvider.session == 0) {
                val interRecover = AdsProvider.interRecoverRecover
                if (interRecover.isReady) {
                    AdsProvider.onInterstitialShowing()
                    // The resume ad is hidden so it does not appear over the interstitial.
                    AdsProvider.hideResumeAd()
                    runOnMainThread {
                        binding?.layoutProgress?.let { ViewUtils.hide(it) }
                    }

                    // Closing the ad requests recovery at once. The next-action path waits 1000 ms
                    // and requests it only if onAdClosed has not run.
                    var adClosed = false
                    interRecover.showAds(
                        activity = this,
                        onAdClosed = {
                            adClosed = true
                            AdsProvider.onInterstitialDismissed()
                            recoverState.value = true
                        },
                        onNextAction = {
                            if (!adClosed) lifecycleScope.launch {
                                delay(1000L)
                                recoverState.value = true
                            }
                        },
                        onImpression = { id: String, name: String ->
                            AdsTracker.track(
                                adUnit = AdsProvider.getAdUnit(),
                                adPosition = "inter_recover_recover",
                                adType = AdType.INTERSTITIAL
                            )
                        }
                    )

                } else {
                    startScan()
                }
            } else {
                AdsProvider.incrementSession()
                startScan()
            }


        }

        // Sort button
        binding!!.imgSort.setOnClickListener { view2: View? ->
            AnalyticsTracker.logEvent("list_audio_sort_click")
            // Shown under the sort icon, offset 10 px right and 10 px down.
            sortPopup!!.showAsDropDown(binding!!.imgSort, 10, 10)
        }

        // Select all
        binding?.layoutSelectAll?.setOnClickListener { v: View ->
            v.isSelected = !v.isSelected
            for (f in audioFiles) {
                f.isSelected = v.isSelected
            }

            adapter?.setData(audioFiles)
            val selectedCount = if (v.isSelected) audioFiles.size else 0
            adapter?.setSelectedCount(selectedCount)
            updateRecoverButton(selectedCount)
        }
    }

    private fun setAdShown(isAdShown: Boolean) {
        adShown = isAdShown
    }

    private fun setAdDismissed(isAdDismissed: Boolean) {
        adDismissed = isAdDismissed
    }

    /**
     * The guard stops an ad callback that arrives after destruction from starting a new screen.
     */
    private fun launchScanFile(fileType: Int) {
        if (isDestroyed) return
        val intent = Intent(this, ScanFileActivity::class.java)

        // The scan type is stored statically before the launch. finish() removes this screen, so
        // back does not return here.
        ScanFileActivity.setScanType(fileType)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putExtra("KEY_RESCAN", true)
        startActivity(intent)
        finish()
    }



    /**
     * With a count above 0, the button becomes active and shows the count; for example, 3 fills
     * the recover string with "3". With 0 it falls back to the inactive style and label.
     */
    private fun updateRecoverButton(count: Int) {
        if (count > 0) {
            binding!!.txtRecover.text = getString(R.string.recover, count.toString())
            binding!!.txtRecover.setBackgroundResource(R.drawable.bg_ads_button_home)
            RecoveryHelper.setTextColor(binding!!.txtRecover, "#FFFFFF")
        } else {
            binding!!.txtRecover.text = getString(R.string._recover)
            binding!!.txtRecover.setBackgroundResource(R.drawable.bg_ads_button_home_inactive)
            RecoveryHelper.setTextColor(binding!!.txtRecover, "#C5C5C5")
        }
    }

    /**
     * z true gives descending order (o2 compared to o1). The comparator accepts nulls but uses !!,
     * so a null item would throw.
     */
    private fun sortByDate(fileList: ArrayList<FileModel>, z: Boolean) {
        fileList.sortWith(object : Comparator<FileModel?> {
            override fun compare(o1: FileModel?, o2: FileModel?): Int {
                return if (z) (o2!!.date.compareTo(o1!!.date))
                else (o1!!.date.compareTo(o2!!.date))
            }
        })
        adapter!!.setData(fileList)
    }

    private fun sortBySize(fileList: ArrayList<FileModel>, z: Boolean) {
        fileList.sortWith(object : Comparator<FileModel?> {
            override fun compare(o1: FileModel?, o2: FileModel?): Int {
                return if (z) (o2!!.size.compareTo(o1!!.size))
                else (o1!!.size.compareTo(o2!!.size))
            }
        })
        adapter!!.setData(fileList)
    }

    /**
     * The name is taken after the last '/'. For "/music/a/song.mp3" that is "song.mp3". With no
     * '/', lastIndexOf returns -1, so +1 keeps the whole path. String compareTo is case-sensitive,
     * so "Zed" sorts before "apple".
     */
    private fun sortByName(fileList: ArrayList<FileModel>, z: Boolean) {
        fileList.sortWith(object : Comparator<FileModel?> {
            override fun compare(o1: FileModel?, o2: FileModel?): Int {
                val path1 = o1!!.pathPhoto
                val path2 = o2!!.pathPhoto
                // Compare by the file name after the last '/'
                val name1 = path1.substring(path1.lastIndexOf("/") + 1)
                val name2 = path2.substring(path2.lastIndexOf("/") + 1)
                return if (z) (name2.compareTo(name1))
                else (name1.compareTo(name2))
            }
        })
        adapter!!.setData(fileList)
    }
    /**
     * A new dialog is built on every call and replaces the previous reference, which onSortOption
     * dismisses.
     */
    private fun showSortDialog() {
        sortDialog =
            BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)


        sortDialog!!.setContentView(R.layout.layout_bottom_sheet_sort_file)
        val txtLatest = sortDialog!!.findViewById<TextView>(R.id.txtLatest)
        val txtNewest = sortDialog!!.findViewById<TextView>(R.id.txtNewest)
        val txtAtoZ = sortDialog!!.findViewById<TextView>(R.id.txtAtoZ)
        val txtZtoA = sortDialog!!.findViewById<TextView>(R.id.txtZtoA)
        val txtMinToMax = sortDialog!!.findViewById<TextView>(R.id.txtMinToMax)
        val txtMaxToMin = sortDialog!!.findViewById<TextView>(R.id.txtMaxToMin)

        // "Latest" passes false (oldest date first) and "newest" passes true (newest date first),
        // matching sortByDate's z flag.
        txtLatest?.setOnClickListener {
            onSortOption(this, getString(R.string.sort_by_latest)) {
                toggleSortByDate(false) // latest first
            }
        }

        txtNewest?.setOnClickListener {
            onSortOption(this, getString(R.string.sort_by_newest)) {
                toggleSortByDate(true) // newest first
            }
        }

        txtAtoZ?.setOnClickListener {
            onSortOption(this, getString(R.string.sort_by_name_a_to_z)) {
                toggleSortByName(false)
            }
        }

        txtZtoA?.setOnClickListener {
            onSortOption(this, getString(R.string.sort_by_name_z_to_a)) {
                toggleSortByName(true)
            }
        }

        txtMinToMax?.setOnClickListener {
            onSortOption(this, getString(R.string.sort_by_storage_min_to_max)) {
                toggleSortBySize(false)
            }
        }

        txtMaxToMin?.setOnClickListener {
            onSortOption(this, getString(R.string.sort_by_storage_max_to_min)) {
                toggleSortBySize(true)
            }
        }

        // The window background is made transparent so the sheet layout's own shape shows.
        sortDialog!!.dismissWithAnimation = true
        sortDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        sortDialog!!.show()
    }

    /**
     * Runs the sort and then dismisses sortDialog, which showSortDialog always assigns before
     * these listeners can fire.
     */
    private fun onSortOption(activity: AudioActivity, labelText: String, sortAction: () -> Unit) {
        // sortStatusLayout and sortLabel are optional, so they are updated only when assigned.
        sortStatusLayout?.visibility = View.VISIBLE
        sortLabel?.text = labelText
        sortAction()
        sortDialog!!.dismiss()
    }

    /**
     * The toggle helpers always sort audioFiles, the list the popup and dialog act on.
     */
    private fun toggleSortByName(descending: Boolean) {
        sortByName(audioFiles, descending)
    }

    private fun toggleSortBySize(descending: Boolean) {
        sortBySize(audioFiles, descending)
    }

    private fun toggleSortByDate(descending: Boolean) {
        sortByDate(audioFiles, descending)
    }


    /**
     * Every call builds a new task from the adapter's current selection and replaces scanTask.
     */
    private fun startScan() {
        recoveryFinished = false
        val selectedList = adapter!!.getSelectedList()

        scanTask = RecoverAudioTask(
            this,
            selectedList,
            object : RecoverCallback {

                override fun onProgress(
                    progress: Int,
                    label: String?,
                    speedInBytes: Double,
                    estimatedSecondsRemaining: Int
                ) {
                    // Progress is forwarded as-is to the lazily created dialog, which creates it
                    // on first use if needed.
                    progressDialog?.updateProgress(
                        progress,
                        label,
                        speedInBytes,
                        estimatedSecondsRemaining
                    )
                }

                override fun onStart() {
                    AnalyticsTracker.logEvent("loading_audio_recovery_view")
                    // View work in the task callbacks is wrapped in runOnMainThread before views
                    // are touched.
                    runOnMainThread {
                        showLoadingFragment()
                    }
                }

                override fun onComplete() {
                    Log.d("AudioActivity", "onComplete: ")
                    runOnMainThread {
                        binding?.layoutProgress?.let { ViewUtils.show(it) }
                    }

                    // The dialog's third constructor lambda calls onRecoveryFinish, which
                    // continues toward the result screen.
                    progressDialog?.onScanComplete()
                }
            })
        scanTask!!.execute()
    }

    private fun showLoadingFragment() {
        val result = progressDialog

        // A DialogFragment that is already added throws if it is shown again, so a second onStart
        // is ignored.
        if (result != null && !result.isAdded) {
            result.show(supportFragmentManager, "LoadingDialog")
        }
    }

    /**
     * Enables full-screen ads and tracks their state in adShown. If a show fails after recovery
     * has finished, it waits 1000 ms and then navigates.
     */
    private fun addAdCallback(isInt: Boolean) {
        val adController = Analytics.getInstance()
        adController.setFullScreenAdEnabled(isInt)
        adController.setFullScreenCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                super.onAdDismissedFullScreenContent()
                setAdShown(false)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                setAdShown(false)
                if (recoveryFinished) {
                    lifecycleScope.launch {
                        delay(1000L)
                        navigateToResultDelayed()
                    }

                }
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                setAdShown(true)
            }
        })
        // With false, the callback set just above is replaced by null.
        if (!isInt) {
            adController.setFullScreenCallback(null)
        }
    }

    /**
     * Recording the flag first lets onResume navigate later if the view update below finds the
     * activity not resumed.
     */
    private fun onRecoveryFinish() {
        Log.d("AudioActivity", "onRecoveryFinish: ")
        recoveryFinished = true
        lifecycleScope.launch {
            setRecoveryFinishedView()
        }
    }

    private fun setRecoveryFinishedView() {
        // If the activity is not RESUMED, nothing happens here; onResume later sees
        // recoveryFinished and navigates.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            AdsProvider.hideResumeAd()
            // A user who has not purchased and is online may be watching an ad, so navigation
            // waits while adShown is true. Otherwise it goes ahead directly.
            if (!AdConfigManager.getInstance().isPurchased() && ConnectivityChecker.isNetworkConnected(this)) {
                // Wait for the ad to close before opening the result screen
                if (!adShown && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    navigateToResultDelayed()
                }
            } else {
                navigateToResultDelayed()
            }
        }
    }

    private fun navigateToResultDelayed() {

        // Requires exactly RESUMED, so calls made while paused or from delayed coroutines do
        // nothing.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            AnalyticsTracker.logRecoveryAudioSuccess()
            var totalSize: Long = 0
            val pathList = ArrayList<String>()
            // Sums the sizes of the selected files. For example, files of 1000 and 2500 bytes give
            // 3500, sent with their paths and type 2.
            for (f in adapter!!.getSelectedList()) {
                totalSize += f.size
                pathList.add(f.pathPhoto)
            }

            val resultIntent =
                Intent(applicationContext, RestoreResultActivity::class.java)
            resultIntent.putExtra("value", totalSize)
            resultIntent.putExtra("type", 2)
            resultIntent.putStringArrayListExtra("listPath", pathList)

            if (!adDismissed) {
                // Clearing recoveryFinished stops onResume from starting the result screen again.
                // returnedFromResult makes the next resume clear the selection.
                recoveryFinished = false
                returnedFromResult = true
                startActivityForResult(resultIntent, 101)
            }

            // The resume ad is restored and the full-screen callback is cleared even when
            // adDismissed blocked the launch.
            AdsProvider.showResumeAd()
            addAdCallback(false)

        }
    }

    private fun dismissLoading(activity: AudioActivity) {
        activity.progressDialog?.dismiss()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result 102 passes up to this activity's caller and closes it. Result 1001 only closes
        // the loading dialog if it is visible.
        if (requestCode == 101) {
            if (resultCode == 102) {
                setResult(102)
                finish()
            } else if (resultCode == 1001) {
                progressDialog?.let {
                    if (it.isAdded && it.isVisible) {

                        runOnMainThread {
                            dismissLoading(this)
                        }

                    }
                }
            }
        }
    }

    override fun onBackPressed() {

        // Leaving with any file selected asks for confirmation. Confirm goes back and sets
        // adDismissed; cancel keeps the screen.
        if (audioFiles.any { it.isSelected }) {
            val dlg = AdDialog(this, null)
            dlg.setListener(object : ConfirmListener {
                override fun onConfirm() {
                    super@AudioActivity.onBackPressed()
                    setAdDismissed(true)
                }

                override fun onCancel() {

                }
            })
            dlg.show()

        } else {
            super.onBackPressed()
        }
    }


    override fun onPause() {
        super.onPause()
        if (timerRunning) {
            countDownTimer!!.cancel()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_tool_bar_photo, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // super's result is returned for every item, including the two handled here.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.sortFile) {
            showSortDialog()

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        FileFormatUtils.onActivityResumed(this)

        // Returning from the result screen closes the loading dialog, clears all selections, and
        // restores the select-all and button state. Any exception is ignored, and the flag is
        // reset either way.
        if (returnedFromResult) {
            try {
                runOnMainThread {
                    dismissLoading(this)
                }

                // Reset the selection state after returning from the result screen
                for (f in audioFiles) f.isSelected = false

                adapter?.setSelectedCount(0)
                adapter?.setData(audioFiles)

                binding?.imgSelectAll?.isSelected = false
                updateRecoverButton(0)
            } catch (e: Exception) {
            }
            returnedFromResult = false
        }

        // Navigates now if recovery finished while the activity was away and no overlay covers it.
        if (recoveryFinished && !FileFormatUtils.isOverlayShowing(this)) {
            navigateToResultDelayed()
        }

        // A later retry for an ad that closes just after resume: it rechecks after 1000 ms, then
        // waits 1000 ms more. The second wait does not recheck recoveryFinished, but navigation
        // still requires RESUMED.
        lifecycleScope.launch {
            delay(1000L)
            if (recoveryFinished && !adShown) {
                delay(1000L)
                navigateToResultDelayed()
            }
        }

        // Online, non-purchased users get the timer restarted. Otherwise recovery starts at once
        // and any open bottom sheet is closed.
        if (timerRunning) {
            if (!AdConfigManager.getInstance().isPurchased() && ConnectivityChecker.isNetworkConnected(this)) {
                countDownTimer!!.start()
            } else {
                resetAndScan()
                if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
                    bottomSheetDialog!!.dismiss()
                }
            }
        }

        Analytics.onResumed()

        // Preloads the recover interstitial only for session 0, the only session in which the
        // recover click shows it.
        if (AdsProvider.session == 0) {
            AdsProvider.interRecoverRecover.load(this)
        }
    }

    private fun resetAndScan() {
        AdsProvider.hideResumeAd()
        startScan()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the system bars again whenever focus returns, for example after a dialog or popup
        // closes.
        hideSystemBars()
    }

    private fun setupEdgeToEdge() {
        // Insets are applied only when edge-to-edge is enabled; otherwise the system keeps content
        // clear of the bars.
        if (EdgeToEdgeUtils.shouldEnableEdgeToEdge()) {
            enableEdgeToEdge()
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { view, insets ->
                applyInsets(view, insets)
            }
        }
    }

    private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Pads the left, top and right by the system bars but leaves the bottom at 0, so the list
        // can extend under the navigation bar. With a 24 px status bar, the top padding is 24.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
        return insets
    }
}

/** The selection screen's collapsible banner, 60 dp tall at full width. */
@Composable
private fun BannerAd() {
    AdView2.Banner(AdsProvider.getCollapRecoverSelect(), Modifier.fillMaxWidth().heightIn(min = 60.dp), null, true, AdsProvider.config.primaryStyle, AdsProvider.config.secondaryStyle)
}
