/*
 * Four composables draw the 120 dp tiles for file items. Audio and document items are cream cards
 * showing a fixed icon above the name and size. Photo and video items are cropped thumbnails that
 * Coil loads from the path, with the size on a strip laid over the bottom. The composables share
 * no state: each reads only `path` and `size` from its model and formats them through
 * `FileFormatUtils`.
 */
package cleaner.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import coil.compose.SubcomposeAsyncImage
import com.trustedapp.photo.video.recovery.R
import app.files.AudioData
import app.files.DocumentData
import app.files.PhotoData
import app.files.VideoFile
import theme.textStyle as createTextStyle
import app.ads4.FileFormatUtils

/**
 * The caller's modifier is chained first, so its entries wrap the fixed 120 dp size, clip,
 * background and padding added here.
 */
@Composable
fun AudioItemView(
  model: AudioData, modifier: Modifier = Modifier
) {
  // Clip comes before background so the cream fill stays inside the rounded corners. Padding comes
  // last so it insets the content but not the fill.
  Column(
    modifier = modifier
      .size(120.dp)
      .clip(RoundedCornerShape(14.dp))
      .background(Color(0xFFFFF8EB))
      .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 12.dp)
  ) {
    // The icon is decorative, so a null content description keeps accessibility services from
    // announcing it.
    Image(
      painter = painterResource(R.drawable.ic_audio), contentDescription = null,
      modifier = Modifier
        .size(40.dp)
        .align(Alignment.CenterHorizontally)
    )

    // Pushes the file name and size to the bottom of the card
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1f))

    // The title is limited to one line with an ellipsis, so a long file name cannot push the size
    // line out of the fixed-height card.
    Text(
      text = FileFormatUtils.getFileTitle(model.path),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = createTextStyle(
        fontSize = 14,
        fontWeight = 400,
        color = Color.Black
      )
    )
    // If `formatSize` returns an empty string, `ifEmpty` shows "0 B" instead of leaving the line
    // blank.
    Text(
      text = FileFormatUtils.formatSize(model.size).ifEmpty { "0 B" },
      modifier = Modifier.padding(top = 8.dp),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = createTextStyle(
        fontSize = 14,
        fontWeight = 400,
        color = Color.Black
      )
    )
  }
}

/**
 * The layout matches `AudioItemView` except for the document icon and a 6 dp side padding instead
 * of 8 dp, which leaves a little more width for the title.
 */
@Composable
fun DocumentItemView(
  model: DocumentData, modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier
      .size(120.dp)
      .clip(RoundedCornerShape(14.dp))
      .background(Color(0xFFFFF8EB))
      .padding(start = 6.dp, top = 16.dp, end = 6.dp, bottom = 12.dp)
  ) {
    Image(
      painter = painterResource(R.drawable.ic_document), contentDescription = null,
      modifier = Modifier
        .size(40.dp)
        .align(Alignment.CenterHorizontally)
    )

    // Pushes the file name and size to the bottom of the card
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1f))

    Text(
      text = FileFormatUtils.getFileTitle(model.path),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = createTextStyle(
        fontSize = 14,
        fontWeight = 400,
        color = Color.Black
      )
    )
    Text(
      text = FileFormatUtils.formatSize(model.size).ifEmpty { "0 B" },
      modifier = Modifier.padding(top = 8.dp),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = createTextStyle(
        fontSize = 14,
        fontWeight = 400,
        color = Color.Black
      )
    )
  }
}

/**
 * There is no background here, so the 8 dp clip alone rounds the corners of the image and of the
 * size strip.
 */
@Composable
fun PhotoItemView(
  model: PhotoData,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier
      .size(120.dp)
      .clip(RoundedCornerShape(8.dp))
  ) {
    // `matchParentSize` gives the image the Box's 120 dp size without affecting how the Box
    // measures. The loading and error slots draw the same light gray fill, so an image that failed
    // to load looks the same as one still loading. `Crop` fills the square and cuts off whatever
    // overflows.
    SubcomposeAsyncImage(
      model = model.path,
      contentDescription = null,
      modifier = Modifier.matchParentSize(),
      loading = {
        Box(modifier = Modifier.fillMaxSize().background(Color.LightGray))
      },
      error = {
        Box(modifier = Modifier.fillMaxSize().background(Color.LightGray))
      },
      contentScale = ContentScale.Crop
    )

    // Size label on a translucent strip along the bottom edge
    Text(
      text = FileFormatUtils.formatSize(model.size).ifEmpty { "0 B" },
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
        .background(Color(0x66000000))
        .padding(vertical = 4.dp),
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = createTextStyle(
        fontSize = 12,
        fontWeight = 400,
        color = Color.LightGray
      )
    )
  }
}

/**
 * The tile is built the same way as `PhotoItemView` and differs only in its model type. Coil
 * receives the video's path as the image source.
 */
@Composable
fun VideoItemView(
  model: VideoFile,
  modifier: Modifier = Modifier
) {
  Box(
    modifier = modifier
      .size(120.dp)
      .clip(RoundedCornerShape(8.dp))
  ) {
    // The size text is declared after the image, so it is drawn on top of the thumbnail.
    SubcomposeAsyncImage(
      model = model.path,
      contentDescription = null,
      modifier = Modifier.matchParentSize(),
      loading = {
        Box(modifier = Modifier.fillMaxSize().background(Color.LightGray))
      },
      error = {
        Box(modifier = Modifier.fillMaxSize().background(Color.LightGray))
      },
      contentScale = ContentScale.Crop
    )
    // Size label on a translucent strip along the bottom edge
    Text(
      text = FileFormatUtils.formatSize(model.size).ifEmpty { "0 B" },
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
        .background(Color(0x66000000))
        .padding(vertical = 4.dp),
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = createTextStyle(
        fontSize = 12,
        fontWeight = 400,
        color = Color.LightGray
      )
    )
  }
}
