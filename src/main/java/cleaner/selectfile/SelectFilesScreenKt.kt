/*
 * Builds a file-selection screen around a ScanViewModel. The content area shows a "select all"
 * header and a list chosen by the active filter. The bottom bar shows a continue button with the
 * selected count, plus an optional banner ad. Every part reads the same viewModel.filter, and
 * three private helpers map each FilterOption to its own view-model fields (a count and an
 * all-selected flag), falling back to the combined fields for any other filter. The header icon
 * calls toggleAllSelection on the view model, and the counts and flags shown here are read back
 * from it when the screen recomposes.
 */
package cleaner.selectfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ads3.AdsProvider
import app.cleaner.selectfile.SelectAllFilesView
import app.cleaner.selectfile.SelectAudiosView
import app.cleaner.selectfile.SelectDocumentsView
import app.cleaner.selectfile.SelectFileTopBar
import app.cleaner.selectfile.SelectPhotosView
import app.cleaner.selectfile.SelectVideosView
import app.files.FilterOption
import app.scan.ScanViewModel
import app.ui2.baseScreen
import ui.components.PrimaryButton as ActionButton
import ads.nativeui.AdView2
import ui.theme.TextStyleFactory
import com.trustedapp.photo.video.recovery.R
import features.FeatureFlags

/**
 * Screen entry point. onBack goes to the top bar and onContinue to the bottom button; both default
 * to no-op functions so callers may leave them out.
 */
@Composable
fun SelectFilesScreen(
    viewModel: ScanViewModel,
    onBack: () -> Unit = ::emptyAction,
    onContinue: () -> Unit = ::emptyCallback,
) {
    // The content slot is renderActionBar and the bottom slot holds the button and the banner, on
    // a fixed light background.
    baseScreen(
        topBar = {
            SelectFileTopBar(viewModel, onBack)
        },
        backgroundColor = Color(0xFFF6FAFF),
        content = {
            renderActionBar(viewModel)
        },
        bottomBar = {
            // Recomputed whenever the active filter changes
            val hasSelected = remember(viewModel.filter) { derivedStateOf { hasSelectedItems(viewModel) } }
            Column(modifier = Modifier) {
                // The second positional argument is the current selection flag from hasSelected,
                // so the button follows whether the active filter has anything selected; its label
                // comes from renderBottomBar.
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp),
                    hasSelected.value,
                    onContinue,
                ) {
                    // Passes the State object rather than its value, so the label reads it itself
                    // when it picks its text color.
                    renderBottomBar(hasSelected, viewModel)
                }
                // The banner is composed only while this flag returns true; its reload period and
                // delay both come from the shared ads configuration.
                if (FeatureFlags.isBannerEnabled()) {
                    AdView2.Banner(
                        AdsProvider.banner,
                        Modifier.fillMaxWidth().heightIn(min = 60.dp).border(0.5.dp, Color.LightGray),
                        isSmallSize = true,
                        reloadMillis = AdsProvider.config.reloadMillis,
                        delayAfterMillis = AdsProvider.config.delayAfterMillis,
                    )
                }
            }
        },
    )
}

/**
 * Default for onBack; does nothing.
 */
private fun emptyAction() {}

/**
 * Default for onContinue; does nothing.
 */
private fun emptyCallback() {}

/**
 * Uses the same filter-to-field mapping as selectedCountOf and isEverythingSelected. A
 * FilterOption given a branch in one of the three must get it in all of them, or it falls through
 * to selectedCount here. Example: filter AUDIO with selectedLinkCount 0 gives false even when
 * selectedCount is 5.
 */
private fun hasSelectedItems(viewModel: ScanViewModel): Boolean = when (viewModel.filter) {
    FilterOption.VIDEO -> viewModel.selectedFileCount > 0
    FilterOption.PHOTO -> viewModel.selectedFolderCount > 0
    FilterOption.AUDIO -> viewModel.selectedLinkCount > 0
    FilterOption.FILES -> viewModel.selectedArchiveCount > 0
    else -> viewModel.selectedCount > 0
}

/**
 * Returns the raw count for the active filter. For example, PHOTO with selectedFolderCount 3
 * yields 3, which fills the selected_x_files string in both the header row and the button label.
 */
private fun selectedCountOf(viewModel: ScanViewModel): Int = when (viewModel.filter) {
    FilterOption.VIDEO -> viewModel.selectedFileCount
    FilterOption.PHOTO -> viewModel.selectedFolderCount
    FilterOption.AUDIO -> viewModel.selectedLinkCount
    FilterOption.FILES -> viewModel.selectedArchiveCount
    else -> viewModel.selectedCount
}

/**
 * Picks the header icon, and is read inside the derivedStateOf that renderActionBar keys on the
 * filter.
 */
private fun isEverythingSelected(viewModel: ScanViewModel): Boolean = when (viewModel.filter) {
    FilterOption.VIDEO -> viewModel.isAllFilesSelected
    FilterOption.PHOTO -> viewModel.isAllFoldersSelected
    FilterOption.AUDIO -> viewModel.isAllLinksSelected
    FilterOption.FILES -> viewModel.isAllArchivesSelected
    else -> viewModel.isAllItemsSelected
}

/**
 * Button label showing the count for the active filter. It is drawn white when something is
 * selected and gray when nothing is, so a count of 0 shows gray.
 */
@Composable
private fun renderBottomBar(hasSelected: State<Boolean>, viewModel: ScanViewModel) {
    Text(
        text = stringResource(R.string.selected_x_files, selectedCountOf(viewModel)),
        style = TextStyleFactory.create(
            fontSize = 16,
            fontWeight = 600,
            color = if (hasSelected.value) Color.White else Color.Gray,
        ),
    )
}

/**
 * Content area: a full-width header row above the list for the active filter, in a column that
 * fills the available space.
 */
@Composable
private fun renderActionBar(viewModel: ScanViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Recomputed whenever the active filter changes
        val allSelected = remember(viewModel.filter) { derivedStateOf { isEverythingSelected(viewModel) } }
        // Row items sit 8 dp apart, and the weighted label in the middle takes the spare width,
        // which pushes the count to the end of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The square icon shows the selected or unselected drawable according to allSelected.
            // It has no content description, and its ripple is unbounded so it can spread past the
            // 20 dp bounds.
            Image(
                painter = painterResource(
                    if (allSelected.value) R.drawable.radio_selected_square else R.drawable.radio_unselected_square
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                    ) {
                        // Flips the selection in the view model; the icon and counts on this
                        // screen change only through the state it exposes.
                        viewModel.toggleAllSelection()
                    },
            )
            Text(
                text = stringResource(R.string.select_all),
                modifier = Modifier
                    .weight(1f),
                style = TextStyleFactory.create(
                    fontSize = 14,
                    fontWeight = 500,
                    color = Color(0xCC222222),
                ),
            )
            // Shows the same count string as the button label, but always in dark text, whether or
            // not anything is selected.
            Text(
                text = stringResource(R.string.selected_x_files, selectedCountOf(viewModel)),
                style = TextStyleFactory.create(
                    fontSize = 16,
                    fontWeight = 600,
                    color = Color(0xFF222222),
                ),
            )
        }

        // Each branch is given weight(1f) so the list fills the height left below the header row;
        // any filter value without its own branch gets SelectAllFilesView.
        when (viewModel.filter) {
            FilterOption.VIDEO -> {
                SelectVideosView(
                    state = viewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
            }
            FilterOption.PHOTO -> {
                SelectPhotosView(
                    state = viewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
            }
            FilterOption.AUDIO -> {
                SelectAudiosView(
                    state = viewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
            }
            FilterOption.FILES -> {
                SelectDocumentsView(
                    state = viewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
            }
            else -> {
                // Fallback list that matches the else branches of the three helpers, so for it the
                // header reads selectedCount and isAllItemsSelected.
                SelectAllFilesView(
                    state = viewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
            }
        }
    }
}
