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
import dialog.DeleteFilesDialog
import model.SortOption
import app.filescan.StorageScanViewModel
import selectfile.BaseComposeFragment
import cleaner.selectfile.SelectFilesScreen
import app.ads4.NavigationHelper

class SelectFileFragment : BaseComposeFragment() {

    private val viewModel: StorageScanViewModel by activityViewModels()

    @Composable
    override fun ComposeView() {
        var showDialog by remember { mutableStateOf(false) }
        var showBottomSheet by remember { mutableStateOf(false) }

        val scanViewModel = viewModel.getItems()

        // Any non-zero selected count across the four categories counts as a selection; this
        // condition must stay in step with the delete handler below.
        val hasSelectedItems =
            scanViewModel.countSelectedArchives() > 0 || scanViewModel.getSelectedFileCount() > 0 || scanViewModel.getSelectedArchiveCount() > 0 || scanViewModel.getSelectedAudioCount() > 0

        // Back is intercepted only while something is selected, asking for confirmation; with
        // nothing selected, system back navigates normally.
        BackHandler(hasSelectedItems) {
            showBottomSheet = true
        }
        SelectFilesScreen(
            scanViewModel = scanViewModel,
            onClickToDelete = {
                when {
                    scanViewModel.countSelectedArchives() > 0 || scanViewModel.getSelectedFileCount() > 0 || scanViewModel.getSelectedArchiveCount() > 0 || scanViewModel.getSelectedAudioCount() > 0 -> {
                        showBottomSheet = true
                    }

                    else -> {
                        // With nothing selected, the delete action just returns to the previous
                        // screen.
                        findNavController().navigateUp()
                    }
                }
            },
            onShowBackDialog = {
                showDialog = true
            }
        )

        DeleteFilesDialog(
            isShow = showDialog,
            onDismiss = { showDialog = false },
            title = scanViewModel.getFilter() ?: SortOption.FILES,
            countSelectedFile = when (viewModel.getItems().getFilter()) {
                SortOption.FILES -> scanViewModel.getSelectedArchiveCount()
                SortOption.PHOTO -> scanViewModel.countSelectedArchives()
                SortOption.VIDEO -> scanViewModel.getSelectedFileCount()
                SortOption.AUDIO -> scanViewModel.getSelectedAudioCount()
                else -> scanViewModel.getSelectedCount()
            },
            onConfirmDelete = {
                showDialog = false
                viewModel.clearItems()
                with(NavigationHelper) {
                    this@SelectFileFragment.navigateTo(
                        R.id.deleteFragment,
                        navOptions = navOptions {
                            // Removing this screen from the back stack means back from the delete
                            // screen does not return to a selection that has just been cleared.
                            popUpTo(R.id.selectFileFragment) {
                                inclusive = true
                            }
                        }
                    )
                }
            }

        )

        ConfirmBackDialog(
            isShow = showBottomSheet,
            onDismiss = {
                showBottomSheet = false
            },
            onConfirmScan = {
                showBottomSheet = false
                findNavController().navigateUp()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Loaded on every resume so the ad is requested again after returning from another screen.
        AdsProvider.selectFileAd().loadAd(requireActivity())
    }

}
