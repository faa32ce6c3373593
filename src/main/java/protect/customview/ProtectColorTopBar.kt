/*
 * Renders a top bar with a back action and a sort button that opens a dropdown offering sort by
 * time and sort by file size. The title, back handling and layout come from SimpleTopBar; this
 * code supplies only the title text, the back callback and the actions slot. The caller owns the
 * sort order: the two Boolean flags only choose which arrow each menu row shows, and the click
 * callbacks report the choice back. The only local state is whether the menu is open.
 */
package protect.customview

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.ui.topbar.SimpleTopBar
import ui.theme.TextStyleFactory
import com.trustedapp.photo.video.recovery.R

/**
 * Every parameter except titleRes has a default, so callbacks left unset make the bar and menu
 * rows do nothing when tapped. The flags start false, so each arrow points up unless the caller
 * passes true.
 */
@Composable
fun ProtectColorTopBar(
    isSortTimeDesc: Boolean = false,
    isSortSizeDesc: Boolean = false,
    @StringRes titleRes: Int,
    onBackClick: () -> Unit = {},
    onSortTimeClick: () -> Unit = {},
    onSortSizeClick: () -> Unit = {}
) {
    SimpleTopBar(
        title = stringResource(titleRes),
        onBackClick = onBackClick,
        actions = {
            Box(contentAlignment = Alignment.TopStart) {
                // The open flag is remembered inside the actions slot, so it survives
                // recomposition. Being plain remember rather than rememberSaveable, it resets to
                // closed when the state is recreated. Tapping the icon sets it true, and only the
                // menu's dismiss request sets it false.
                var showSortMenu by remember { mutableStateOf(false) }

                // Modifier order matters here: clip comes before background so the translucent
                // fill gets rounded corners. Padding comes after clickable, so the tap target and
                // fill include the padded area around the glyph.
                Icon(
                    painter = painterResource(R.drawable.ic_sort),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .background(
                            Color.White.copy(alpha = 0.16f)
                        )
                        .clickable { showSortMenu = true }
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                )

                // The menu is placed inside the same Box as the icon so it opens anchored to that
                // button. The non-focusable popup properties stop it from taking window focus.
                DropdownMenu(
                    expanded = showSortMenu,
                    onDismissRequest = { showSortMenu = false },
                    modifier = Modifier.background(Color.White),
                    properties = PopupProperties(focusable = false),
                ) {
                    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic
                    // height instead of letting it stretch.
                    Column(
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.White)
                            .padding(horizontal = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Tapping this row calls onSortTimeClick but does not change showSortMenu,
                        // so the menu stays open. The arrow updates only when the caller
                        // recomposes with a new isSortTimeDesc.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color(0xCCF8F8F8))
                                .clickable {
                                    onSortTimeClick()
                                }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The weight makes the label take all the row width the icon does not
                            // use, which pushes the arrow to the row's end.
                            Text(
                                text = stringResource(R.string.sort_by_time),
                                modifier = Modifier
                                    .height(IntrinsicSize.Max)
                                    .weight(1f),
                                style = TextStyleFactory.body1(
                                    fontSize = 14,
                                    fontWeight = 400,
                                    color = Color.Black
                                )
                            )
                            // The arrow is chosen from the flag: isSortTimeDesc = true picks
                            // ic_arrow_down_2, and false picks ic_arrow_up_2.
                            Icon(
                                modifier = Modifier.size(16.dp),
                                painter =  painterResource(if (isSortTimeDesc) R.drawable.ic_arrow_down_2 else R.drawable.ic_arrow_up_2),
                                contentDescription = null,
                                tint = Color.Black,
                            )
                        }
                        // The file-size row mirrors the time row: the tap calls onSortSizeClick
                        // and leaves the menu open.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color(0xCCF8F8F8))
                                .clickable {
                                    onSortSizeClick()
                                }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier
                                    .height(IntrinsicSize.Max)
                                    .weight(1f),
                                text = stringResource(R.string.sort_by_file_size),
                                style = TextStyleFactory.body1(
                                    fontSize = 14,
                                    fontWeight = 400,
                                    color = Color.Black
                                )
                            )
                            // This arrow reads isSortSizeDesc independently of the time flag, so
                            // the two rows can point in different directions at the same time.
                            Icon(
                                modifier = Modifier.size(16.dp),
                                painter = painterResource( if (isSortSizeDesc) R.drawable.ic_arrow_down_2 else R.drawable.ic_arrow_up_2),
                                contentDescription = null,
                                tint = Color.Black,
                            )
                        }
                    }
                }
            }
        }
    )
}
