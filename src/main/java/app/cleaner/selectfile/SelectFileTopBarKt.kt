/*
 * Draws the file-selection screen's top bar: a title picked from the view model's filters, plus a
 * sort button that opens a dropdown menu with two rows. The title is held in a derivedStateOf, so
 * it is recomputed only when snapshot state it reads changes. Opening and closing the menu uses a
 * local isShow flag. Each row calls a toggle on the ScanViewModel and shows an arrow read from
 * that view model's matching flag on the next recomposition.
 */
package app.cleaner.selectfile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.files.CategoryType
import app.scan.ScanViewModel
import app.ui.topbar.SimpleTopBar
import com.trustedapp.photo.video.recovery.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.theme.TextStyleFactory

@Composable
fun SelectFileTopBar(state: ScanViewModel, onNavigationClick: (() -> Unit)? = null){
    // The derivedStateOf block picks a title resource. When sizeFilter is TEMPORARY, that wins
    // even if filter is set: for example, sizeFilter TEMPORARY with filter set to another category
    // still shows the TEMPORARY title. When sizeFilter is not TEMPORARY and filter is null, it
    // falls back to R.string.trash.
    val titleRes by remember {
        derivedStateOf {
            if (state.sizeFilter == CategoryType.TEMPORARY){
               return@derivedStateOf CategoryType.TEMPORARY.titleRes
            }
            return@derivedStateOf state.filter?.titleRes ?: R.string.trash
        }
    }
    // The string is resolved here, outside derivedStateOf, because stringResource is composable
    // and must be called during composition.
    val title = stringResource(id = titleRes)

    SimpleTopBar(actions = {
        Box {
            // The menu's open flag is remembered inside the actions Box, so it belongs to this bar
            // only and starts closed whenever this part leaves and re-enters composition.
            var isShow by remember { mutableStateOf(false) }
            // The modifier order matters. clip comes before background, so the tint is drawn as a
            // rounded pill. clickable comes before padding, so the tap area covers the padded
            // size.
            Icon(
                painter = painterResource(R.drawable.ic_sort),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .background(
                        color = Color.White.copy(alpha = 0.16f)
                    )
                    .clickable { isShow = true }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                tint = Color.White
            )

            // Any dismiss request closes the menu by clearing isShow. With focusable = false, the
            // popup does not take focus from the screen behind it.
            DropdownMenu(
                expanded = isShow,
                onDismissRequest = { isShow = false },
                modifier = Modifier
                    .background(Color.White),
                properties = PopupProperties(
                    focusable = false
                )
            ) {
                // IntrinsicSize.Min sizes the column to its widest child's minimum width. The
                // fillMaxWidth rows then stretch to that same width, so both rows line up.
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Min)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White)
                        .padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xCCF8F8F8))
                            .clickable {
                                // isShow is left unchanged here, so the menu stays open after the
                                // tap and the arrow icon below changes in place.
                                state.toggleSortByTime()
                            }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the label take the leftover row width, which pushes the
                        // arrow icon to the row's end.
                        Text(
                            text = stringResource(id = R.string.sort_by_time),
                            modifier = Modifier
                                .width(IntrinsicSize.Max)
                                .weight(1f),
                            style = TextStyleFactory.create(
                                fontSize = 14,
                                fontWeight = 400,
                                color = Color.Black
                            )
                        )

                        // Shows a down arrow while isSortByTime is true and an up arrow otherwise.
                        // The flag is read directly during composition, so the icon updates only
                        // when that read triggers recomposition.
                        Icon(
                            painter = painterResource(
                                id = if (state.isSortByTime)
                                    R.drawable.ic_arrow_down_2
                                else
                                    R.drawable.ic_arrow_up_2
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.Black
                        )
                    }

                    // Follows the same pattern as the time row, but for file size. This code does
                    // not clear isSortByTime when size is toggled, so both arrows reflect their
                    // own flags independently.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xCCF8F8F8))
                            .clickable { state.toggleSortBySize() }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.sort_by_file_size),
                            modifier = Modifier
                                .width(IntrinsicSize.Max)
                                .weight(1f),
                            style = TextStyleFactory.create(
                                fontSize = 14,
                                fontWeight = 400,
                                color = Color.Black
                            )
                        )

                        // Shows a down arrow when isSortBySize is true and an up arrow otherwise,
                        // matching the time row's mapping.
                        Icon(
                            painter = painterResource(
                                id = if (state.isSortBySize)
                                    R.drawable.ic_arrow_down_2
                                else
                                    R.drawable.ic_arrow_up_2
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.Black
                        )
                    }
                }
            }
        }

    },
        onNavigationClick,
        title
        )
}
