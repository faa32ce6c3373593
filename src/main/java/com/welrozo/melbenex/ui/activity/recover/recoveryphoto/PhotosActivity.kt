/*
 * Shows the photos held in App.storageCommon.albumPhotos as a selectable, sortable list and runs
 * recovery on the selected ones. Tapping the recover button may show an interstitial first.
 * Whichever way the ad ends, recoveryState becomes true, and the flow collector turns that into
 * startScan(). The ScanTask then reports progress to the lazily created progress dialog. When that
 * dialog reports the finish, isScanning is set, and openResultScreen() launches
 * RestoreResultActivity once the activity is RESUMED and no full-screen ad is showing. The flags
 * isScanning, isAdShowing and isReturningFromResult are shared by the ad callbacks, the dialog
 * callbacks and onResume, which retries the result launch.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryphoto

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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welrozo.melbenex.App
import com.welrozo.melbenex.ui.activity.RestoreResultActivity
import com.welrozo.melbenex.ui.activity.ScanFileActivity
import com.welrozo.melbenex.ui.activity.ProgressDialog
import com.trustedapp.photo.video.recovery.R
import app.adapter.FileScannedAdapter
import adconfig.AdConfigManager
import analytics.Analytics as InterstitialAdManager
import analytics.setFullScreenAdEnabled
import analytics.setFullScreenCallback
import app.network.ConnectivityChecker as NetworkUtils
import admodel.NativeAd2
import ads.nativeui.AdView2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ads3.AdType
import ads3.AdsProvider
import app.databinding.FileListBindingBase
import app.dialog.AdDialog
import app.dialog.ConfirmListener
import listeners.ScanListener
import listeners.SortToggleListener
import app.model.PhotoFileItem
import tasks.ScanTask
import app.ads4.AnalyticsTracker
import utils.EdgeToEdgeHelper
import app.ads4.FileFormatUtils
import app.ads4.MiscUtils
import app.ads4.PrefsHelper
import app.ads4.RecoveryHelper
import utils.ResultHelper
import utils.collectFlowWhenStarted
import ads2.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhotosActivity : Hilt_PhotosActivity() {

    /**
     * The list the adapter displays. Every sort reorders it in place, and each item carries its
     * own isSelected state, so selection survives re-sorting.
     */
    val photos: MutableList<PhotoFileItem> = ArrayList()
    /**
     * Receives the same item objects in the order storage supplied them, before photos is sorted
     * by date.
     */
    private val photosCopy: MutableList<PhotoFileItem> = ArrayList<PhotoFileItem>()
    /**
     * The dialog is built only on the first read of progressDialog. createProgressDialog returns a
     * nullable value, so every use goes through ?.
     */
    private val progressDialogLazy = lazy { createProgressDialog(this) }
    private val progressDialog by progressDialogLazy
    /**
     * Both are assigned in onCreate (setupAdapter and inflate). The many !! reads assume onCreate
     * has already run.
     */
    private var adapter: FileScannedAdapter? = null
    private var binding: FileListBindingBase? = null
    private var popupWindow: PopupWindow? = null
    private var sortIndicatorLayout: LinearLayout? = null
    private var sortLabel: TextView? = null

    private var scanTask: ScanTask? = null
    /**
     * Set when the result activity is launched. The next onResume clears the selection once and
     * then resets this flag.
     */
    private var isReturningFromResult = false
    /**
     * True means a finished recovery is waiting for its result screen. The progress dialog's
     * finish callback sets it, while startScan and a successful openResultScreen clear it. Both
     * onResume and the ad-failure callback check it.
     */
    private var isScanning = false
    /**
     * Kept in step with the interstitial through the full-screen callback. It stops the result
     * screen from opening while an ad covers the activity.
     */
    private var isAdShowing = false
    /**
     * Set after the user confirms leaving with a selection. While it is set, openResultScreen does
     * not start the result activity.
     */
    private var isBackHandled = false
    private var isFirstFlag = true
    private var isSecondFlag = true
    private var isThirdFlag = true

    private val loadingState = MutableStateFlow(false)
    /**
     * Trigger for starting a scan after the ad flow. The collector resets it to false, because a
     * StateFlow only emits on a change of value; without the reset, a second true would never
     * reach the collector.
     */
    private val recoveryState = MutableStateFlow(false)

    /**
     * Passed to AdDialog when back is pressed with a selection.
     */
    private var sortState: NativeAd2? = null
    /**
     * Used only while isTimerEnabled is true. onPause and onResume dereference it with !!, so it
     * must be non-null whenever that flag is set.
     */
    private var countDownTimer: CountDownTimer? = null
    private var isTimerEnabled = false
    private var sortDialog: BottomSheetDialog? = null
    private var resultDialog: BottomSheetDialog? = null

    // ================= FULLSCREEN =================

    private fun configureFullScreenAd(enabled: Boolean) {

        // The flag and the callback are installed on the shared InterstitialAdManager instance, so
        // the last activity to call this owns the callback.
        InterstitialAdManager.getInstance().setFullScreenAdEnabled(enabled)

        InterstitialAdManager.getInstance().setFullScreenCallback(object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                isAdShowing = false
            }

            // If the ad fails while a result is pending, the result screen is tried after one
            // second. openResultScreen still does nothing unless the activity is RESUMED at that
            // moment.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)

                isAdShowing = false

                if (isScanning) {
                    lifecycleScope.launch {
                        delay(1000)
                        openResultScreen()
                    }
                }
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isAdShowing = true
            }
        })

        // When disabling, the callback is first installed and then cleared, so afterwards no ad
        // events reach this activity's flags.
        if (!enabled) {
            InterstitialAdManager.getInstance().setFullScreenCallback(null)
        }
    }

    // ================= WINDOW INSETS =================

    private fun setupWindowInsets() {
        // Insets are handled only when the helper reports edge-to-edge as enabled. The listener
        // sits on the content root.
        if (EdgeToEdgeHelper.isEnabled()) {
            enableEdgeToEdge()
            ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(android.R.id.content)
            ) { v, insets ->
                applyInsetsPadding(v, insets)
            }
        }
    }

    private fun applyInsetsPadding(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val h = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Bottom padding is kept at 0, so only the top and side system bars push the content in,
        // and the content can extend under the navigation bar.
        v.setPadding(h.left, h.top, h.right, 0)
        return insets
    }

    // ================= SORT =================

    private fun showSortDialog() {
        // A fresh sheet is built on every call and replaces the previous reference in sortDialog.
        sortDialog = BottomSheetDialog(
            this,
            R.style.CustomBottomSheetDialogTheme
        )

        sortDialog!!.setContentView(
            R.layout.layout_bottom_sheet_sort_file
        )

        val txtLatest =
            sortDialog!!.findViewById<TextView>(R.id.txtLatest)
        val txtNewest =
            sortDialog!!.findViewById<TextView>(R.id.txtNewest)
        val txtAtoZ =
            sortDialog!!.findViewById<TextView>(R.id.txtAtoZ)
        val txtZtoA =
            sortDialog!!.findViewById<TextView>(R.id.txtZtoA)
        val txtMinToMax =
            sortDialog!!.findViewById<TextView>(R.id.txtMinToMax)
        val txtMaxToMin =
            sortDialog!!.findViewById<TextView>(R.id.txtMaxToMin)

        // Each option shows the sort indicator, sets its label, reorders photos and closes the
        // sheet. Latest maps to ascending date and Newest to descending date.
        txtLatest?.setOnClickListener {
            sortIndicatorLayout?.visibility = View.VISIBLE
            sortLabel?.text =
                getString(R.string.sort_by_latest)
            sortByDate(false)
            sortDialog!!.dismiss()
        }

        txtNewest?.setOnClickListener {
            sortIndicatorLayout?.visibility = View.VISIBLE
            sortLabel?.text =
                getString(R.string.sort_by_newest)
            sortByDate(true)
            sortDialog!!.dismiss()
        }

        txtAtoZ?.setOnClickListener {
            sortIndicatorLayout?.visibility = View.VISIBLE
            sortLabel?.text =
                getString(R.string.sort_by_name_a_to_z)
            sortByName(false)
            sortDialog!!.dismiss()
        }

        txtZtoA?.setOnClickListener {
            sortIndicatorLayout?.visibility = View.VISIBLE
            sortLabel?.text =
                getString(R.string.sort_by_name_z_to_a)
            sortByName(true)
            sortDialog!!.dismiss()
        }

        txtMinToMax?.setOnClickListener {
            sortIndicatorLayout?.visibility = View.VISIBLE
            sortLabel?.text =
                getString(R.string.sort_by_storage_min_to_max)
            sortBySize(false)
            sortDialog!!.dismiss()
        }

        txtMaxToMin?.setOnClickListener {
            sortIndicatorLayout?.visibility = View.VISIBLE
            sortLabel?.text =
                getString(R.string.sort_by_storage_max_to_min)
            sortBySize(true)
            sortDialog!!.dismiss()
        }

        sortDialog!!.dismissWithAnimation = true
        sortDialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        sortDialog!!.show()
    }

    private fun sortByName(reverse: Boolean) {
        sortListByName(photos, reverse)
    }

    private fun sortBySize(descending: Boolean) {
        sortListBySize(photos, descending)
    }

    private fun sortByDate(descending: Boolean) {
        sortListByDate(photos, descending)
    }

    /**
     * A true order puts larger dates first. For example, dates 5, 9, 2 become 9, 5, 2; with false
     * they become 2, 5, 9. sortWith is stable, so equal dates keep their relative order. The
     * sorted list is then pushed to the adapter.
     */
    private fun sortListByDate(
        list: MutableList<PhotoFileItem>,
        order: Boolean
    ) {
        list.sortWith { a, b ->
            if (order)
                b.date().compareTo(a.date())
            else
                a.date().compareTo(b.date())
        }

        adapter!!.setFiles(list)
    }

    private fun sortListByName(
        list: MutableList<PhotoFileItem>,
        reverse: Boolean
    ) {
        // If a path has no "/", lastIndexOf returns -1, the +1 makes the start 0, and the whole
        // path is compared. For example, "/a/b/IMG_2.jpg" compares as "IMG_2.jpg".
        // String.compareTo is case-sensitive, so "Zoo.jpg" sorts before "apple.jpg" in ascending
        // order.
        list.sortWith { a, b ->
            // compare by file name only, i.e. the part after the last "/"
            val nameA = a.pathPhoto.substring(
                a.pathPhoto.lastIndexOf("/") + 1
            )
            val nameB = b.pathPhoto.substring(
                b.pathPhoto.lastIndexOf("/") + 1
            )

            if (reverse)
                nameB.compareTo(nameA)
            else
                nameA.compareTo(nameB)
        }

        adapter!!.setFiles(list)
    }

    private fun sortListBySize(
        list: MutableList<PhotoFileItem>,
        order: Boolean
    ) {
        // A true order means largest first. For example, sizes 300, 1200, 50 become 1200, 300, 50.
        list.sortWith { a, b ->
            if (order)
                b.size().compareTo(a.size())
            else
                a.size().compareTo(b.size())
        }

        adapter!!.setFiles(list)
    }

    // ================= SCAN =================

    private fun startScan() {

        // The pending-result flag is cleared for the new run. Only the dialog's onRecoveryFinish
        // sets it again.
        isScanning = false

        // The adapter's current selection is handed to the task as the set of files to process.
        val selected = adapter!!.selectedFiles

        scanTask = ScanTask(
            this,
            selected,
            object : ScanListener {

                override fun onStart() {
                    AnalyticsTracker.trackEvent(
                        "loading_photo_recovery_view"
                    )

                    MiscUtils.runSafely {
                        // The isAdded check keeps the same DialogFragment from being shown, and so
                        // added, a second time. runSafely wraps the show call.
                        if (progressDialog?.isAdded == false) {
                            progressDialog?.show(
                                supportFragmentManager,
                                "LoadingDialog"
                            )
                        }
                    }
                }

                override fun onProgress(
                    progress: Int,
                    fileName: String?,
                    size: Double,
                    scanned: Int
                ) {
                    // Each progress tick is forwarded unchanged to the dialog for display.
                    progressDialog?.updateProgress(
                        progress,
                        fileName,
                        size,
                        scanned
                    )
                }

                override fun onComplete() {
                    MiscUtils.runSafely {
                        binding?.divider?.let {
                            ViewUtils.hide(it)
                        }
                    }

                    // Marks the dialog complete after the divider is hidden. The isScanning flag
                    // is set only by the dialog's onRecoveryFinish callback.
                    progressDialog?.complete()
                }
            }
        )

        scanTask!!.execute()
    }

    /**
     * Does nothing once the activity is destroyed. The scan type is set statically before the
     * launch, and this screen finishes so it leaves the back stack.
     */
    private fun openScanFileActivity(type: Int) {
        if (isDestroyed) return
        val i = Intent(this, ScanFileActivity::class.java)
        ScanFileActivity.setScanType(type)
        i.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        i.putExtra("KEY_RESCAN", true)
        startActivity(i)
        finish()
    }

    private fun restartScan() {

        // The resume ad is hidden before the scan restarts.
        AdsProvider.hideResumeAd()

        startScan()
    }

    private fun createProgressDialog(activity: PhotosActivity): ProgressDialog? {

        // onCloseDialog cancels a running task. onRecoveryFinish marks the result as pending and
        // then checks the state in a coroutine. If the activity is not RESUMED, nothing opens
        // here, and onResume picks up the pending flag later. With ads removed or no network, the
        // result opens at once. Otherwise it opens only if no ad is showing.
        return RecoveryHelper.createRecoveryDialog(
            activity = activity,

            onCloseDialog = {
                scanTask?.let { task ->
                    if (!task.isCancelled)
                        task.cancel(true)
                }
            },

            onClickButtonCloseDialog = {
                AnalyticsTracker.trackEvent(
                    "loading_photo_recovery_close"
                )
            },

            onRecoveryFinish = {

                isScanning = true

                lifecycleScope.launch {

                    if (
                        lifecycle.currentState
                            .isAtLeast(Lifecycle.State.RESUMED)
                    ) {

                        AdsProvider.hideResumeAd()

                        if (
                            AdConfigManager
                                .getInstance()
                                .isAdsRemoved() ||
                            !NetworkUtils.isNetworkConnected(activity)
                        ) {
                            openResultScreen()
                        } else if (
                            !isAdShowing &&
                            lifecycle.currentState
                                .isAtLeast(Lifecycle.State.RESUMED)
                        ) {
                            openResultScreen()
                        }
                    }
                }
            }
        )
    }

    // ================= ADAPTER =================

    private fun setupAdapter() {

        // albumPhotos must be non-null before this screen opens; the !! below throws otherwise.
        val list = App.storageCommon.albumPhotos

        photos.clear()
        photos.addAll(list!!)

        photosCopy.clear()
        photosCopy.addAll(list)

        // The adapter reports the number of selected items through this callback whenever the
        // selection changes.
        adapter = FileScannedAdapter(this) { count ->
            updateSelectionUi(count)
        }

        // The initial order is oldest first. sortListByDate also pushes the list to the adapter
        // before the adapter is attached to the RecyclerView.
        sortListByDate(photos, false)

        binding!!.fileRecyclerView.adapter = adapter
    }

    private fun updateSelectionUi(count: Int) {

        // The UI changes run on the main thread no matter which thread the adapter invokes the
        // callback from.
        runOnUiThread {

            // The select-all button is checked only when every item is selected. For example, 10
            // of 10 checks it and 9 of 10 does not. An empty list gives 0 == 0, which also checks
            // it.
            binding?.selectButton?.isSelected =
                count == photos.size

            updateRecoverButton(count)
        }
    }

    private fun updateRecoverButton(count: Int) {

        // emptyText acts as the recover button. A count of 3 shows R.string.recover filled with
        // "3" plus the active background and white text. A count of 0 shows the plain label with
        // the inactive style and grey text.
        binding!!.emptyText.text =
            if (count > 0)
                getString(R.string.recover, count.toString())
            else
                getString(R.string._recover)

        binding!!.emptyText.setBackgroundResource(
            if (count > 0)
                R.drawable.bg_ads_button_home
            else
                R.drawable.bg_ads_button_home_inactive
        )

        RecoveryHelper.applyGradientText(
            binding!!.emptyText,
            colorHex =
                if (count > 0)
                    "#FFFFFF"
                else
                    "#C5C5C5"
        )
    }

    // ================= FLOW =================

    private fun observeLoadingState() {

        // Collects only while the activity is at least STARTED. The initial false is ignored.
        collectFlowWhenStarted(recoveryState.asStateFlow()) {

            if (it) {
                startScan()
                recoveryState.value = false
            }
        }
    }

    // ================= CLICK =================

    private fun setupClickListeners() {

        // The rescan interstitial is preloaded so that the header tap can show it.
        if (AdsProvider.shouldShowAds()) {
            AdsProvider.interRescan.loadAds(this)
        }

        AnalyticsTracker.trackEvent(
            "list_photo_view"
        )

        updateRecoverButton(0)

        binding!!.backButton.setOnClickListener {
            AnalyticsTracker
                .trackEvent("list_photo_back")

            onBackPressed()
        }

        binding!!.emptyText.setOnClickListener {

            AnalyticsTracker
                .trackEvent("list_photo_btn_recover_click")

            // The full-screen callback is enabled before any ad can appear, so isAdShowing and the
            // failure retry are live during the recovery flow.
            configureFullScreenAd(true)

            val count = adapter!!.selectedFiles.size

            if (count != 0) {

                AnalyticsTracker
                    .logRecoveryPhotos()

                Log.d(
                    "TAG",
                    "intView: ${AdsProvider.session}"
                )

                // In session 0, a loaded recover interstitial is shown first; if it is not loaded,
                // scanning starts at once. Any other session increments the session counter and
                // scans directly. Both ad outcomes end by setting recoveryState, and the collector
                // turns that into startScan().
                when (AdsProvider.session) {

                    0 -> {

                        if (
                            AdsProvider
                                .interRecoverRecover
                                .isLoaded
                        ) {

                            AdsProvider
                                .showAppOpen()

                            AdsProvider.hideResumeAd()

                            MiscUtils.runSafely {
                                binding?.divider?.let {
                                    ViewUtils.show(it)
                                }
                            }

                            AdsProvider
                                .interRecoverRecover
                                .showAds(
                                    this@PhotosActivity,
                                    {
                                        AdsProvider
                                            .showResumeAd()
                                        recoveryState
                                            .value = true
                                    },
                                    {
                                        // The second outcome sets the trigger only after a
                                        // one-second delay.
                                        lifecycleScope.launch {
                                            delay(1000)
                                            recoveryState
                                                .value = true
                                        }
                                    },
                                    onImpression = { id, name ->
                                        AdsProvider.adsTracker
                                            .trackAdEvent(
                                                "inter_recover_recover",
                                                AdType.INTERSTITIAL
                                            )
                                    }
                                )

                        } else {

                            startScan()
                        }
                    }

                    else -> {

                        AdsProvider
                            .incrementSession()

                        startScan()
                    }
                }

            } else {

                // With nothing selected, only a toast is shown and no scan starts.
                Toast.makeText(
                    this,
                    getText(R.string.cannot_restore),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding!!.moreButton.setOnClickListener {
            AnalyticsTracker
                .trackEvent("list_sort_click")

            // popupWindow is created in onCreate before this listener can fire.
            popupWindow!!.showAsDropDown(
                binding!!.moreButton
            )
        }

        // Tapping the content row acts as a tap on the select-all button.
        binding?.contentLayout?.setOnClickListener { binding?.selectButton?.performClick() }
        binding?.selectButton?.setOnClickListener {

            // Toggles select-all and applies it to every item. The adapter is also given the
            // matching count (photos.size or 0), so its own counter agrees with the items.
            it.isSelected = !it.isSelected

            photos.forEach { item ->
                item.isSelected = it.isSelected
            }

            adapter?.setFiles(photos)

            val count =
                if (it.isSelected)
                    photos.size
                else 0

            adapter?.setSelectedCount(count)

            updateRecoverButton(count)
        }

        binding?.headerLayout?.setOnClickListener {

            AnalyticsTracker
                .trackEvent(
                    "choose_album_photos_rescan_click"
                )

            // If the rescan ad is loaded, the app-open ad is triggered first. Otherwise loading
            // starts with the application context. showAds is called in both cases, and both
            // outcomes open ScanFileActivity, which finishes this screen. Only the first outcome
            // restores the resume ad and increments PrefsHelper.clickCount.
            if (AdsProvider
                    .interRescan
                    .isLoaded
            ) {
                AdsProvider
                    .showAppOpen()
            } else {
                AdsProvider
                    .interRescan
                    .loadAds(App.getAppContext())
            }

            AdsProvider
                .interRescan
                .showAds(
                    this,
                    {
                        AdsProvider
                            .showResumeAd()

                        PrefsHelper.clickCount++
                        openScanFileActivity(0)
                    },
                    {
                        openScanFileActivity(0)
                    },
                    onImpression = { id, name ->
                        AdsProvider.adsTracker
                            .trackAdEvent(
                                "inter_rescan",
                                AdType.INTERSTITIAL
                            )
                    }
                )
        }
    }

    // ================= RESULT =================

    private fun openResultScreen() {

        // Outside RESUMED nothing happens, and isScanning stays true so that onResume or the
        // ad-failure callback can try again.
        if (lifecycle.currentState ==
            Lifecycle.State.RESUMED
        ) {

            val paths = ArrayList<String>()

            var totalSize = 0L

            // Adds up the sizes of the selected files for the "value" extra. For example, files of
            // 1500 and 2500 give 4000.
            for (file in adapter!!.selectedFiles) {
                totalSize += file.size()
                paths.add(file.pathPhoto)
            }

            AnalyticsTracker
                .logRecoveryPhotosSuccess()

            val intent = Intent(
                applicationContext,
                RestoreResultActivity::class.java
            )

            intent.putExtra("value", totalSize)
            intent.putExtra("type", 0)

            intent.putStringArrayListExtra(
                "listPath",
                paths
            )

            // After a confirmed back, the launch is skipped, but the reset and the ad disabling
            // below still run. Clearing isScanning stops onResume from reopening the result
            // screen, and isReturningFromResult makes it clear the selection instead.
            if (!isBackHandled) {
                isScanning = false
                isReturningFromResult = true
                startActivityForResult(intent, 101)
            }

            ResultHelper.reset(this)

            configureFullScreenAd(false)
        }
    }

    // ================= ACTIVITY RESULT =================

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )

        // Result code 102 is passed on to this activity's caller before finishing. Result code
        // 1001 only dismisses the progress dialog, and only if it is attached and visible.
        if (requestCode == 101) {

            when (resultCode) {

                102 -> {
                    setResult(102)
                    finish()
                }

                1001 -> {

                    if (progressDialog?.isAdded == true &&
                        progressDialog?.isVisible == true
                    ) {
                        progressDialog?.dismiss()
                    }
                }
            }
        }
    }

    // ================= BACK =================

    override fun onBackPressed() {

        // With nothing selected, back behaves normally. Otherwise a confirmation dialog decides.
        val selectedCount =
            photos.count { it.isSelected }

        if (selectedCount > 0) {

            val dialog = AdDialog(this, sortState)

            dialog.setListener(
                object : ConfirmListener {

                    override fun onConfirm() {
                        // The back action runs first, and the flag is set afterwards, so any later
                        // openResultScreen call skips the launch.
                        super@PhotosActivity
                            .onBackPressed()
                        isBackHandled = true
                    }

                    override fun onCancel() {}
                }
            )

            dialog.show()

        } else {

            super.onBackPressed()
        }
    }

    // ================= LIFECYCLE =================

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Binding must be inflated before setupClickListeners, which reads binding!!. The adapter
        // is created after the listeners, which read it only when tapped.
        setupWindowInsets()
        FileFormatUtils.applyEdgeToEdge(this)
        FileFormatUtils.applyWindowInsets(window)

        binding = FileListBindingBase.inflate(layoutInflater)
        setContentView(binding!!.root)

        popupWindow =
            FileFormatUtils.createSortDialog(
                layoutInflater,
                object : SortToggleListener {

                    override fun onDateSortToggled() {

                        // The first tap sorts newest first and the next tap oldest first. The
                        // toggle state lives on FileFormatUtils rather than in this activity.
                        if (!FileFormatUtils.dateToggled) {
                            sortByDate(true)
                            FileFormatUtils.dateToggled = true
                        } else {
                            sortByDate(false)
                            FileFormatUtils.dateToggled = false
                        }
                    }

                    override fun onSizeSortToggled() {

                        // The first tap sorts largest first and the next tap smallest first. The
                        // state is kept in FileFormatUtils.sizeToggled.
                        if (!FileFormatUtils.sizeToggled) {
                            sortListBySize(
                                photos,
                                true
                            )
                            FileFormatUtils.sizeToggled = true
                        } else {
                            sortListBySize(
                                photos,
                                false
                            )
                            FileFormatUtils.sizeToggled = false
                        }
                    }
                },
                this
            )

        setupClickListeners()

        setupAdapter()

        observeLoadingState()

        binding?.composeView?.setContent {
            // Renders the collapsible banner from AdsProvider in a Compose view with a minimum
            // height of 60dp.
            AdView2.Banner(
                AdsProvider.getCollapRecoverSelect(),
                Modifier.fillMaxWidth().heightIn(min = 60.dp),
                null,
                true,
                AdsProvider.config.bannerPrimaryOption,
                AdsProvider.config.bannerSecondaryOption,
            )
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu
    ): Boolean {

        menuInflater.inflate(
            R.menu.menu_tool_bar_photo,
            menu
        )

        return true
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {

        // Home acts as back and sortFile opens the bottom sheet. Both paths still return the
        // superclass result.
        if (item.itemId ==
            android.R.id.home
        ) {
            onBackPressed()
        } else if (
            item.itemId ==
            R.id.sortFile
        ) {
            showSortDialog()
        }

        return super
            .onOptionsItemSelected(item)
    }

    override fun onPause() {

        super.onPause()

        // The timer is cancelled only when it is enabled, matching the start in onResume.
        if (isTimerEnabled) {
            countDownTimer!!.cancel()
        }
    }

    override fun onResume() {

        super.onResume()

        FileFormatUtils.markResumed(this)

        if (isReturningFromResult) {
            try {
                // After returning from the result screen, the dialog is dismissed and the whole
                // selection is cleared in the items, the adapter, the select-all button and the
                // recover button. Any exception here is swallowed, so the flag below is always
                // reset.
                progressDialog?.dismiss()

                photos.forEach {
                    it.isSelected = false
                }

                adapter?.setSelectedCount(0)
                adapter?.setFiles(photos)

                binding?.selectButton?.isSelected =
                    false

                updateRecoverButton(0)
            } catch (_: Exception) {
            }

            isReturningFromResult = false
        }

        // PENDING AD KIỂM TRA
        if (isScanning && !FileFormatUtils.isPendingAd(this)) {
            // Opens the pending result immediately unless FileFormatUtils reports a pending ad.
            openResultScreen()
        }

        // A second check runs after one second and, if the result is still pending with no ad
        // showing, another second passes before opening. If the immediate call above already
        // launched the result, isScanning is false and this check does nothing.
        lifecycleScope.launch {

            delay(1000)

            if (
                isScanning &&
                !isAdShowing
            ) {
                delay(1000)
                openResultScreen()
            }
        }

        if (isTimerEnabled) {

            // With ads removed or no network, the scan restarts directly and an open result sheet
            // is closed. Otherwise the countdown timer starts.
            if (
                AdConfigManager
                    .getInstance()
                    .isAdsRemoved() ||
                !NetworkUtils
                    .isNetworkConnected(this)
            ) {

                restartScan()

                if (
                    resultDialog != null &&
                    resultDialog!!.isShowing
                ) {
                    resultDialog!!.dismiss()
                }

            } else {

                countDownTimer!!.start()
            }
        }

        // The collapsible banner is re-attached to this activity on every resume.
        AdsProvider
            .getCollapRecoverSelect()
            .attach(this)

        // The recover interstitial is preloaded only for session 0, the only session in which the
        // recover button shows it.
        if (AdsProvider.session == 0) {
            AdsProvider
                .interRecoverRecover
                .loadAds(this)
        }
    }

    override fun onWindowFocusChanged(
        hasFocus: Boolean
    ) {
        super.onWindowFocusChanged(hasFocus)
        // Insets are reapplied whenever focus changes, for example after a dialog or ad closes.
        FileFormatUtils.applyWindowInsets(window)
    }
}
