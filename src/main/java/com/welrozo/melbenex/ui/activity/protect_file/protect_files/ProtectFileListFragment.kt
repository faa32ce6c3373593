/*
 * Lists the protected files of one media type and lets the user import, open, select, delete and
 * restore them. The type arrives as the "folder" argument in onAttach and is set on the
 * activity-scoped view model. That view model holds the file lists, sort flags, selection and the
 * two state flows that every part of this screen reads. ComposeView builds the sort top bar, the
 * file list, a bottom bar whose actions call the view model, and dialogs driven by its flags.
 * observeViewModelFlows turns delete, restore and import results into toasts and banner changes,
 * resetting each to Idle, and a tap either toggles selection or opens the file in a chooser.
 */
package com.welrozo.melbenex.ui.activity.protect_file.protect_files

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import ads3.AdsProvider
import ads.nativeui.AdView2
import app.injection2.InjectableFragment
import com.trustedapp.photo.video.recovery.R
import features.FeatureFlags
import app.cleaner.selectfile.ConfirmBackDialog
import fileutil.FileExtensions
import app.media.FileTypeChecker
import flow.collectFlowWhenStarted
import app.state.LoadState as AppOpenAdStateResult
import kotlinx.collections.immutable.toImmutableList
import app.files.ProtectFileItem
import app.fentario.dialog.ProcessingDialog as processingDialog
import recovery.RecoveryFolder
import app.ui2.baseScreen
import app.state.LoadState
import protect.customview.ProtectColorTopBar
import app.galravel.view.ProtectFileListView
import app.galravel.view.SelectModeProtectFileListBottomView as SelectModeBottomBar
import app.cleaner.CleanerViewModel as ProtectFileViewModel
import java.io.File
import java.util.Locale

class ProtectFileListFragment : InjectableFragment() {

    /**
     * The class aliased here is the CleanerViewModel the type screen uses. Because it is
     * activity-scoped, one instance serves every fragment of the activity.
     */
    private val viewModel: ProtectFileViewModel by activityViewModels()

    /**
     * This is Compose state, so setting it from onDelete makes DeleteDialog recompose as visible.
     * Both dialog callbacks set it back to false.
     */
    private var deleteDialogVisible by mutableStateOf(false)

    /**
     * Gates whether the banner is composed in the bottom bar. It is set on attach, recomputed
     * after each delete, and set from a successful import while it is still false.
     */
    private var adShown by mutableStateOf(false)

    /**
     * onAttach comes before the fragment's view is created, so the media type is set before the
     * composed screen first reads currentMediaType.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The "folder" argument is read once and then cleared, so a later attach of the same
        // fragment keeps the media type already set on the shared activity view model. A missing
        // value becomes an empty string before RecoveryFolder.fromFolder sees it.
        if (arguments != null && requireArguments().containsKey("folder")) {
            viewModel.setMediaType(RecoveryFolder.fromFolder(requireArguments().getString("folder").orEmpty()))
            requireArguments().clear()
        }

        // The banner slot is shown only when the list already has items on entry. Imports and
        // deletes later update this flag.
        adShown = viewModel.hasCurrentItems

    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is scoped to the activity and outlives this fragment, so selection is
        // cleared here to avoid carrying it into the next screen.
        viewModel.disableMultiSelectionMode()
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    private val importLauncher =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { result ->
            loadProtectedFiles(result)
        }

    override fun onResume() {
        super.onResume()
        // The banner is shown on resume only when there are items, matching the rule used for
        // adShown.
        if (viewModel.hasCurrentItems) {
            AdsProvider.banner.show(requireActivity())
        }
    }

    /**
     * There are two independent collectors. uiState carries delete and restore progress and
     * results, and importFileUiSate carries import results.
     */
    override fun observeViewModelFlows() {
        collectFlowWhenStarted(this, viewModel.uiState) {
            // Each one-shot result (delete, restore, failure) resets the UI state to Idle after
            // its toast, so the same state does not toast again when collection restarts.
            if (it is LoadState.DeleteSuccess) {
                // After a delete the list may now be empty, so the banner flag is recomputed
                // before selection is cleared.
                adShown = viewModel.hasCurrentItems
                viewModel.disableMultiSelectionMode()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.delete_successfully),
                    Toast.LENGTH_SHORT
                ).show()

                viewModel.setUiState(LoadState.Idle())
            } else if (it is LoadState.RestoreSuccess) {
                viewModel.disableMultiSelectionMode()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.restored_at, "DOWNLOADS/" + viewModel.currentMediaType.restoredFolderName),
                    Toast.LENGTH_SHORT
                ).show()

                viewModel.setUiState(LoadState.Idle())
            } else if (it is LoadState.Failed) {
                Toast.makeText(
                    requireContext(),
                    getString(if (it.isDelete) R.string.delete_failed else R.string.restore_failed),
                    Toast.LENGTH_SHORT
                ).show()

                viewModel.setUiState(LoadState.Idle())
            }
        }

        collectFlowWhenStarted(this, viewModel.importFileUiSate) {
            when (it) {
                is AppOpenAdStateResult.Error -> {
                    // The resume ad is hidden before the document picker opens in onAdd and is
                    // turned back on here, on both error and success, so returning from the picker
                    // does not trigger it.
                    AdsProvider.showResumeAd()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.import_fail),
                        Toast.LENGTH_SHORT
                    ).show()

                    viewModel.setImportFileUiState(AppOpenAdStateResult.Idle())
                }

                is AppOpenAdStateResult.Success -> {
                    // The banner is shown only on the first import that yields items. Once adShown
                    // is true, later imports leave it alone.
                    if (!adShown) {
                        // If the import still left the list empty, adShown stays false and the
                        // next successful import runs this branch again. banner.show is called in
                        // either case.
                        adShown = viewModel.hasCurrentItems
                        AdsProvider.banner.show(requireActivity())
                    }
                    AdsProvider.showResumeAd()
                    // Reset to Idle so the success handling runs once per import.
                    viewModel.setImportFileUiState(AppOpenAdStateResult.Idle())
                }

                is AppOpenAdStateResult.Idle -> Unit
            }
        }
    }

    override fun trackScreenView() {
        // Each media type logs its own screen name. This when covers DOCUMENT, VIDEO, PHOTO and
        // AUDIO, so a new RecoveryFolder value needs a branch here and in the click handlers.
        when (viewModel.currentMediaType) {
            RecoveryFolder.DOCUMENT -> logEvent("protect_file_scr")
            RecoveryFolder.VIDEO -> logEvent("protect_video_scr")
            RecoveryFolder.PHOTO -> logEvent("protect_photo_scr")
            RecoveryFolder.AUDIO -> logEvent("protect_audio_scr")
        }
    }

    private fun loadProtectedFiles(files: List<Uri>) {
        Log.d(logTag, "ProtectFileViewModel: -> $files")
        // The media type is passed explicitly so imported files are filed under the folder this
        // screen shows. An empty pick still reaches the view model.
        viewModel.importFiles(files, viewModel.currentMediaType)
    }

    @Composable
    override fun ComposeView() {
        baseScreen(
            topBar = {
                TopBar()
            },
            bottomBar = {
                ProcessingBottomBar()
            },
            backgroundColor = Color(0xFFF6FAFF),
            content = {
                ProtectFileListContent()
            }
        )

        // The dialogs sit outside baseScreen so they overlay the whole screen. Each one decides
        // its own visibility.
        DeleteDialog()
        ProtectingDialog()
        DeletingDialog()
        RestoringDialog()
    }

    @Composable
    private fun TopBar() = ProtectColorTopBar(
        isSortTimeDesc = viewModel.isDateAscending,
        isSortSizeDesc = viewModel.isSizeAscending,
        titleRes = viewModel.currentMediaType.titleRes,
        onBackClick = {
            navigateUp()
        },
        onSortTimeClick = {
            viewModel.setSortByDate(true)
            viewModel.setDateAscending(!viewModel.isDateAscending)
        },
        onSortSizeClick = {
            viewModel.setSortByDate(false)
            viewModel.setSizeAscending(!viewModel.isSizeAscending)
        },
    )


    @Composable
    private fun ProcessingBottomBar() {
        // The bottom bar stacks the selection actions directly above the banner, with no gap
        // between them.
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SelectModeBottomBar(
                isSelectMode = viewModel.isMultiSelectionMode,
                isEnabled = viewModel.selectedFiles.isNotEmpty(),
                onAdd = {
                    when (viewModel.currentMediaType) {
                        RecoveryFolder.DOCUMENT -> logEvent("protect_file_scr_add_file_click")
                        RecoveryFolder.VIDEO -> logEvent("protect_video_scr_add_video_click")
                        RecoveryFolder.PHOTO -> logEvent("protect_photo_scr_add_photo_click")
                        RecoveryFolder.AUDIO -> logEvent("protect_audio_scr_add_audio_click")
                    }
                    AdsProvider.hideResumeAd()
                    importLauncher.launch(viewModel.currentMediaType.extensions)
                },
                onDelete = {
                    when (viewModel.currentMediaType) {
                        RecoveryFolder.DOCUMENT -> logEvent("protect_file_scr_remove_file_click")
                        RecoveryFolder.VIDEO -> logEvent("protect_video_scr_remove_video_click")
                        RecoveryFolder.PHOTO -> logEvent("protect_photo_scr_remove_photo_click")
                        RecoveryFolder.AUDIO -> logEvent("protect_audio_scr_remove_audio_click")
                    }
                    deleteDialogVisible = true
                },
                onRestore = {
                    when (viewModel.currentMediaType) {
                        RecoveryFolder.DOCUMENT -> logEvent("protect_file_scr_restore_file_click")
                        RecoveryFolder.VIDEO -> logEvent("protect_video_scr_restore_video_click")
                        RecoveryFolder.PHOTO -> logEvent("protect_photo_scr_restore_photo_click")
                        RecoveryFolder.AUDIO -> logEvent("protect_audio_scr_restore_audio_click")
                    }
                    viewModel.restoreFile()
                }
            )

            // The banner needs both the feature flag and at least one item in the list.
            if (FeatureFlags.isBannerEnabled() && adShown)
                AdView2.Banner(
                    provider = AdsProvider.banner,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 60.dp)
                        .border(0.5.dp, Color.Gray),
                    showDefaultBackground = true,
                    containerColor = AdsProvider.config.adBackground,
                    adTextColor = AdsProvider.config.adTextColor,
                )
        }
    }

    @Composable
    private fun ProtectFileListContent() {
        ProtectFileListView(
            isSelecting = viewModel.isMultiSelectionMode,
            files = viewModel.getSortedFiles().toImmutableList(),
            selected = viewModel.selectedFiles.toImmutableList(),
            onPrimaryAction = { viewModel.enableMultiSelectionMode() },
            onCancel = { viewModel.disableMultiSelectionMode() },
            onSelectAllChanged = { selectAll ->
                if (selectAll) {
                    viewModel.toggleSelectAll()
                } else {
                    viewModel.clearSelectedFile()
                }
            },
            onItemToggle = { item -> handleItemClick(item) }
        )
    }

    @Composable
    private fun DeleteDialog() {
        ConfirmBackDialog(
            visible = deleteDialogVisible,
            text = stringResource(
                R.string.title_delete_file,
                viewModel.selectedFiles.size,
                stringResource(viewModel.currentMediaType.titleRes).lowercase(Locale.ROOT)
            ),
            confirmTextRes = R.string.delete,
            onDismissRequest = {
                deleteDialogVisible = false
            },
            onConfirm = {
                deleteDialogVisible = false
                viewModel.deleteSelectedFile()
            }
        )
    }

    @Composable
    private fun ProtectingDialog() {
        processingDialog(
            show = viewModel.isImportingFile,
            onDismiss = { viewModel.setImporting(false) },
        )
    }

    @Composable
    private fun DeletingDialog() {
        processingDialog(
            show = viewModel.uiState.collectAsState().value is LoadState.Deleting,
            messageRes = R.string.deleting_file,
        )
    }

    @Composable
    private fun RestoringDialog() {
        processingDialog(
            show = viewModel.uiState.collectAsState().value is LoadState.Restoring,
            messageRes = R.string.restoring_file,
        )
    }

    private fun handleItemClick(item: ProtectFileItem) {
        // In selection mode a tap toggles membership in the selected set. Outside it, a tap opens
        // the file.
        if (viewModel.isMultiSelectionMode) {
            // Membership is tested with contains, so tapping an item that is already selected
            // removes it rather than adding it twice. The change is made directly on the view
            // model's selectedFiles.
            if (viewModel.selectedFiles.contains(item)) {
                viewModel.selectedFiles.remove(item)
            } else {
                viewModel.selectedFiles.add(item)
            }
        } else {
            when (viewModel.currentMediaType) {
                RecoveryFolder.DOCUMENT -> logEvent("protect_file_scr_view_file_click")
                RecoveryFolder.VIDEO -> logEvent("protect_video_scr_view_video_click")
                RecoveryFolder.PHOTO -> logEvent("protect_photo_scr_view_photo_click")
                RecoveryFolder.AUDIO -> logEvent("protect_audio_scr_view_audio_click")
            }
            val file = File(item.path)
            // A stale entry whose file is gone on disk is ignored silently, with no toast and no
            // intent.
            if (!file.exists()) return
            // Extensions flagged as unsupported get a toast instead of a viewer intent, so no
            // chooser is shown for them.
            if (FileTypeChecker.isUnsupported(file.extension)) {
                Toast.makeText(requireContext(), R.string.cannot_open_android_file, Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Opening a local path in another app needs a content URI; the authority is this
                // app's package name plus ".provider", which must match the FileProvider declared
                // for the app.
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    file
                )
                requireContext().grantUriPermission(
                    requireContext().packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                val newIntent = Intent(Intent.ACTION_VIEW)
                val mime = MimeTypeMap.getSingleton()
                // The MIME lookup uses the extension from FileExtensions.extensionOf on the item
                // path, not the file.extension used in the unsupported check above. MimeTypeMap
                // then maps it to a type, for example pdf to application/pdf.
                val ext = FileExtensions.extensionOf(item.path)
                // A null type is passed through when the extension is unknown, leaving the chooser
                // to match on the URI alone.
                val type = mime.getMimeTypeFromExtension(ext)
                newIntent.setDataAndType(uri, type)
                newIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                // The chooser target reads the file through the content URI, so the intent carries
                // the read grant for that URI.
                newIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // createChooser shows the list of apps on every open instead of going straight to
                // a saved default handler.
                startActivity(Intent.createChooser(newIntent, "Complete action using"))
            }
        }
    }



}
