/*
 * Shows the protect box entry screen: per-type counts of protected documents, videos, photos and
 * audio, a plus button that opens an import sheet, and an optional banner. Choosing a type in the
 * sheet stores it in selectedType, closes the sheet and launches the multi-document picker. The
 * picked URIs go to the activity-scoped view model's importFiles together with that stored type.
 * observeImportState then reacts to the view model's import state, toasting on Error or navigating
 * on Success, and resets it to Idle. A tap on a type and a successful import both reach the list
 * screen through navigateToList.
 */
package com.welrozo.melbenex.ui.activity.protect_file.protect_box

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.trustedapp.photo.video.recovery.R
import features.FeatureFlags
import androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments as c_2
import ads.nativeui.AdView2
import app.cleaner.CleanerViewModel
import ads3.AdsProvider
import protect.customview.ProtectBoxTopBar as TopBar
import app.ui.Analytics as BaseFragment
import app.fentario.dialog.ImportFileBottomSheet
import app.fentario.dialog.ProcessingDialog
import app.state.LoadState
import app.ui2.appImage
import app.ui2.baseScreen
import app.ui2.clickModifier
import recovery.ProtectBoxTypeView as ProtectBoxTypeScreen
import recovery.RecoveryFolder
import app.ads4.AnalyticsTracker
import app.ads4.collectFlowWhenStarted

class ProtectBoxTypeFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the file counts and import state are shared with other fragments
     * of the same activity.
     */
    private val viewModel: CleanerViewModel by activityViewModels()
    /**
     * Held outside composition so the sheet's visibility is read by ImportFileBottomSheet and
     * written from both the plus button and the sheet callbacks.
     */
    private val sheetVisibleState = mutableStateOf(false)

    /**
     * Defaults to DOCUMENT and is overwritten just before each picker launch, so the picker
     * callback imports into the type the user last chose. It is a plain field, not Compose state,
     * so nothing recomposes when it changes.
     */
    private var selectedType: RecoveryFolder = RecoveryFolder.DOCUMENT

    /**
     * Registered as a property so the launcher exists before the fragment reaches STARTED, since
     * registering later throws. The result is imported into whatever selectedType holds when the
     * picker returns.
     */
    private val filePickerLauncher = registerForActivityResult(
        c_2()
    ) { result ->
        Log.d(logTag, "ProtectFileViewModel: -> $result")
        // The picker hands back every chosen URI in one list. A cancelled pick gives an empty
        // list, which is still passed to importFiles.
        viewModel.importFiles(result, selectedType)
    }

    override fun trackScreen() {
        logEvent(this, "protect_scr")
    }

    @Composable
    override fun ComposeView() {
        // The loading flag is read once per composition and handed to baseScreen as isLoading.
        val isLoading = viewModel.isLoading
        baseScreen(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 6.dp),
            isLoading = isLoading,
            topBar = {
                TopBar(
                    title = R.string.protect_box,
                    onBackClick = {
                        logEvent(this, "protect_scr_back_click")
                        requireActivity().finish()
                    }
                )
            },
            bottomBar = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    appImage(
                        modifier = clickModifier(modifier = Modifier
                            .padding(24.dp)
                            .size(48.dp)) {
                            logEvent(this@ProtectBoxTypeFragment, "protect_scr_add_click")
                            // Writing the shared state here is what opens ImportFileBottomSheet,
                            // which reads it through isSheetVisible when it recomposes.
                            setSheetVisible(true)
                        },
                        resId = R.drawable.ic_plus
                    )
                    // The banner and its border are only composed when ads are enabled; the plus
                    // button is shown either way.
                    if (FeatureFlags.isAdsEnabled()) {
                        AdsProvider.also {
                            AdView2.Banner(
                                provider = it.banner,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 60.dp)
                                    .border(0.5.dp, Color.LightGray),
                            )
                        }
                    }
                }
            },
            backgroundColor = Color(0xFFF6F6F7)
        ) {
            // The four lists are read on every recomposition of the content, and only their sizes
            // are passed on as per-type totals.
            val audios = viewModel.audioList
            val videos = viewModel.videoList
            val photos = viewModel.photoList
            val documents = viewModel.documentList
            ProtectBoxTypeScreen(
                documentsCount = documents.size,
                videosCount = videos.size,
                photosCount = photos.size,
                audiosCount = audios.size,
                onFolderTypeSelected = {
                    navigateToList(it)
                }
            )
        }

        // The sheet is composed as a sibling after baseScreen rather than inside its content, and
        // its show flag is the value held in sheetVisibleState.
        ImportFileBottomSheet(
            show = isSheetVisible(),
            onDismiss = {
                setSheetVisible(false)
            },
            onOptionSelected = { type ->
                when (type) {
                    RecoveryFolder.DOCUMENT -> {
                        AnalyticsTracker.trackEvent("protect_scr_add_file_click")
                    }

                    RecoveryFolder.VIDEO -> {
                        AnalyticsTracker.trackEvent("protect_scr_add_video_click")
                    }

                    RecoveryFolder.PHOTO -> {
                        AnalyticsTracker.trackEvent("protect_scr_add_photo_click")
                    }

                    RecoveryFolder.AUDIO -> {
                        AnalyticsTracker.trackEvent("protect_scr_add_audio_click")
                    }
                }
                setSheetVisible(false)
                selectedType = type
                AdsProvider.showAppOpen()
                filePickerLauncher.launch(type.extensions)
            }  // mỗi loại mở picker tương ứng
        )

        // Closing this dialog only clears the importing flag in the view model; the import itself
        // is not cancelled here.
        ProcessingDialog(show = viewModel.isImportingFile, onDismiss = {
            viewModel.setImporting(false)
        })
    }

    /**
     * These two helpers wrap sheetVisibleState, so the plus button, the sheet's dismiss and its
     * option callback all change the same state object.
     */
    private fun isSheetVisible(): Boolean {
        return sheetVisibleState.value
    }

    private fun setSheetVisible(value: Boolean) {
        sheetVisibleState.value = value
    }

    /**
     * Each handled result follows the same steps: turn the resume ad back on, act on the result,
     * then reset the shared state to Idle. The Idle branch does nothing, so the reset is not
     * handled again.
     */
    override fun observeImportState() {
        collectFlowWhenStarted(this, viewModel.importFileUiSate) { state ->
            when (state) {
                is LoadState.Error -> {
                    AdsProvider.showResumeAd()
                    Toast.makeText(requireContext(), getString(R.string.import_fail), Toast.LENGTH_SHORT).show()
                    // Resetting to Idle after handling keeps the same Error from showing its toast
                    // again when collection restarts on the next start.
                    viewModel.setImportFileUiState(LoadState.Idle())
                }

                is LoadState.Success -> {
                    AdsProvider.showResumeAd()
                    // state.folder is the folder the files were imported into, so the user lands
                    // on that type's list. navigateToList also logs its per-type click event on
                    // this path.
                    navigateToList(state.folder)
                    // Reset to Idle after navigating so a restarted collector does not replay the
                    // Success and navigate to the list a second time.
                    viewModel.setImportFileUiState(LoadState.Idle())
                }

                is LoadState.Idle -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is resumed on every onResume, whether or not the ad flag let it be composed.
        AdsProvider.banner.resume(requireActivity())
    }

    /**
     * Every route into the file list passes through here, both a tap on a type and a successful
     * import, so each one logs a per-type click event before navigating.
     */
    private fun navigateToList(type: RecoveryFolder) {
        when (type) {
            RecoveryFolder.DOCUMENT -> AnalyticsTracker.trackEvent("protect_scr_file_click")
            RecoveryFolder.VIDEO -> AnalyticsTracker.trackEvent("protect_scr_video_click")
            RecoveryFolder.PHOTO -> AnalyticsTracker.trackEvent("protect_scr_photo_click")
            RecoveryFolder.AUDIO -> AnalyticsTracker.trackEvent("protect_scr_audio_click")
        }
        // The list screen receives the folder name under the key "folder", not the enum itself.
        navigate(R.id.toProtectFileList, bundleOf("folder" to type.folder))
    }
}
