/*
 * Shows the scan view model's folders as a three-column grid of square photo tiles that the user
 * can select. SelectPhotosView passes each wrapper from state.folders to SelectablePhotoItemView.
 * Each tile reads and flips that wrapper's isChecked flag directly, so selection lives in the
 * shared FileModelWrapper objects rather than in the composables.
 */
package app.cleaner.selectfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ads4.FileFormatUtils
import app.scan.FileModelWrapper
import app.scan.ScanViewModel
import theme.textStyle
import coil.compose.AsyncImage
import com.trustedapp.photo.video.recovery.R

@Composable
fun SelectPhotosView(
    state: ScanViewModel,
    modifier: Modifier = Modifier,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items are keyed by model.path, so each path in folders must be unique, because duplicate
        // keys make the lazy grid throw. aspectRatio(1f) makes each cell as tall as its column is
        // wide.
        items(
            items = state.folders,
            key = { it.model.path }
        ) { item ->
            SelectablePhotoItemView(
                item = item,
                modifier = Modifier.aspectRatio(1f),
            )
        }
    }
}

@Composable
private fun SelectablePhotoItemView(
    item: FileModelWrapper,
    modifier: Modifier = Modifier,
) {
    // clip comes before clickable so the press ripple stays inside the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                // A tap anywhere on the tile inverts the flag, so two taps return it to its
                // previous value.
                item.isChecked = item.isChecked.not()
            }
    ) {
        // Coil loads the image from the file path, shows the placeholder while loading and the
        // fallback when the data is null, and crops it to fill the square.
        AsyncImage(
            model = item.model.path,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            placeholder = PhotoPainters.placeholder,
            fallback = PhotoPainters.fallback,
            contentScale = ContentScale.Crop
        )
        // An empty formatted size is shown as "0 B". The label sits on a translucent black strip
        // along the bottom edge.
        Text(
            text = FileFormatUtils.formatSize(item.model.size).ifEmpty { "0 B" },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color(0x66000000))
                .padding(vertical = 4.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(12, 400, Color.White)
        )
        // This button toggles the same flag as the tile. It is inset 8dp from the top-right corner
        // and is 16dp square.
        IconButton(onClick = { item.isChecked = item.isChecked.not() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .size(16.dp)) {
            // The drawable is chosen from isChecked on each composition, so the icon follows the
            // flag.
            Image(
                painter = painterResource(
                    if (item.isChecked) R.drawable.radio_selected_circle else R.drawable.radio_unselected_circle,
                ),
                null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
