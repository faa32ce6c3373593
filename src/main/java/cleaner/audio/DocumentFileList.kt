/*
 * Renders a tappable white card with rounded corners that summarizes a list of documents: a header
 * row with a localized title, the combined size of all files and a forward arrow, then a thin
 * divider and a horizontally scrolling row with one item view per document. The total is
 * recomputed only when a different list instance is passed in. Tapping anywhere on the card calls
 * the single onClicked callback, including taps that land on the items.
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
import app.files.DocumentData
import com.trustedapp.photo.video.recovery.R
import kotlinx.collections.immutable.ImmutableList
import theme.TextColors
import ui.theme.TextStyleFactory
import app.ads4.FileFormatUtils

@Composable
fun DocumentFileList(
    documentFiles: ImmutableList<DocumentData>,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit = {},
) {
    // Sums the sizes as a Long, so an empty list gives 0; for example, files of 1000 and 2500
    // bytes give 3500, which is then formatted in the header.
    val totalSize by remember(documentFiles) {
        derivedStateOf {
            var sum = 0L
            documentFiles.forEach { sum += it.size }
            sum
        }
    }
    // Clip comes before background so the white fill follows the rounded corners, and clickable
    // comes before padding so the padded border also responds to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .clickable { onClicked() }
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight takes all leftover width, which pushes the size text and the arrow to the
            // end of the row.
            Text(
                text = stringResource(R.string.files),
                modifier = Modifier.weight(1f),
                style = TextStyleFactory.textStyle(
                    fontSize = 16,
                    fontWeight = 500,
                    color = Color(0xE5222222)
                ),
            )
            Text(
                text = FileFormatUtils.formatSize(totalSize),
                style = TextStyleFactory.textStyle(
                    fontSize = 14,
                    fontWeight = 400,
                    color = TextColors.secondary()
                ),
            )
            // With a null description the arrow is treated as decorative by accessibility
            // services.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward_padding_large),
                contentDescription = null,
                tint = TextColors.secondary()
            )
        }

        // Padding is applied before height and background, so only a 1dp gray line is drawn, with
        // an 8dp gap above it and 16dp below.
        Spacer(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 16.dp,
                )
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFF1F1F1)),
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Paths serve as item keys, so every path must be unique within the list, because the
            // lazy list rejects duplicate keys.
            items(
                count = documentFiles.size,
                key = { index -> documentFiles[index].path },
            ) { index ->
                DocumentItemView(model = documentFiles[index])
            }
        }
    }
}
