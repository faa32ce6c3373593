/*
 * Draws a white, rounded, clickable card that summarizes a list of audio files. A header row shows
 * a label, the formatted total size of all files and a forward arrow, then a thin divider, then a
 * horizontally scrolling row with one item view per file. Tapping anywhere on the card calls
 * onClick.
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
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
import app.files.AudioData
import theme.SecondaryTextColor as secondaryTextColor
import theme.textStyle
import app.ads4.FileFormatUtils

@Composable
fun AudioFileList(
    files: ImmutableList<AudioData>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Keyed on the list instance, so the sum is recomputed only when a different list is passed;
    // sizes 100 and 250 give 350, and an empty list gives 0.
    val totalSize by remember(files) { derivedStateOf { files.sumOf { it.size } } }
    // Clip comes before background so the white fill gets rounded corners, and clickable comes
    // before padding so the padded area also responds to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .clickable { onClick() }
            .padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight takes all leftover width, which pushes the size text and the arrow to the
            // end of the row.
            Text(
                text = stringResource(R.string.audios),
                modifier = Modifier.weight(1f),
                style = textStyle(16, 500, Color(0xE5222222))
            )
            Text(
                text = FileFormatUtils.formatSize(totalSize),
                style = textStyle(14, 400, secondaryTextColor)
            )

            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward_padding_large),
                contentDescription = null,
                tint = secondaryTextColor
            )
        }

        // Background comes after padding, so only the inner 1dp strip is painted as a divider
        // line.
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFF1F1F1))
        )

        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Paths serve as item keys, so every path in the list must be unique; the null content
            // type lets all items reuse one another's compositions.
            items(
                count = files.size,
                key = { index -> files[index].path },
                contentType = { _ -> null }
            ) { index ->
                val audio = files[index]
                AudioItemView(
                    model = audio,
                )
            }
        }
    }
}
