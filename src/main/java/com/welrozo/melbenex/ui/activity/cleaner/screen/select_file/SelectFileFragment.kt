/*
 * Shows the file selection list from the activity-scoped scan view model and guards leaving and
 * deleting with two dialogs whose visibility is kept in local Compose state. Leaving while any
 * folder, file, archive or link is selected opens ConfirmBackDialog instead of navigating up, and
 * Continue opens the deletion dialog. Confirming deletion calls deleteSelectedFiles and then
 * navigates to the delete screen, removing this screen from the back stack.
 */
package com.welrozo.melbenex.ui.activity.cleaner.screen.select_file

import ads3.AdsProvider
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.trustedapp.photo.video.recovery.R
import app.cleaner.selectfile.ConfirmBackDialog
import app.cleaner.selectfile.ConfirmDeletionDialog as DeleteFilesDialog
import app.files.FilterOption as SortOption
import app.filescan.StorageScanViewModel
import app.ui.Analytics as BaseComposeFragment
import cleaner.selectfile.SelectFilesScreen
import app.ads4.NavigationHelper

class SelectFileFragment : BaseComposeFragment() {

    private val viewModel: StorageScanViewModel by activityViewModels()

    @Composable
    override fun ComposeView() {
        // showDialog drives the deletion dialog and showBottomSheet drives the back confirmation;
        // remember keeps both across recompositions of this composable.
        var showDialog by remember { mutableStateOf(false) }
        var showBottomSheet by remember { mutableStateOf(false) }

        val scanViewModel = viewModel.selection

        val hasSelectedItems =
            scanViewModel.selectedFolderCount > 0 || scanViewModel.selectedFileCount > 0 || scanViewModel.selectedArchiveCount > 0 || scanViewModel.selectedLinkCount > 0

        // The handler is enabled only while something is selected; with nothing selected, system
        // back is left to the default handling.
        BackHandler(hasSelectedItems) {
            showBottomSheet = true
        }
        SelectFilesScreen(
            viewModel = scanViewModel,
            onBack = {
                when {
                    // This is the same selection test as hasSelectedItems, so the on-screen back
                    // action and system back behave alike.
                    scanViewModel.selectedFolderCount > 0 || scanViewModel.selectedFileCount > 0 || scanViewModel.selectedArchiveCount > 0 || scanViewModel.selectedLinkCount > 0 -> {
                        showBottomSheet = true
                    }

                    else -> {
                        findNavController().navigateUp()
                    }
                }
            },
            onContinue = {
                showDialog = true
            }
        )

        DeleteFilesDialog(
            visible = showDialog,
            onDismissRequest = { showDialog = false },
            fileType = scanViewModel.filter ?: SortOption.FILES,
            count = when (viewModel.selection.filter) {
                SortOption.FILES -> scanViewModel.selectedArchiveCount
                SortOption.PHOTO -> scanViewModel.selectedFolderCount
                SortOption.VIDEO -> scanViewModel.selectedFileCount
                SortOption.AUDIO -> scanViewModel.selectedLinkCount
                else -> scanViewModel.selectedCount
            },
            onConfirm = {
                showDialog = false
                viewModel.deleteSelectedFiles()
                with(NavigationHelper) {
                    // Deletion is started before navigating, and popUpTo with inclusive removes
                    // selectFileFragment, so going back from the delete screen does not return
                    // here.
                    navigateTo(
                        this@SelectFileFragment, R.id.deleteFragment,
                        options = navOptions {
                            popUpTo(R.id.selectFileFragment) {
                                inclusive = true
                            }
                        }
                    )
                }
            }

        )

        ConfirmBackDialog(
            visible = showBottomSheet,
            onDismissRequest = {
                showBottomSheet = false
            },
            onConfirm = {
                showBottomSheet = false
                findNavController().navigateUp()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // An ad load is requested on every resume, not only when the screen is first shown.
        AdsProvider.selectFileAd().loadAd(requireActivity())
    }

}
