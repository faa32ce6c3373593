/*
 * Draws a clickable white card with rounded corners that sums up a list of video files. The header
 * row shows a localized title, the combined size of all files formatted for display, and a forward
 * arrow. A thin divider sits below it, followed by a horizontally scrolling row with one item view
 * per file. The total size is computed in a derived state that is remembered for each files
 * instance, and each lazy row item is keyed by the file's path. A tap anywhere on the card calls
 * the supplied callback, which does nothing by default.
 */
package cleaner.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.trustedapp.photo.video.recovery.R
import kotlinx.collections.immutable.ImmutableList
import app.files.VideoFile as MediaFile
import theme.SecondaryTextColor
import theme.textStyle
import app.ads4.FileFormatUtils as FileUtils

@Composable
fun VideoFileList(
    files: ImmutableList<MediaFile>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = ::noOp
) {
    // Keyed on files, so the sum is rebuilt only when a different list instance is passed; for
    // example, sizes 1000 and 2500 display as the formatted value of 3500.
    val totalSizeState = remember(files) { derivedStateOf { totalSize(files) } }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .clickable { invokeCallback(onClick) }
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.videos),
                modifier = Modifier.weight(1f),
                style = textStyle(16, 500, Color(0xE5222222)),
            )

            Text(
                text = FileUtils.formatSize(sizeValue(totalSizeState)),
                style = textStyle(14, 400, SecondaryTextColor),
            )

            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward_padding_large),
                contentDescription = null,
                tint = SecondaryTextColor
            )
        }

        Spacer(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFF1F1F1))
        )

        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = lazyRowContent(files)
        )
    }
}

private fun noOp() = Unit

/**
 * Each key must be unique within the row, because the lazy list rejects two items with the same
 * key. Two files sharing one path would therefore break it.
 */
private fun lazyRowContent(files: ImmutableList<MediaFile>): LazyListScope.() -> Unit = {
    items(
        count = files.size,
        key = { index -> itemKey(files[index]) },
        contentType = { null }
    ) { index ->
        VideoItemView(files[index])
    }
}

private fun itemKey(file: MediaFile): Any = file.path

/**
 * An empty list sums to 0.
 */
private fun totalSize(files: ImmutableList<MediaFile>): Long = files.sumOf { it.size }

private fun sizeValue(state: State<Long>): Long = state.value

private fun invokeCallback(block: () -> Unit) = block()
