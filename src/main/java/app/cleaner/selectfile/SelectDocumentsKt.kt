/*
 * Shows the scan state's archive entries as a scrolling list of tappable cards that mark files as
 * selected. SelectDocumentsView walks state.archives and hands each wrapper to
 * SelectableDocumentItemView, which draws a checkbox image, a document icon, the file title, and a
 * line of date and size from FileFormatUtils. Tapping the card or the checkbox flips the wrapper's
 * isChecked flag, and the checkbox image is chosen from that same flag.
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

import app.scan.FileModelWrapper
import app.scan.ScanViewModel
import theme.textStyle as appTextStyle
import app.ads4.FileFormatUtils

import com.trustedapp.photo.video.recovery.R

@Composable
fun SelectDocumentsView(state: ScanViewModel, modifier: Modifier = Modifier) {
	val verticalArrangement = Arrangement.spacedBy(12.dp)
	LazyColumn(
		modifier = modifier,
		contentPadding = PaddingValues(16.dp),
		verticalArrangement = verticalArrangement
	) {
		// The file path is the item key, so each path in archives must be unique, since LazyColumn
		// rejects duplicate keys.
		items(state.archives, key = { item -> item.model.path }) { item ->
			SelectableDocumentItemView(
				item = item,
				modifier = Modifier.fillMaxWidth()
			)
		}
	}
}

@Composable
private fun SelectableDocumentItemView(item: FileModelWrapper, modifier: Modifier = Modifier) {
	val shape = RoundedCornerShape(8.dp)
	val onClick = { ->
		item.isChecked = !item.isChecked
	}
	// Order matters here: clipping before the background gives the grey fill rounded corners, and
	// clickable before padding makes the padded edge tappable too.
	val clickable = modifier
		.clip(shape)
		.background(Color.LightGray)
		.clickable(onClick = onClick)
		.padding(horizontal = 12.dp, vertical = 8.dp)
	Row(
		modifier = clickable,
		horizontalArrangement = Arrangement.spacedBy(12.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The button has its own toggle because it takes the tap inside its bounds, so the card's
		// onClick does not also run and the flag flips just once.
		IconButton(
			onClick = { item.isChecked = !item.isChecked },
			modifier = Modifier.size(20.dp)
		) {
			Image(
				painter = painterResource(
					if (item.isChecked)
						R.drawable.radio_selected_square
					else
						R.drawable.radio_unselected_square
				),
				contentDescription = null,
				modifier = Modifier.size(16.dp)
			)
		}
		// With 68 dp of size and 14 dp of padding on each side, the icon is drawn in the inner 40
		// dp.
		val thumbnailModifier = Modifier
			.size(68.dp)
			.clip(RoundedCornerShape(14.dp))
			.background(Color(0xFFFFF8EB))
			.padding(14.dp)
		Image(
			painter = painterResource(R.drawable.ic_document),
			contentDescription = null,
			modifier = thumbnailModifier
		)
		Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
			Text(
				text = FileFormatUtils.getFileTitle(item.model.path),
				maxLines = 1,
				style = appTextStyle(14, 500, Color(0xFF2B2B2B))
			)
			val size = FileFormatUtils.formatFileSize(item.model.size)
			// Falls back to "0 B" when the formatted size is empty
			Text(
				text = "${FileFormatUtils.formatDate(item.model.lastModified)} - ${if (size.isEmpty()) "0 B" else size}",
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = appTextStyle(12, 400, Color.Black.copy(alpha = 0.45f))
			)
		}
	}
}
