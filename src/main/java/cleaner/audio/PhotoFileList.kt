/*
 * Draws a tappable white rounded card that summarizes a photo list: a header row with a localized
 * title, the combined byte size formatted by FileFormatUtils and a forward arrow, then a thin
 * separator and a horizontally scrolling row of thumbnails. The total comes from totalSize and is
 * cached per list instance. buildLazyRow fills the row with one PhotoItemView per entry, keyed by
 * path.
 */
package cleaner.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import app.files.PhotoData
import ui.theme.ComposeThemeColors
import ui.theme.TextStyleFactory
import app.ads4.FileFormatUtils

@Composable
fun PhotoFileList(
    files: ImmutableList<PhotoData>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {

    // Because remember is keyed on files, the sum is recomputed only when a different list
    // instance is passed in. totalSize reads no snapshot state, so derivedStateOf adds no further
    // recomputation trigger.
    val size by remember(files) { derivedStateOf { totalSize(files) } }

    // clickable comes before padding, so the whole card, including its 16dp inset, is the tap
    // target. clip precedes background so the white fill gets the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .clickable { onClick() }
            .padding(16.dp)
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // weight(1f) gives the title all leftover width, which pushes the size text and arrow
            // to the row's right end.
            Text(
                text = stringResource(R.string.photos),
                modifier = Modifier.weight(1f),
                style = TextStyleFactory.create(
                    fontSize = 16,
                    fontWeight = 500,
                    color = Color(0xE5222222),
                )
            )

            Text(
                text = FileFormatUtils.formatSize(size),
                style = TextStyleFactory.create(
                    fontSize = 14,
                    color = ComposeThemeColors.secondaryText(),
                    fontWeight = 400,
                )
            )

            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward_padding_large),
                contentDescription = null,
                tint = ComposeThemeColors.secondaryText(),
            )

        }

        // Thin separator line between the header and the photo row
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .fillMaxWidth()
                .size(1.dp)
                .background(Color(0xFFF1F1F1))
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            buildLazyRow(files)
        }
    }
}

private fun LazyListScope.buildLazyRow(files: ImmutableList<PhotoData>) {
    // Every item shares the null content type. Keys come from each photo's path, so paths must be
    // unique within files or the lazy row rejects the duplicate keys.
    items(
        count = files.size,
        key = { index -> itemKey(files[index]) },
        contentType = { _ -> null },
        itemContent = { index ->
            PhotoItemView(
                model = files[index]
            )
        }
    )
}

private fun itemKey(photo: PhotoData) = photo.path

/**
 * Adds every entry's size starting from zero, so an empty list yields 0 and sizes 1024 and 2048
 * yield 3072.
 */
private fun totalSize(
    files: ImmutableList<PhotoData>
): Long {
    var fileSize = 0L
    files.forEach {
        fileSize += it.size
    }
    return fileSize
}
