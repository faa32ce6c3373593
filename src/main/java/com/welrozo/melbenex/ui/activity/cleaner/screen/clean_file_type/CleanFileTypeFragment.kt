/*
 * Shows the photo, video, document and audio cards for the size category held in the shared scan
 * view model's selection. Each card's list is built by casting the model of every item in one
 * selection list and dropping items of another type. A card tap may log an event, then stores the
 * chosen FilterOption in the shared selection and navigates to the secondary route. The filter
 * therefore travels through the view model, not through navigation arguments. Each resume asks the
 * ad manager to show an ad, and trackScreen names the screen after the category.
 */
package com.welrozo.melbenex.ui.activity.cleaner.screen.clean_file_type

import ads3.AdsProvider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.ui.Analytics as BaseComposeFragment
import cleaner.audio.CleanFileTypeScreen
import kotlinx.collections.immutable.toImmutableList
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
     * activityViewModels() returns the activity's StorageScanViewModel rather than a
     * fragment-scoped one, so the selection written here outlives this fragment.
     */
    private val viewModel: StorageScanViewModel by activityViewModels()

    @Composable
    override fun ComposeView() {
        // The title is the current category's string resource, resolved during composition.
        val catName = stringResource(
            viewModel.selection.sizeFilter.titleRes
        )
        // Each list is rebuilt on recomposition. mapNotNull with a safe cast keeps only matching
        // models: a folders list holding two PhotoData and one VideoFile yields two photos, and
        // the VideoFile is simply dropped from this card.
        CleanFileTypeScreen(
            title = catName,
            photos = viewModel.selection.folders.mapNotNull { it.model as? PhotoData }.toImmutableList(),
            videos = viewModel.selection.files.mapNotNull { it.model as? VideoFile }.toImmutableList(),
            documents = viewModel.selection.archives.mapNotNull { it.model as? DocumentData }.toImmutableList(),
            audios = viewModel.selection.links.mapNotNull { it.model as? AudioData }.toImmutableList(),
            onPhotosClick = { selectPhotos() },
            onVideosClick = { selectVideos() },
            onDocumentsClick = { selectFiles() },
            onAudiosClick = { selectAudio() }
        )
    }

    /**
     * The other three select functions follow the same pattern and differ only in the logged value
     * and the FilterOption they store.
     */
    private fun selectPhotos() {
        // Only LARGE and DOWNLOAD log a card-click event. Other categories log nothing but still
        // set the filter and navigate.
        when {
            viewModel.selection.sizeFilter == CategoryType.LARGE -> {
                logEvent(
                    "large_files_scr_card_click",
                    bundleOf(
                        "large_files" to "photos"
                    )
                )
            }

            viewModel.selection.sizeFilter == CategoryType.DOWNLOAD -> {
                logEvent(
                    "download_scr_card_files_click",
                    bundleOf(
                        "download_files" to "photos"
                    )
                )
            }
        }

        // The filter is set before navigateToAction, so the selection already holds PHOTO when the
        // secondary route opens.
        viewModel.selection.filter = FilterOption.PHOTO
        NavigationHelper.navigateToAction(
            this, CleanFileTypeRoutes.secondaryRoute()
        )
    }

    private fun selectVideos() {
        when {
            viewModel.selection.sizeFilter == CategoryType.LARGE -> {
                logEvent(
                    "large_files_scr_card_click",
                    bundleOf(
                        "large_files" to "videos"
                    )
                )
            }

            viewModel.selection.sizeFilter == CategoryType.DOWNLOAD -> {
                logEvent(
                    "download_scr_card_files_click",
                    bundleOf(
                        "download_files" to "photos"
                    )
                )
            }
        }
        viewModel.selection.filter = FilterOption.VIDEO
        NavigationHelper.navigateToAction(
            this, CleanFileTypeRoutes.secondaryRoute()
        )
    }

    private fun selectFiles() {
        when {
            viewModel.selection.sizeFilter == CategoryType.LARGE -> {
                logEvent(
                    "large_files_scr_card_click",
                    bundleOf(
                        "large_files" to "files"
                    )
                )
            }

            viewModel.selection.sizeFilter == CategoryType.DOWNLOAD -> {
                logEvent(
                    "download_scr_card_files_click",
                    bundleOf(
                        "download_files" to "photos"
                    )
                )
            }
        }
        viewModel.selection.filter = FilterOption.FILES
        NavigationHelper.navigateToAction(
            this, CleanFileTypeRoutes.secondaryRoute()
        )
    }

    private fun selectAudio() {
        when {
            viewModel.selection.sizeFilter == CategoryType.LARGE -> {
                logEvent(
                    "large_files_scr_card_click",
                    bundleOf(
                        "large_files" to "audios"
                    )
                )
            }

            viewModel.selection.sizeFilter == CategoryType.DOWNLOAD -> {
                logEvent(
                    "download_scr_card_files_click",
                    bundleOf(
                        "download_files" to "photos"
                    )
                )
            }
        }
        viewModel.selection.filter = FilterOption.AUDIO
        NavigationHelper.navigateToAction(
            this, CleanFileTypeRoutes.secondaryRoute()
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a later screen in the back stack, so an ad
        // show is requested each time.
        AdsProvider.getAdManager()
            .show(requireActivity())
    }

    override fun trackScreen() {
        // Picks the screen name from the selected category. LARGE and DOWNLOAD here are the same
        // categories that log card clicks above.
        when (viewModel.selection.sizeFilter) {
            CategoryType.LARGE -> logScreen("large_files_scr")
            CategoryType.SCREENSHOT -> logScreen("screenshot_scr")
            CategoryType.DOWNLOAD -> logScreen("download_scr")
            CategoryType.TEMPORARY -> logScreen("temporary_scr")
            CategoryType.TRASH -> logScreen("trash_scr")
        }
    }
}
