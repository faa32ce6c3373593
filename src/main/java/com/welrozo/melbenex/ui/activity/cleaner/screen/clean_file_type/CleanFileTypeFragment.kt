package com.welrozo.melbenex.ui.activity.cleaner.screen.clean_file_type

import ads3.AdsProvider
import analytics.logScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import base.BaseComposeFragment
import cleaner.audio.CleanFileTypeScreen
import collections.CollectionsState
import app.filescan.StorageScanViewModel
import app.files.AudioData
import app.files.CategoryType
import app.files.DocumentData
import app.files.FilterOption
import app.files.PhotoData
import app.files.VideoFile
import app.ads4.NavigationHelper

class CleanFileTypeFragment : BaseComposeFragment() {

    /**
     * This is the same StorageScanViewModel instance the hosting activity holds, so a filter set
     * here is seen by the next screen.
     */
    private val viewModel: StorageScanViewModel by activityViewModels()

    @Composable
    override fun ComposeView() {
        val catName = stringResource(
            viewModel.selection.category.titleRes
        )
        // Each list keeps only items whose model has the expected type; items of any other type
        // are dropped instead of throwing.
        CleanFileTypeScreen(
            categoryTitle = catName,
            photoItems = CollectionsState.from(
                viewModel.selection.photoItems.mapNotNull { it.model as? PhotoData }
            ),
            videoItems = CollectionsState.from(
                viewModel.selection.videoItems.mapNotNull { it.model as? VideoFile }
            ),
            fileItems = CollectionsState.from(
                viewModel.selection.documentItems.mapNotNull { it.model as? DocumentData }
            ),
            audioItems = CollectionsState.from(
                viewModel.selection.audioItems.mapNotNull { it.model as? AudioData }
            ),
            onSelectPhotos = { selectPhotos() },
            onSelectVideos = { selectVideos() },
            onSelectFiles = { selectFiles() },
            onSelectAudio = { selectAudio() }
        )
    }

    private fun selectPhotos() {
        // Only the LARGE and DOWNLOAD categories log a card click; other categories fall through
        // with no event.
        when {
            viewModel.selection.category == CategoryType.LARGE -> {
                logEvent(
                    "large_files_scr_card_click",
                    bundleOf(
                        "large_files" to "photos"
                    )
                )
            }

            viewModel.selection.category == CategoryType.DOWNLOAD -> {
                logEvent(
                    "download_scr_card_files_click",
                    bundleOf(
                        "download_files" to "photos"
                    )
                )
            }
        }

        // The filter is set and applied before navigating, so the secondary screen opens on the
        // filtered items.
        viewModel.selection.setFilter(FilterOption.PHOTO)
        viewModel.selection.applyFilter()
        NavigationHelper.navigateToAction(
            this, CleanFileTypeRoutes.secondaryRoute()
        )
    }

    private fun selectVideos() {
        when {
            viewModel.selection.category == CategoryType.LARGE -> {
                logEvent(
                    "large_files_scr_card_click",
                    bundleOf(
                        "large_files" to "videos"
                    )
                )
            }

            // DOWNLOAD logs "photos" here as well, so this event does not tell the card types
            // apart for downloads.
            viewModel.selection.category == CategoryType.DOWNLOAD -> {
                logEvent(
                    "download_scr_card_files_click",
                    bundleOf(
                        "download_files" to "photos"
                    )
                )
            }
        }
        viewModel.selection.setFilter(FilterOption.VIDEO)
        viewModel.selection.applyFilter()
        NavigationHelper.navigateToAction(
            this, CleanFileTypeRoutes.secondaryRoute()
        )
    }

    private fun selectFiles() {
        when {
            viewModel.selection.category == CategoryType.LARGE -> {
                logEvent(
                    "large_files_scr_card_click",
                    bundleOf(
                        "large_files" to "files"
                    )
                )
            }

            viewModel.selection.category == CategoryType.DOWNLOAD -> {
                logEvent(
                    "download_scr_card_files_click",
                    bundleOf(
                        "download_files" to "photos"
                    )
                )
            }
        }
        viewModel.selection.setFilter(FilterOption.FILES)
        viewModel.selection.applyFilter()
        NavigationHelper.navigateToAction(
            this, CleanFileTypeRoutes.secondaryRoute()
        )
    }

    private fun selectAudio() {
        when {
            viewModel.selection.category == CategoryType.LARGE -> {
                logEvent(
                    "large_files_scr_card_click",
                    bundleOf(
                        "large_files" to "audios"
                    )
                )
            }

            viewModel.selection.category == CategoryType.DOWNLOAD -> {
                logEvent(
                    "download_scr_card_files_click",
                    bundleOf(
                        "download_files" to "photos"
                    )
                )
            }
        }
        viewModel.selection.setFilter(FilterOption.AUDIO)
        viewModel.selection.applyFilter()
        NavigationHelper.navigateToAction(
            this, CleanFileTypeRoutes.secondaryRoute()
        )
    }

    override fun onResume() {
        super.onResume()
        // The ad manager is asked to show on every resume, including a return from the secondary
        // screen.
        AdsProvider.getAdManager()
            .show(requireActivity())
    }

    override fun trackScreen() {
        // This when has no else branch, so a CategoryType not listed here would stop it compiling.
        when (viewModel.selection.category) {
            CategoryType.LARGE -> logScreen("large_files_scr")
            CategoryType.SCREENSHOT -> logScreen("screenshot_scr")
            CategoryType.DOWNLOAD -> logScreen("download_scr")
            CategoryType.TEMPORARY -> logScreen("temporary_scr")
            CategoryType.TRASH -> logScreen("trash_scr")
        }
    }
}
