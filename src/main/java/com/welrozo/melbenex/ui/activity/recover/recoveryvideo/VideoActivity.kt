/*
 * Lists recovered video files and lets the user select, sort, rescan and recover them, sending
 * each recovery through an interstitial-ad step, a background scan task with a progress dialog,
 * and a result screen. onCreate inflates the binding, builds the sort popup, wires the click
 * listeners, fills the list and starts observing adShownState. A recover click either shows an
 * interstitial, whose close or next action sets adShownState so the observer calls startScan, or
 * calls startScan at once. The flags isRestoring, adClosed, backAdPending and waitingForResult are
 * shared across callbacks, onResume and openResultScreen to decide when the result screen (request
 * 101) opens and when the selection is reset.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryvideo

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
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
import ads2.ViewUtils
import ads3.AdType
import ads3.AdsProvider
import adconfig.AdConfigManager
import analytics.Analytics
import analytics.setFullScreenAdEnabled
import analytics.setFullScreenCallback
import app.network.ConnectivityChecker as NetworkUtils
import admodel.NativeAd2
import ads.nativeui.AdView2
import app.ads4.AnalyticsTracker
import utils.EdgeToEdgeHelper
import app.ads4.MiscUtils
import app.ads4.PrefsHelper
import app.ads4.RecoveryHelper
import utils.ResultHelper
import utils.observeState
import utils.runOnMainThread
import app.databinding.FileListBindingBase
import app.dialog.AdDialog
import app.dialog.ConfirmListener
import app.ui.adapters.FileScanAdapter
import model.FileItem
import task.ScanVideoTask
import listeners.ScanListener
import listeners.SortToggleListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.ArrayList

@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {

    /**
     * Working list that sorting, select-all and the back check act on; filled from
     * App.storageCommon.albumVideos in setupRecyclerView.
     */
    var items: ArrayList<FileItem> = ArrayList()
        private set
    private var binding: FileListBindingBase? = null
    private var adapter: FileScanAdapter? = null
    /**
     * Set after the back dialog is confirmed; while true, openResultScreen skips launching the
     * result screen but still runs its other steps.
     */
    private var backAdPending = false
    private var scanTask: ScanVideoTask? = null
    private var sortBar: LinearLayout? = null
    private var sortLabel: TextView? = null
    /**
     * True while a result screen is owed. onResume, the ad-failure callback and the loading
     * timeout retry openResultScreen while it is set; startScan and a successful launch clear it.
     */
    private var isRestoring = false
    private var loadingDialog: BottomSheetDialog? = null
    /**
     * Built on the first getLoadingDialogHelper call and reused afterwards; it is handed the
     * cancel, close-logging and timeout callbacks below.
     */
    private val dialogHelper = lazy {
        RecoveryHelper.createLoadingDialog(
            this,
            ::cancelScanTask,
            ::loadingCloseLog,
            ::onLoadingTimeout
        )
    }
    private fun cancelScanTask() {
        // Cancels only a task that exists and is not already cancelled; true asks for the running
        // work to be interrupted.
        scanTask?.takeIf { !it.isCancelled }?.cancel(true)
    }
    private fun loadingCloseLog() {
        AnalyticsTracker.logEvent("loading_video_recovery_close")
    }
    private fun onLoadingTimeout() {
        // The flag stays set even when the activity is not resumed, so onResume opens the result
        // screen later instead.
        isRestoring = true
        lifecycleScope.launch {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                handleBackPress()
            }
        }
    }
    /**
     * Turns full-screen ad tracking on or off and installs a callback that keeps adClosed true
     * while an ad is on screen. With b false, the callback is replaced by null straight after, so
     * false both disables and detaches it.
     */
    private fun showFullScreenAd(b: Boolean) {
        Analytics.getInstance().setFullScreenAdEnabled(b)
        Analytics.getInstance().setFullScreenCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                adClosed = false
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                adClosed = false
                // If a result is owed and the ad failed, waits 1 s before opening the result,
                // because openResultScreen only proceeds in the RESUMED state.
                if (isRestoring) {
                    lifecycleScope.launch {
                        delay(1000)
                        openResultScreen()
                    }
                }
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                adClosed = true
            }
        })
        if (!b) {
            Analytics.getInstance().setFullScreenCallback(null)
        }
    }

    private var adHelper: NativeAd2? = null
    private var sortPopup: PopupWindow? = null
    private var allItems: ArrayList<FileItem> = ArrayList()
    private var adClosed = false
    private val sortState = MutableStateFlow(false)
    /**
     * One-shot trigger: the interstitial callbacks set it true and the observer resets it to
     * false, so a later true is seen as a change again.
     */
    private val adShownState = MutableStateFlow(false)

    private var countDownTimer: CountDownTimer? = null
    private var timerEnabled = false

    private fun setupEdgeToEdge() {
        if (EdgeToEdgeHelper.isEnabled()) {
            enableEdgeToEdge()
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
                applyInsets(v, insets)
            }
        }
    }
    private fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Bottom padding stays 0 so content runs behind the navigation bar, while left, top and
        // right take the system-bar sizes.
        v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = 0)
        return insets
    }
    private var sortDialog: BottomSheetDialog? = null

    /**
     * Builds a new sheet on each call; every option reveals the sort bar, shows its label, sorts
     * items in place and dismisses the sheet.
     */
    private fun showSortDialog() {
        sortDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        sortDialog!!.setContentView(R.layout.layout_bottom_sheet_sort_file)

        fun onSortOption(labelRes: Int, sort: () -> Unit) {
            sortBar?.visibility = View.VISIBLE
            sortLabel?.text = getString(labelRes)
            sort()
            sortDialog!!.dismiss()
        }

        sortDialog!!.findViewById<TextView>(R.id.txtLatest)?.setOnClickListener {
            onSortOption(R.string.sort_by_latest) { sortByDate(false) }
        }

        sortDialog!!.findViewById<TextView>(R.id.txtNewest)?.setOnClickListener {
            onSortOption(R.string.sort_by_newest) { sortByDate(true) }
        }

        sortDialog!!.findViewById<TextView>(R.id.txtAtoZ)?.setOnClickListener {
            onSortOption(R.string.sort_by_name_a_to_z) { sortByName(false) }
        }

        sortDialog!!.findViewById<TextView>(R.id.txtZtoA)?.setOnClickListener {
            onSortOption(R.string.sort_by_name_z_to_a) { sortByName(true) }
        }

        sortDialog!!.findViewById<TextView>(R.id.txtMinToMax)?.setOnClickListener {
            onSortOption(R.string.sort_by_storage_min_to_max) { sortBySize(false) }
        }

        sortDialog!!.findViewById<TextView>(R.id.txtMaxToMin)?.setOnClickListener {
            onSortOption(R.string.sort_by_storage_max_to_min) { sortBySize(true) }
        }

        sortDialog!!.dismissWithAnimation = true
        sortDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        sortDialog!!.show()
    }
    private fun sortByName(descending: Boolean) {
        sortListByName(items, descending)
    }
    private fun sortBySize(descending: Boolean) {
        sortListBySize(items, descending)
    }
    private fun sortByDate(descending: Boolean) {
        sortListByDate(items, descending)
    }
    private fun sortListByDate(list: ArrayList<FileItem>, descending: Boolean) {
        // descending only swaps the operands, so one comparator serves both orders; the sorted
        // list object itself is handed to the adapter.
        list.sortWith { o1, o2 ->
            if (descending) o2.lastModified.compareTo(o1.lastModified) else o1.lastModified.compareTo(o2.lastModified)
        }
        adapter!!.setItems(list)
    }
    private fun sortListByName(list: ArrayList<FileItem>, descending: Boolean) {
        // Compares only the part after the last "/", e.g. "/a/b/clip.mp4" gives "clip.mp4"; a path
        // without "/" gives index -1, so the whole path is used. String.compareTo is
        // case-sensitive, so "Z" sorts before "a".
        list.sortWith { o1, o2 ->
            if (descending) {
                o2.pathPhoto.substring(o2.pathPhoto.lastIndexOf("/") + 1)
                    .compareTo(o1.pathPhoto.substring(o1.pathPhoto.lastIndexOf("/") + 1))
            } else {
                o1.pathPhoto.substring(o1.pathPhoto.lastIndexOf("/") + 1)
                    .compareTo(o2.pathPhoto.substring(o2.pathPhoto.lastIndexOf("/") + 1))
            }
        }
        adapter!!.setItems(list)
    }
    private fun sortListBySize(list: ArrayList<FileItem>, descending: Boolean) {
        list.sortWith { o1, o2 -> if (descending) o2.size.compareTo(o1.size) else o1.size.compareTo(o2.size)
        }
        adapter!!.setItems(list)
    }

    /**
     * Clears any owed result, takes the adapter's current selection and creates a new
     * ScanVideoTask on each call, replacing the scanTask reference that cancelScanTask uses.
     */
    private fun startScan() {
        isRestoring = false
        val listCheckPathScan = adapter!!.getSelectedItems()
        val listener = object : ScanListener {
            override fun onProgress(type: Int, path: String?, size: Double, count: Int) {
                // Progress goes straight to the loading dialog, which is built on first use if
                // needed.
                getLoadingDialogHelper()?.updateProgress(type, path, size, count)
            }
            override fun onStart() {
                AnalyticsTracker.logEvent("loading_video_recovery_view")
                runOnMainThread {
                    // Checks isAdded before show() because show on a fragment that is already
                    // added would fail. onStart may run off the main thread, so showing runs on
                    // it.
                    if (getLoadingDialogHelper() != null && !getLoadingDialogHelper()!!.isAdded) {
                        getLoadingDialogHelper()?.show(supportFragmentManager, "LoadingDialog")
                    }
                }
            }

            override fun onComplete() {
                // Shows the divider again on the main thread, because recoverSelected and the
                // observer hide it before a scan.
                runOnMainThread {
                    binding?.divider?.let { container ->
                        ViewUtils.show(container)
                    }
                }
                getLoadingDialogHelper()?.onScanComplete()
            }
        }
        scanTask = ScanVideoTask(
            this,
            listCheckPathScan,
            listener
        )
        scanTask?.execute()
    }

    /**
     * emptyText serves as the recover button: a count above 0 puts the count in the label with the
     * active background and white text; 0 gives the plain label, inactive background and grey
     * text.
     */
    private fun updateRecoverButton(selectedCount: Int) {
        binding!!.emptyText.apply {
            text = if (selectedCount > 0) {
                getString(R.string.recover, selectedCount.toString())
            } else {
                getString(R.string._recover)
            }
            setBackgroundResource(
                if (selectedCount > 0) R.drawable.bg_ads_button_home
                else R.drawable.bg_ads_button_home_inactive
            )
            RecoveryHelper.setTextColor(this, if (selectedCount > 0) "#FFFFFF" else "#C5C5C5")
        }
    }
    private fun openScanActivity(checkList: Int) {
        // Guards against starting a screen from a destroyed activity; the scan type is stored
        // statically before the start, and finish makes the scan screen replace this one.
        if (isDestroyed) return
        val intent = Intent(this, ScanFileActivity::class.java)
        ScanFileActivity.setScanType(checkList)
        startActivity(intent.apply {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            putExtra("KEY_RESCAN", true)
        })
        finish()
    }
    private fun restartScan() {
        AdsProvider.hideResumeAd()
        startScan()
    }
    private fun getLoadingDialogHelper(): ProgressDialog? = dialogHelper.value

    private fun setupRecyclerView() {
        items.clear()
        val list = App.storageCommon.albumVideos
        items.addAll(list)
        allItems.clear()
        allItems.addAll(list)
        adapter = FileScanAdapter(this, this) { selectedCount ->
            binding?.selectButton?.isSelected = selectedCount == items.size
            updateRecoverButton(selectedCount)
        }
        // allItems and items hold the same FileItem references, so checked state set through
        // either list is shared.
        adapter!!.setItems(allItems)
        binding!!.fileRecyclerView.adapter = adapter
    }

    /**
     * Called in onCreate before setupRecyclerView; updateRecoverButton(0) touches only the
     * binding, so it does not need the adapter yet.
     */
    fun setupListeners() {
        if (AdsProvider.isRescanPreloadEnabled()) {
            AdsProvider.getRescanInterstitial().load(this)
        }
        AnalyticsTracker.logEvent("list_video_view")
        updateRecoverButton(0)
        binding!!.backButton.setOnClickListener {
            onBackClick()
        }
        binding!!.emptyText.setOnClickListener {
            onRecoverClick()
        }
        binding!!.moreButton.setOnClickListener {
            onSortClick()
        }
        binding?.contentLayout?.setOnClickListener { view -> onSelectAllClick(view) }
        binding?.headerLayout?.setOnClickListener { onRescanClick() }
    }

    private fun onRescanClick() {
        AnalyticsTracker.logEvent("list_video_rescan_click")
        val manager = AdsProvider.getRescanInterstitial()
        // A ready ad is marked as showing; otherwise a load starts on the application context.
        // showAds is called in both cases.
        if (manager.isReady) {
            AdsProvider.onInterstitialShowing()
        } else {
            manager.load(App.getInstance())
        }
        // Both the closed and next-action paths open the scan screen with type 1; only the closed
        // path also raises the stored click count.
        manager.showAds(
            activity = this,
            onAdClosed = {
                AdsProvider.onInterstitialDismissed()
                PrefsHelper.setClickCount(PrefsHelper.getClickCount() + 1)
                openScanActivity(1)
            },
            onNextAction = { openScanActivity(1) },
            onImpression = { _, _ ->
                AdsProvider.getAdEventTracker().trackAdEvent("inter_rescan", AdType.INTERSTITIAL)
            }
        )
    }
    private fun onBackClick() {
        AnalyticsTracker.logEvent("list_video_back")
        onBackPressed()
    }
    private fun onRecoverClick() {
        AnalyticsTracker.logEvent("list_video_btn_recover_click")
        recoverSelected()
    }
    private fun onSortClick() {
        AnalyticsTracker.logEvent("list_video_sort_click")
        // sortPopup is created in onCreate, so this depends on onCreate having run; the popup
        // opens under the more button, offset 10 px on each axis.
        sortPopup!!.showAsDropDown(binding!!.moreButton, 10, 10)
    }
    private fun onSelectAllClick(view: View) {
        // Flips the view's state and copies it to every item, then sets the count to items.size or
        // 0, e.g. 7 items select all and the button reads the count 7.
        view.setSelected(!view.isSelected())
        items.forEach { item -> item.isChecked = view.isSelected }
        adapter?.setItems(this.items)
        val newState = if (view.isSelected) items.size else 0
        adapter?.setSelectedCount(newState)
        updateRecoverButton(newState)
    }


    private fun recoverSelected() {
        // Ad tracking is turned on before the selection check, so it is enabled even when the
        // toast is shown.
        showFullScreenAd(true)
        if (adapter!!.getSelectedItems().size == 0) {
            Toast.makeText(this, getText(R.string.cannot_restore), Toast.LENGTH_LONG).show()
        } else {
            AnalyticsTracker.trackRecoverClick()
            val adCycle = AdsProvider.getRecoverAdCycle()
            // Cycle 0 shows the recover interstitial when one is ready, and the scan then starts
            // through adShownState; cycle 0 without a ready ad scans at once; any other value
            // raises the cycle and scans.
            if (adCycle == 0) {
                val manager = AdsProvider.getRecoverInterstitial()
                if (manager.isReady) {
                    AdsProvider.onInterstitialShowing()

                    // The resume ad and the divider are hidden before the interstitial so neither
                    // shows over or under it.
                    AdsProvider.hideResumeAd()
                    runOnMainThread {
                        binding?.divider?.let { ViewUtils.hide(it) }
                    }
                    manager.showAds(activity = this, onAdClosed = {
                        AdsProvider.onInterstitialDismissed()
                        adShownState.value = true
                    }, onNextAction = {
                        adShownState.value = true
                    }, onImpression = { _, _ ->
                        AdsProvider.getAdEventTracker().trackAdEvent("inter_recover_recover", AdType.INTERSTITIAL)
                    })
                } else {
                    // No interstitial ready: recover straight away
                    startScan()
                }
            } else {
                AdsProvider.increaseRecoverAdCycle()
                startScan()
            }
        }
    }

    /**
     * For users who have not purchased and are online, the result opens only when no ad is showing
     * and the activity is resumed; otherwise it opens directly, still behind openResultScreen's
     * own RESUMED check.
     */
    private fun handleBackPress() {
        isRestoring = true
        AdsProvider.hideResumeAd()
        if (!AdConfigManager.getInstance().isPurchased() && NetworkUtils.isNetworkConnected(this)) {
            if (!adClosed && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                openResultScreen()
            }
        } else {
            openResultScreen()
        }
    }
    private fun openResultScreen() {

        // Only an exactly RESUMED activity launches the result; other states return silently and
        // rely on the retries in onResume.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            val selectedPaths = ArrayList<String>()
            var totalSize = 0L
            for (item in adapter!!.getSelectedItems()) {
                // Adds up the selected sizes and paths, e.g. items of size 1000 and 2500 send
                // value 3500 with both paths in listPath.
                totalSize += item.size
                selectedPaths.add(item.pathPhoto)
            }
            AnalyticsTracker.trackRecoverSuccess()
            val intent = Intent(
                this@VideoActivity.applicationContext, RestoreResultActivity::class.java
            )
            intent.putExtra("value", totalSize)
            intent.putExtra("type", 1)
            intent.putStringArrayListExtra("listPath", selectedPaths)
            if (!this@VideoActivity.backAdPending) {
                this@VideoActivity.isRestoring = false
                // Makes the next onResume dismiss the loading dialog and clear the selection.
                this@VideoActivity.waitingForResult = true
                startActivityForResult(intent, 101)
            }
            // Runs even when backAdPending blocked the launch, and then disables full-screen ad
            // tracking.
            ResultHelper.onResultOpened(this@VideoActivity)
            showFullScreenAd(false)
        }
    }

    private var waitingForResult = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 102 is passed on to this screen's caller and finishes it; 1001 dismisses the
        // loading dialog only if it is added and visible; any other code is ignored.
        if (requestCode == 101) {
            if (resultCode == 102) {
                setResult(102)
                finish()
            } else if (resultCode == 1001) {
                if (getLoadingDialogHelper() != null) {
                    if (getLoadingDialogHelper()!!.isAdded && getLoadingDialogHelper()!!.isVisible) {
                        getLoadingDialogHelper()!!.dismiss()
                    }
                }
            }
        }
    }
    override fun onBackPressed() {
        // With any item checked, a confirm dialog appears first; confirming runs the inherited
        // back handling and then sets backAdPending, and cancelling does nothing. An empty list or
        // no selection goes back at once.
        if (items.isNotEmpty()) {
            val selectedCount = items.count { item ->
                item.isChecked
            }
            if (selectedCount > 0) {
                val adDialog = AdDialog(this, adHelper)
                adDialog.setListener(object : ConfirmListener {
                    override fun onConfirm() {
                        callSuperBackPressed()
                        backAdPending = true
                    }

                    override fun onCancel() {
                    }
                })
                adDialog.show()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Lets the anonymous ConfirmListener reach the inherited back handling without going through
     * the override above, which would show the dialog again.
     */
    private fun callSuperBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdge()
        MiscUtils.setupActivity(this)

        MiscUtils.hideNavigationBar(window)
        // The binding must exist before setupListeners and setupRecyclerView dereference it, and
        // the adapter must exist before the observer can call startScan.
        binding = FileListBindingBase.inflate(layoutInflater)
        setContentView(binding!!.root)
        sortPopup = MiscUtils.createSortPopup(layoutInflater, object : SortToggleListener {
            override fun onToggleDate() {
                // The first tap sorts newest or largest first, the next reverses it; the direction
                // flags live in MiscUtils and are shared through it.
                if (!MiscUtils.sortDateDesc) {
                    sortByDate(true)
                    MiscUtils.sortDateDesc = true
                } else {
                    sortByDate(false)
                    MiscUtils.sortDateDesc = false
                }
            }

            override fun onToggleSize() {
                if (!MiscUtils.sortSizeDesc) {
                    sortListBySize(items, true)
                    MiscUtils.sortSizeDesc = true
                } else {
                    sortListBySize(items, false)
                    MiscUtils.sortSizeDesc = false
                }
            }
        }, this)
        setupListeners()
        setupRecyclerView()
        observeRecoverState()
        // Shows a collapsible banner at least 60 dp tall using the configured colours.
        binding?.composeView?.setContent {
            AdView2.Banner(
                AdsProvider.getCollapRecoverSelect(),
                Modifier.fillMaxWidth().heightIn(min = 60.dp),
                null,
                true,
                AdsProvider.config.backgroundColor,
                AdsProvider.config.textColor,
            )
        }
    }

    private fun observeRecoverState() {
        // When the trigger turns true it hides the divider, starts the scan and resets the
        // trigger.
        observeState(this, adShownState.asStateFlow()) { isShowing ->
            if (isShowing) {
                binding?.divider?.let {
                    ViewUtils.hide(it)
                }
                startScan()
                adShownState.value = false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_tool_bar_photo, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.sortFile) {
            showSortDialog()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onPause() {
        super.onPause()
        // The timer is touched only while timerEnabled is set.
        if (timerEnabled) {
            countDownTimer!!.cancel()
        }
    }

    private val TAG: String = "VideoActivity"

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        MiscUtils.onActivityResumed(this)

        // After returning from the result screen, dismisses the loading dialog, unchecks every
        // item and resets the count and the button; exceptions are swallowed and the flag is
        // cleared either way.
        if (waitingForResult) {
            try {
                runOnMainThread {
                    getLoadingDialogHelper()?.dismiss()
                }
                for (item in items) {
                    item.isChecked = false
                }
                adapter?.setSelectedCount(0)
                adapter?.setItems(items)
                binding?.selectButton?.isSelected = false
                updateRecoverButton(0)
            } catch (ignored: Exception) {
            }
            waitingForResult = false
        }
        // Opens an owed result at once unless a dialog is showing.
        if (this.isRestoring && !MiscUtils.isShowingDialog(this)) {
            this.openResultScreen()
        }
        // A second retry: after 1 s, if a result is still owed and no ad is on screen, waits
        // another 1 s and tries again, 2 s after resume in total.
        this.lifecycleScope.launch {
            delay(1000)
            if (isRestoring && !adClosed) {
                delay(1000)
                openResultScreen()
            }
        }
        if (timerEnabled) {
            // Purchased or offline users skip the countdown: the scan restarts and a showing
            // loadingDialog is dismissed.
            if (AdConfigManager.getInstance().isPurchased() || !NetworkUtils.isNetworkConnected(this)) {
                restartScan()
                if (loadingDialog != null) {
                    if (loadingDialog!!.isShowing) {
                        loadingDialog!!.dismiss()
                    }
                }
            } else {
                countDownTimer!!.start()
            }
        }

        AdsProvider.getAdLoader().loadAds(this)
        // The recover interstitial is preloaded only when the cycle is 0, the only case in which
        // recoverSelected shows it.
        val adCycle = AdsProvider.getRecoverAdCycle()
        if (adCycle == 0) {
            val manager = AdsProvider.getRecoverInterstitial()
            manager.load(this)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the navigation bar again whenever focus changes, e.g. when a dialog closes.
        MiscUtils.hideNavigationBar(window)
    }
}
