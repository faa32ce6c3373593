/*
 * Shows a scrollable list of audio files taken from the scan view model, each row holding a check
 * box, an audio icon, the file title and a line with the modified date and size. SelectAudiosView
 * hosts the LazyColumn and buildAudioList fills it from the links list. Each row reads and flips
 * the isChecked flag on its own FileModelWrapper, so selection is stored on those objects, not in
 * this file.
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
import app.ads4.FileFormatUtils
import app.scan.FileModelWrapper
import app.scan.ScanViewModel
import theme.textStyle
import com.trustedapp.photo.video.recovery.R

@Composable
fun SelectAudiosView(
    state: ScanViewModel,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        buildAudioList(state)
    }
}

private fun androidx.compose.foundation.lazy.LazyListScope.buildAudioList(
    state: ScanViewModel,
) {
    // Links is read once here, and the item count, the keys and the row content all index this
    // same list.
    val list = state.links
    val count = list.size

    items(
        count = count,
        key = { index -> audioKey(list[index]) },
        contentType = { null }
    ) { index ->
        SelectableAudioItemView(list[index], modifier = Modifier.fillMaxWidth())
    }
}

private fun audioKey(item: FileModelWrapper): String = item.model.path


@Composable
private fun SelectableAudioItemView(item: FileModelWrapper, modifier: Modifier = Modifier) {
    // Clip comes before background and clickable, so the white fill and the ripple follow the 8dp
    // rounded corners. Padding comes last, so the tappable area includes it.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable { toggleSelection(item) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check box and the whole row both call toggleSelection, so a tap on either one flips
        // the same flag.
        IconButton(onClick = { toggleSelection(item) }, modifier = Modifier.size(20.dp)) {
            Image(
                painter = painterResource(
                    if (item.isChecked) R.drawable.radio_selected_square else R.drawable.radio_unselected_square
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
        // The 14dp padding inside the 68dp box leaves a 40dp area for the icon drawing.
        Image(
            painter = painterResource(R.drawable.ic_audio),
            contentDescription = null,
            modifier = Modifier
                .size(68.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFFEEF8F1))
                .padding(14.dp)
        )

        val title = FileFormatUtils.getFileTitle(item.model.path)
        
        val date = FileFormatUtils.formatDate(item.model.lastModified)
        
        val size = FileFormatUtils.formatSize(item.model.size)
        
        val titleString = buildString {
            // If formatSize returns an empty string, the line ends in "0 B", so the size part is
            // never blank.
            append(date).append(" - ").append(size.ifEmpty { "0 B" })
        }

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = title,
                maxLines = 1,
                style = textStyle(14, 500, Color(0xFF2B2B2B))
            )
            Text(
                text = titleString,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(12, 400, Color.Black.copy(alpha = 0.45f))
            )
        }
    }
}

/**
 * Changes the flag in place on the shared wrapper object.
 */
private fun toggleSelection(item: FileModelWrapper) {
    item.isChecked = !item.isChecked
}
