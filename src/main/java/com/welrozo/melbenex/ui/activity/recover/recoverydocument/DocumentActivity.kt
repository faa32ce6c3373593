/*
 * Lists the document files held in App.storageCommon.albumDocuments, lets the user select and sort
 * them, and runs a DocumentScanTask over the selection before opening RestoreResultActivity. A
 * recover tap may show an interstitial first. The tap then sets showLoadingDialog to true, and its
 * observer starts the scan, whose listener drives the shared ProgressDialog. The dialog's start
 * callback sets resultPending, and openRestoreResult is retried from the ad callbacks and from
 * onResume until the activity is resumed and no full-screen ad is showing. After returning from
 * the result screen, the next onResume clears the selection and dismisses the dialog.
 */
package com.welrozo.melbenex.ui.activity.recover.recoverydocument

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.scanlist.FileAdapter
import adconfig.AdConfigManager
import analytics.Analytics
import analytics.setFullScreenCallback
import analytics.setFullScreenAdEnabled
import app.network.ConnectivityChecker
import ads3.AdType
import ads3.AdsProvider
import ads3.AdsTracker
import ads.nativeui.AdView2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welrozo.melbenex.App
import com.welrozo.melbenex.ui.activity.ProgressDialog
import com.welrozo.melbenex.ui.activity.RestoreResultActivity
import com.welrozo.melbenex.ui.activity.ScanFileActivity
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FilesBaseBinding
import app.databinding.SortFileBottomSheetBindingBase
import app.dialog.AdDialog
import app.dialog.ConfirmListener
import ads2.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import listener.ScanListener
import listener.SortToggleListener
import model.DocumentItem
import admodel.NativeAd2
import task.DocumentScanTask
import app.ads4.AnalyticsTracker
import app.ads4.FileFormatUtils
import app.ads4.MiscUtils
import app.ads4.PrefsHelper
import app.ads4.RecoveryHelper
import utils.collectFlowWhenStarted

/**
 * Hilt entry point whose generated base, typed with FilesBaseBinding and inflated from
 * activity_file_folder, provides the binding used throughout.
 */
@AndroidEntryPoint
class DocumentActivity : Hilt_DocumentActivity<FilesBaseBinding>(R.layout.activity_file_folder) {
    /**
     * Assigned in initView; any method that touches it earlier throws because it is lateinit.
     */
    private lateinit var docAdapter: FileAdapter
    private var sortPopup: PopupWindow? = null

    private var timerEnabled = false
    /**
     * Set and cleared by the full-screen callbacks in showFullScreenAd; onLoadingStarted and the
     * delayed retry in onResume read it before opening the result screen.
     */
    private var adShowing = false
    /**
     * Set once the user confirms leaving with items selected; from then on openRestoreResult no
     * longer launches the result activity.
     */
    private var exitConfirmed = false
    // set once the loading dialog has run; the result screen is opened when possible
    private var resultPending = false
    /**
     * True after the result activity is launched; the next onResume resets the selection and then
     * clears it, so the reset happens once per launch.
     */
    private var waitingForResult = false

    private var bottomDialog: BottomSheetDialog? = null
    private var sortDialog: BottomSheetDialog? = null
    /**
     * Handed as is to the back-confirm AdDialog.
     */
    private var config: NativeAd2? = null
    /**
     * Replaced by every startDocumentScan call; cancelDocTask reads it and tolerates it not being
     * assigned yet.
     */
    private lateinit var mDocAsyncTask: DocumentScanTask
    private var countDownTimer: CountDownTimer? = null

    /**
     * Passed by reference to DocumentScanTask and later summed into the size and path extras of
     * the result intent.
     */
    private var selectedItems = ArrayList<DocumentItem>()
    /**
     * Holds the same DocumentItem references as the storage list, and every sort reorders this
     * list in place.
     */
    private val allItems = ArrayList<DocumentItem>()

    /**
     * Built on first access and then reused across scans, which is why callers check isAdded or
     * isVisible before showing or dismissing it.
     */
    private val loadingDialog: Lazy<ProgressDialog?> = lazy {
        createLoadingDialog()
    }

    private val isAdDismissed = MutableStateFlow(false)
    /**
     * Trigger for a scan. A StateFlow only emits when its value changes, so the observer sets it
     * back to false after each use or the next true would be dropped.
     */
    private val showLoadingDialog = MutableStateFlow(false)

    companion object {}

    /**
     * Routes the toolbar up arrow through onBackPressed so the selection confirmation still
     * applies.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun initView() {
        if (AdsProvider.shouldShowAds()) {
            AdsProvider.interRescan.loadAds(this)
        }
        AnalyticsTracker.trackEvent("list_file_view")

        // addAll copies references, so clearing isSelected below also clears the flag on the
        // shared storage items.
        allItems.addAll(App.storageCommon.albumDocuments)
        allItems.forEach { it.isSelected = false }

        // Multi-select adapter; every checkbox toggle is reported to updateSelection.
        docAdapter = FileAdapter(this).apply {
            setSingleSelection(false)
            setItems(allItems)
            setListener { item, isSelected ->
                onItemSelectionChanged(item, isSelected)
            }
        }

        // sort list
        sortPopup = FileFormatUtils.createSortPopup(layoutInflater, object : SortToggleListener {
            override fun onSortByDate() {
                // The direction flag lives on FileFormatUtils and flips on each tap: with the flag
                // false the list is sorted newest first and the flag becomes true, and the next
                // tap sorts oldest first and resets it.
                if (!FileFormatUtils.isDateDescending) {
                    sortListByDate(allItems, true)
                    FileFormatUtils.isDateDescending = true
                } else {
                    sortListByDate(allItems, false)
                    FileFormatUtils.isDateDescending = false
                }
            }

            override fun onSortBySize() {
                // Same toggle as the date sort but on size: the first tap puts the largest first,
                // the second the smallest first.
                if (!FileFormatUtils.isSizeDescending) {
                    sortListByStorage(allItems, true)
                    FileFormatUtils.isSizeDescending = true
                } else {
                    sortListByStorage(allItems, false)
                    FileFormatUtils.isSizeDescending = false
                }
            }
        }, this)
        // end sort list


        binding.toolbarInclude.backButton.setOnClickListener { onBackClicked(it) }
        // Starts in the inactive state because nothing is selected yet.
        updateRecoverButton(0)
        binding.emptyLayout.visibility = View.GONE
        binding.container.visibility = View.VISIBLE

        binding.toolbarInclude.fileRecyclerView.adapter = docAdapter

        binding.toolbarInclude.selectButton.setOnClickListener { toggleSelectAll(it) }
        // Forwards taps on the content row to the select button so the select-all logic stays in
        // one place.
        binding.toolbarInclude.contentLayout.setOnClickListener { binding.toolbarInclude.selectButton.performClick() }
        binding.toolbarInclude.headerLayout.setOnClickListener { onRescanClicked(it) }
        binding.toolbarInclude.emptyText.setOnClickListener { onRecoverClicked(it) }
        binding.toolbarInclude.moreButton.setOnClickListener { showSortPopup(it) }

        findViewById<ComposeView>(R.id.bannerCompose).setContent {
            AdView2.Banner(AdsProvider.getCollapRecoverSelect(), Modifier.fillMaxWidth().heightIn(min = 60.dp), null, true, AdsProvider.config.primaryStyle, AdsProvider.config.secondaryStyle)
        }

        // Registers the collector that turns showLoadingDialog changes into scans; the initial
        // false value does nothing.
        observeLoadingState()
    }

    /**
     * Path taken when the interstitial was closed: restores the resume ad and starts the scan
     * through the flow.
     */
    private fun showLoadingAfterAd() {
        AdsProvider.showResumeAd()
        showLoadingDialog.value = true
    }

    /**
     * Path taken when the ad flow ends without a close: waits one second, then triggers the same
     * flow.
     */
    private fun startDelayedLoading() {
        lifecycleScope.launch {
            delay(1000)
            showLoadingDialog.value = true
        }
    }

    /**
     * Records an interstitial impression for the inter_recover_recover position.
     */
    private fun showRecoverInterstitial(id: String, name: String) {
        AdsTracker.track(
            adUnit = AdsProvider.getAdUnit(),
            adPosition = "inter_recover_recover",
            adType = AdType.INTERSTITIAL
        )
    }

    private fun showSortPopup(view: View) {
        AnalyticsTracker.trackEvent("list_file_sort_click")
        sortPopup?.showAsDropDown(binding.toolbarInclude.moreButton, 10, 10)
    }

    private fun onItemSelectionChanged(item: DocumentItem, isSelected: Boolean) {
        updateSelection(item, isSelected)
    }

    private fun onBackClicked(view: View) {
        AnalyticsTracker.trackEvent("list_file_back")
        onBackPressed()
    }

    /**
     * The button's own selected state is the source of truth. selectedItems is rebuilt from
     * scratch, so with 5 items one tap gives 5 selected and a count of 5, and the next tap gives
     * 0.
     */
    private fun toggleSelectAll(view: View) {
        view.isSelected = !view.isSelected
        selectedItems.clear()
        allItems.forEach {
            it.isSelected = view.isSelected
            if (view.isSelected) selectedItems.add(it)
        }
        docAdapter.setItems(allItems)
        updateRecoverButton(if (view.isSelected) allItems.size else 0)
    }

    private fun observeLoadingState() {
        collectFlowWhenStarted(this, showLoadingDialog.asStateFlow()) { showLoading ->
            if (showLoading) {
                startDocumentScan()
                showLoadingDialog.value = false
            }
        }
    }

    /**
     * Does nothing unless resumed, leaving resultPending set so onResume or an ad callback can
     * retry. For two items of 100 and 250 bytes, the value extra is 350 and listPath holds both
     * paths.
     */
    private fun openRestoreResult() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            val intent = Intent(this, RestoreResultActivity::class.java)
            val listPath = ArrayList<String>()
            AnalyticsTracker.logRecoveryFilesSuccess()

            var totalSize = 0L
            for (item in selectedItems) {
                totalSize += item.size
                listPath.add(item.path)
            }

            intent.putExtra("value", totalSize)
            intent.putExtra("type", 3)
            intent.putStringArrayListExtra("listPath", listPath)

            // resultPending is cleared only when the activity is actually started, so an
            // exit-confirmed screen never opens results.
            if (!exitConfirmed) {
                resultPending = false
                waitingForResult = true
                startActivityForResult(intent, 101)
            }
            // Turns the full-screen ad flag off and leaves no callback installed.
            showFullScreenAd(false)
        }
    }

    /**
     * The callbacks are, in order: cancel the running task, log the close event, and handle the
     * loading start.
     */
    private fun createLoadingDialog(): ProgressDialog? {
        return RecoveryHelper.createRecoveryDialog(
            this,
            { cancelDocTask() },
            { AnalyticsTracker.trackEvent("loading_file_recovery_close") },
            { onLoadingStarted() })
    }

    /**
     * The catch also covers the case where no scan was started, because reading an unassigned
     * lateinit property throws.
     */
    private fun cancelDocTask() {
        try {
            if (!mDocAsyncTask.isCancelled) {
                mDocAsyncTask.cancel(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks a result as pending before checking state, so a later onResume or ad dismissal can
     * still open it. With ads enabled and a network, it waits while an ad is showing; otherwise it
     * opens results as soon as the activity is resumed.
     */
    private fun onLoadingStarted() {
        resultPending = true
        lifecycleScope.launch {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (!AdConfigManager.getInstance().isAdFree() && ConnectivityChecker.isNetworkConnected(this@DocumentActivity)) {
                    if (!adShowing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        openRestoreResult()
                    }
                } else {
                    openRestoreResult()
                }
            }
        }
    }

    private fun refreshAdapter(items: List<DocumentItem>) {
        docAdapter.setItems(items)
        docAdapter.notifyDataSetChanged()
        sortDialog?.dismiss()
    }

    /**
     * The select-all button turns on when the selection count equals the list size, for example 3
     * of 3, and off otherwise.
     */
    private fun updateSelection(item: DocumentItem, isSelected: Boolean) {
        if (isSelected) {
            selectedItems.add(item)
        } else if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        }
        // Keeps the select-all button in sync with single toggles so a later toggleSelectAll flips
        // from the right state.
        binding.toolbarInclude.selectButton.isSelected = selectedItems.size == allItems.size
        updateRecoverButton(selectedItems.size)
    }

    /**
     * Installs callbacks that track adShowing and open a pending result when the ad is dismissed,
     * or one second after it fails to show; when show is false the callback is removed again at
     * once.
     */
    private fun showFullScreenAd(show: Boolean) {
        Analytics.getInstance().setFullScreenAdEnabled(show)
        Analytics.getInstance().setFullScreenCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                adShowing = false
                if (resultPending) openRestoreResult()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                adShowing = false
                if (resultPending) {
                    lifecycleScope.launch {
                        delay(1000)
                        openRestoreResult()
                    }
                }
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                adShowing = true
            }
        })
        if (!show) Analytics.getInstance().setFullScreenCallback(null)
    }

    /**
     * Bottom sheet offering six fixed orders; each option sorts allItems in place and
     * refreshAdapter dismisses this sheet.
     */
    private fun showSortDialog() {
        val view = SortFileBottomSheetBindingBase.inflate(LayoutInflater.from(this))
        sortDialog = BottomSheetDialog(
            this,
            R.style.CustomBottomSheetDialogTheme
        )
        sortDialog!!.apply {
            setContentView(view.root)

            view.latestText.setOnClickListener { sortByLatest() }
            view.newestText.setOnClickListener { sortByNewest() }
            view.atoZText.setOnClickListener { sortByNameAscending() }
            view.ztoAText.setOnClickListener { sortByNameDescending() }
            view.minToMaxText.setOnClickListener { sortByStorageAscending() }
            view.maxToMinText.setOnClickListener { sortByStorageDescending() }

            docAdapter.setItems(allItems)
            binding.fileList.adapter = docAdapter

            dismissWithAnimation = true
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    /**
     * Sorts by date ascending, so the earliest date comes first.
     */
    private fun sortByLatest() {
        binding.sortLayout.visibility = View.VISIBLE
        binding.subtitleText.text = getString(R.string.sort_by_latest)
        allItems.sortWith { a, b -> a.date.compareTo(b.date) }
        refreshAdapter(allItems)
    }

    /**
     * Sorts by date descending, so the latest date comes first.
     */
    private fun sortByNewest() {
        binding.sortLayout.visibility = View.VISIBLE
        binding.subtitleText.text = getString(R.string.sort_by_newest)
        allItems.sortWith { a, b -> b.date.compareTo(a.date) }
        refreshAdapter(allItems)
    }

    /**
     * Orders by full path through compareNames with mode 1; the name descending sort uses mode 2.
     */
    private fun sortByNameAscending() {
        binding.sortLayout.visibility = View.VISIBLE
        binding.subtitleText.text = getString(R.string.sort_by_name_a_to_z)
        allItems.sortWith { a, b -> FileFormatUtils.compareNames(a.path, b.path, 1) }
        refreshAdapter(allItems)
    }

    private fun sortByNameDescending() {
        binding.sortLayout.visibility = View.VISIBLE
        binding.subtitleText.text = getString(R.string.sort_by_name_z_to_a)
        allItems.sortWith { a, b -> FileFormatUtils.compareNames(a.path, b.path, 2) }
        refreshAdapter(allItems)
    }

    /**
     * Sorts by size ascending; the next method is its mirror.
     */
    private fun sortByStorageAscending() {
        binding.sortLayout.visibility = View.VISIBLE
        binding.subtitleText.text = getString(R.string.sort_by_storage_min_to_max)
        allItems.sortWith { a, b -> a.size.compareTo(b.size) }
        refreshAdapter(allItems)
    }

    private fun sortByStorageDescending() {
        binding.sortLayout.visibility = View.VISIBLE
        binding.subtitleText.text = getString(R.string.sort_by_storage_max_to_min)
        allItems.sortWith { a, b -> b.size.compareTo(a.size) }
        refreshAdapter(allItems)
    }

    /**
     * Unlike refreshAdapter, this only hands the list to setItems and leaves any sort sheet open.
     */
    private fun sortListByDate(list: MutableList<DocumentItem>, descending: Boolean) {
        list.sortWith { a, b ->
            if (descending) b.date.compareTo(a.date) else a.date.compareTo(b.date)
        }
        docAdapter.setItems(list)
    }

    private fun sortListByStorage(list: MutableList<DocumentItem>, descending: Boolean) {
        list.sortWith { a, b ->
            if (descending) b.size.compareTo(a.size) else a.size.compareTo(b.size)
        }
        docAdapter.setItems(list)
    }

    /**
     * Clears resultPending so a result from an earlier run cannot open mid-scan, and builds a new
     * task each call with the current selection.
     */
    private fun startDocumentScan() {
        resultPending = false
        AdsProvider.hideResumeAd()
        mDocAsyncTask = DocumentScanTask(this, selectedItems, object : ScanListener {
            override fun onProgress(current: Int, path: String?, percent: Double, total: Int) {
                loadingDialog.value?.updateProgress(current, path, percent, total)
            }

            override fun onStart() {
                AnalyticsTracker.trackEvent("loading_file_recovery_view")
                MiscUtils.runSafely {
                    val instance = getLoadingDialogInstance()
                    // Shows the lazily built dialog only when it is not already added, so a
                    // repeated onStart does not add the same fragment twice.
                    if (instance != null && !instance.isAdded) {
                        getLoadingDialogInstance()?.show(
                            supportFragmentManager,
                            "LoadingDialog"
                        )
                    }
                }
            }

            // Hides the divider that onRecoverClicked shows for the ad path, then tells the dialog
            // the work is done.
            override fun onComplete() {
                MiscUtils.runSafely {
                    ViewUtils.gone(binding.toolbarInclude.divider)
                }
                loadingDialog.value?.complete()
            }
        })
        mDocAsyncTask.execute()
    }

    /**
     * With count 3, shows the recover string formatted with "3", the active background and white
     * text; with 0, shows the plain label, the inactive background and grey text.
     */
    private fun updateRecoverButton(count: Int) {
        binding.toolbarInclude.emptyText.text = if (count > 0) getString(
            R.string.recover,
            count.toString()
        ) else getString(R.string._recover)
        binding.toolbarInclude.emptyText.setBackgroundResource(if (count > 0) R.drawable.bg_ads_button_home else R.drawable.bg_ads_button_home_inactive)
        RecoveryHelper.applyGradientText(
            binding.toolbarInclude.emptyText,
            if (count > 0) "#FFFFFF" else "#C5C5C5"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    /**
     * Falls through to super for every item, including the sort item after its sheet is shown.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btnSortList) {
            this.showSortDialog()
            binding.fileList.adapter?.notifyDataSetChanged()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The scan type is set on ScanFileActivity before the start, and finish removes this screen,
     * so back from the scan does not return here.
     */
    private fun openScanActivity(rescanReason: Int) {
        if (isDestroyed) return
        val intent = Intent(this, ScanFileActivity::class.java)
        ScanFileActivity.setScanType(rescanReason)
        intent.flags = 65536
        intent.putExtra("KEY_RESCAN", true)

        startActivity(intent)
        finish()
    }

    private fun getLoadingDialogInstance(): ProgressDialog? {
        return loadingDialog.value
    }

    /**
     * Shows the app-open ad when the interstitial is loaded, otherwise starts a load. showAds runs
     * either way, and adClosed tells a real close, which counts a rescan, apart from a flow that
     * ends without one.
     */
    private fun onRescanClicked(view: View) {
        AnalyticsTracker.trackEvent("list_file_rescan_click")
        if (AdsProvider.interRescan.isLoaded) {
            AdsProvider.showAppOpen()
        } else {
            AdsProvider.interRescan.loadAds(App.getAppContext())
        }

        var adClosed = false
        AdsProvider.interRescan.showAds(
            activity = this,
            onAdClosed = { adClosed = true; onRescanConfirmed() },
            onNextAction = { if (!adClosed) onRescanDeclined() },
            onImpression = { id, name -> onRescanInterstitialShown(id, name) }
        )
    }

    private fun onRescanInterstitialShown(id: String, name: String) {
        AdsTracker.track(
            adUnit = AdsProvider.getAdUnit(),
            adPosition = "inter_rescan",
            adType = AdType.INTERSTITIAL
        )
    }

    /**
     * Counts only rescans reached through a closed interstitial; both paths open the scan with
     * type 3.
     */
    private fun onRescanConfirmed() {
        AdsProvider.showResumeAd()
        PrefsHelper.rescanCount = PrefsHelper.rescanCount + 1
        openScanActivity(3)
    }

    private fun onRescanDeclined() {
        openScanActivity(3)
    }

    /**
     * Does nothing but show a toast when nothing is selected. In session 0, a loaded interstitial
     * is shown before the scan, and the scan starts directly when none is loaded. In any other
     * session, the session counter is incremented and the scan starts directly.
     */
    private fun onRecoverClicked(view: View) {
        AnalyticsTracker.trackEvent("list_file_btn_recover_click")
        if (selectedItems.isEmpty()) {
            Toast.makeText(this, getText(R.string.cannot_restore), Toast.LENGTH_LONG).show()
            return
        }

        showFullScreenAd(true)
        AnalyticsTracker.logRecoveryFiles()

        if (AdsProvider.session == 0) {
            if (AdsProvider.interRecoverRecover.isLoaded) {
                AdsProvider.showAppOpen()
                AdsProvider.hideResumeAd()
                MiscUtils.runSafely {
                    ViewUtils.visible(binding.toolbarInclude.divider)
                }

                var adClosed = false
                AdsProvider.interRecoverRecover.showAds(
                    activity = this,
                    onAdClosed = { adClosed = true; showLoadingAfterAd() },
                    onNextAction = { if (!adClosed) startDelayedLoading() },
                    onImpression = { id, name -> showRecoverInterstitial(id, name) }
                )
            } else {
                startDocumentScan()
            }
        } else {
            AdsProvider.incrementSession()
            startDocumentScan()
        }
    }


    /**
     * Only requests made with code 101 by openRestoreResult are handled. Code 102 is passed on to
     * this screen's caller and closes it; code 1001 dismisses the loading dialog if it is showing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            when (resultCode) {
                102 -> {
                    setResult(102)
                    finish()
                }

                1001 -> {
                    val fragment = getLoadingDialogInstance()
                    if (fragment != null && fragment.isAdded && fragment.isVisible) {
                        fragment.dismiss()
                    }
                }
            }
        }
    }

    /**
     * With any item selected, back asks for confirmation instead of leaving; cancel keeps the user
     * on the screen.
     */
    override fun onBackPressed() {
        val hasSelection = allItems.any { it.isSelected }

        if (hasSelection) {
            val dialog = AdDialog(this, config)
            dialog.setListener(object : ConfirmListener {
                override fun onConfirm() {
                    onBackConfirmed()
                    exitConfirmed = true
                }

                override fun onCancel() {}
            })
            dialog.show()
            return
        }

        super.onBackPressed()
    }

    /**
     * Calls super directly so the selection check in the override is not repeated.
     */
    private fun onBackConfirmed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        if (timerEnabled) {
            countDownTimer?.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        FileFormatUtils.refreshScreen(this)

        // Runs once after returning from the result screen, clearing every selection flag and
        // resetting the buttons to the empty state.
        if (waitingForResult) {
            try {
                getLoadingDialogInstance()?.dismiss()
                selectedItems.clear()
                allItems.forEach { it.isSelected = false }
                docAdapter.setItems(allItems)
                binding.toolbarInclude.selectButton.isSelected = false
                updateRecoverButton(0)
            } catch (e: Exception) {
            }
            waitingForResult = false
        }

        // Opens a pending result at once unless FileFormatUtils reports an overlay on this screen.
        if (resultPending && !FileFormatUtils.isOverlayShowing(this)) {
            openRestoreResult()
        }

        // Second chance for a pending result: one second after resuming, if no ad is showing, it
        // waits another second and then opens it.
        lifecycleScope.launch {
            delay(1000)
            if (resultPending && !adShowing) {
                delay(1000)
                openRestoreResult()
            }
        }

        if (timerEnabled) {
            if (!AdConfigManager.getInstance().isAdFree() && ConnectivityChecker.isNetworkConnected(this)) {
                countDownTimer!!.start()
            } else {
                startDocumentScan()
                if (bottomDialog?.isShowing == true) {
                    bottomDialog?.dismiss()
                }
            }
        }

        AdsProvider.getNativeAd().preload(this)
        // The recover interstitial is only shown in session 0 by onRecoverClicked, so it is only
        // preloaded then.
        if (AdsProvider.session == 0) {
            AdsProvider.interRecoverRecover.loadAds(this)
        }
    }
}
