/*
 * Shows the scan results as a scrollable list of file rows that the user can tick or untick.
 * SelectAllFilesView reads the items from the ScanViewModel and hands each wrapper to
 * SelectableFileItemView. Each row flips that wrapper's isChecked flag when tapped. Each row also
 * picks an icon and tint from the model's runtime type and fills its title and details from
 * FileFormatUtils.
 */
package app.cleaner.selectfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.files.AudioData
import app.files.PhotoData
import app.files.VideoFile
import app.scan.FileModelWrapper
import app.scan.ScanViewModel
import com.trustedapp.photo.video.recovery.R
import theme.textStyle
import app.ads4.FileFormatUtils

@Composable
fun SelectAllFilesView(state: ScanViewModel, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Rows are keyed by file path, so a row keeps its item identity when the list reorders.
        // LazyColumn requires unique keys, so two items with the same path would fail.
        items(
            state.items,
            key = { it.model.path },
        ) {
            SelectableFileItemView(
                item = it,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun SelectableFileItemView(item: FileModelWrapper, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable {
                // A tap anywhere on the row toggles the same flag that the checkbox button does,
                // so both paths change a single source of selection.
                item.isChecked = !item.isChecked
            }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The button has its own click handler, so a tap on the checkbox is handled here rather
        // than by the row's clickable, and the flag toggles once, not twice.
        IconButton(
            onClick = {
                item.isChecked = !item.isChecked
            },
            modifier = Modifier.size(20.dp)
        ) {
            Image(
                painter = painterResource(
                    if (item.isChecked) {
                        R.drawable.radio_selected_square
                    } else {
                        R.drawable.radio_unselected_square
                    }
                ),
                null,
                modifier = Modifier.size(16.dp)
            )
        }
        // Icon and background tint depend on the file type
        val imageVectorColor = when (item.model) {
            is PhotoData -> R.drawable.ic_photo to Color(0xFFEFEEF8)
            is VideoFile -> R.drawable.ic_video to Color(0xFFF8EEEE)
            is AudioData -> R.drawable.ic_audio to Color(0xFFEEF8F1)
            else -> R.drawable.ic_document to Color(0xFFFFF8EB)
        }
        // The type match is checked in order, and any model that is not a photo, video or audio
        // file gets the document icon and the 0xFFFFF8EB tint. The padding comes after the
        // background, so the icon draws in a 40dp area inside the 68dp tinted tile.
        Image(
            painter = painterResource(imageVectorColor.first),
            null,
            modifier = Modifier
                .size(68.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(imageVectorColor.second)
                .padding(14.dp)
        )

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The title is taken from the path and limited to one line. No overflow mode is set,
            // so a long name is clipped rather than ellipsized.
            Text(
                text = FileFormatUtils.getFileTitle(item.model.path),
                maxLines = 1,
                style = textStyle(
                    14,
                    500, Color(0xFF2B2B2B)
                )
            )
            // If formatSize returns an empty string, the line falls back to "0 B", giving "<date>
            // - 0 B". The whole line ends in an ellipsis when it is too wide.
            Text(
                text = FileFormatUtils.formatDate(item.model.lastModified) +
                        " - " +
                        FileFormatUtils.formatSize(item.model.size).ifEmpty { "0 B" },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(
                    12,
                    400, Color.Black.copy(alpha = 0.45f)
                )
            )
        }
    }
}
