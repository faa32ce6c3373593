/*
 * Compose screens for a delete flow: one shows progress while files are being deleted, and the
 * other confirms success and offers four shortcuts into recovery features. Both build their layout
 * by passing a top bar, a bottom bar and a body to baseScreen. The caller owns all state and
 * actions: it passes in progress and callbacks, and these functions only draw and forward clicks.
 * NavigationItem is the tile that the success screen repeats inside a two-column FlowRow. The
 * success screen places a full-size firework animation after baseScreen in the same parent.
 */
package deleteui

import ads.nativeui.NativeAdContent
import ads3.AdsProvider
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.baseScreen
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.databinding.NativeAdMediaBinding2 as NativeAdsWithMediaBinding
import app.databinding.FacebookNativeAdBinding as NativeAdsWithMediaFacebookBinding
import com.trustedapp.photo.video.recovery.R
import theme.primaryColor
import theme.textStyle

/**
 * Keeps no state of its own, so the caller must recompose it with a new progress value for the bar
 * and the percentage to change. The close button in the top bar calls onCancel, and the bottom bar
 * shows a native ad from the nativeCleanDeleting group.
 */
@Composable
fun DeletingScreen(progress: Float, onCancel: () -> Unit, onBack: () -> Unit = {}) {
    baseScreen(
        topBar = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(16.dp)
            ) {
                // The 24dp size applies to the button's own slot, and align pins it to the start
                // edge of the full-width Box.
                IconButton(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterStart),
                    onClick = onCancel
                ) {
                    Icon(Icons.Default.Close, "Close", Modifier.size(36.dp), tint = Color.White)
                }
            }
        },
        bottomBar = {
            NativeAdContent(
                adGroup = AdsProvider.nativeCleanDeleting,
                bindingFactory = NativeAdsWithMediaBinding::inflate,
                facebookBindingFactory = NativeAdsWithMediaFacebookBinding::inflate,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.deleting_file),
                    textAlign = TextAlign.Center,
                    style = textStyle(24, 700, Color(0xFF222222))
                )
                Text(
                    stringResource(R.string.please_wait_a_few_minutes),
                    textAlign = TextAlign.Center,
                    style = textStyle(14, 400, Color(0xCC222222))
                )
                // The remembered result's value is null until the raw resource has been parsed, so
                // the animation appears only once loading finishes. It is remembered across
                // recompositions, so each progress update does not reload it.
                val composition = rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.lottie_dustbin)
                ).value
                // Loops with no end for as long as the screen is shown, because no value from the
                // caller stops it.
                LottieAnimation(
                    composition,
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .aspectRatio(1f),
                    restartOnPlay = true,
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Fit
                )
                // Uses the same 80% width as the animation above, so the bar and the percentage
                // line up under it.
                Row(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the bar all the row width left after the percentage text
                    // and the 12dp gap, so the bar shrinks when the text gets wider, for example
                    // from "9%" to "100%".
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier
                            .weight(1f)
                            .height(6.dp),
                        color = Color(0xFF5490F7),
                        trackColor = Color(0xFFE8EAFC),
                        strokeCap = StrokeCap.Round
                    )
                    // toInt truncates toward zero. A progress of 0.999 shows 99% and 0.005 shows
                    // 0%, so "100%" appears only when progress reaches 1.0.
                    Text(
                        "${(progress * 100).toInt()}%",
                        style = textStyle(12, 400, Color(0xCC222222))
                    )
                }
            }
        }
    )
}

/**
 * A white rounded tile with an icon above a one-line title, where the whole tile is the click
 * target. The caller's modifier comes first in the chain, so a weight passed from a row scope
 * still sizes the tile.
 */
@Composable
fun NavigationItem(
    iconRes: Int,
    titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Order matters: clip comes before clickable, so the press ripple is cut to the rounded
    // corners. clickable comes before padding, so taps on the padded edge also count.
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable {
                    onClick.invoke()
                }
                .background(Color.White)
                .padding(horizontal = 14.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The height is fixed at 40dp and FillHeight scales the width to the image's aspect ratio.
        // The description is null because the title below already labels the tile.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.height(40.dp),
            contentScale = ContentScale.FillHeight
        )
        // Long localized titles are cut with an ellipsis instead of wrapping, so each tile stays
        // one text line tall.
        Text(
            stringResource(titleRes),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(16, 500, Color(0xCC222222))
        )
    }
}

/**
 * Every callback defaults to a no-op, so a caller can wire only the actions it needs. The back
 * button sits at the start of the top bar and the home button at the end.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DeleteSuccessScreen(
    onHomeClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onRecoverPhotos: () -> Unit = {},
    onRecoverVideos: () -> Unit = {},
    onRecoverAudios: () -> Unit = {},
    onRecoverFiles: () -> Unit = {},
) {
    baseScreen(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(16.dp)
            ) {
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "Back",
                        modifier = Modifier.size(36.dp),
                        tint = Color.White
                    )
                }
                IconButton(
                    onClick = onHomeClick,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterEnd)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_to_home),
                        contentDescription = "Home",
                        modifier = Modifier.size(36.dp),
                        tint = Color.White
                    )
                }
            }
        },
        bottomBar = {},
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) lets this column take all the height the FlowRow does not use. The
                // image inside also has weight(1f), so it takes what is left after the text. On
                // short screens the trash can shrinks instead of pushing the grid off screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Limited to a third of the width, and Fit keeps its aspect ratio inside
                    // whatever height the weight allows.
                    Image(
                        painter = painterResource(R.drawable.img_trash_can),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .fillMaxWidth(0.33f)
                            .weight(1f)
                    )
                    // copy replaces the Color.Black passed to textStyle with primaryColor, so only
                    // the size and weight from textStyle remain.
                    Text(
                        text = stringResource(id = R.string.delete_successfully),
                        style = textStyle(20, 600, Color.Black).copy(color = primaryColor)
                    )
                }
                // maxItemsInEachRow = 2 with four weighted tiles gives a 2×2 grid. The first
                // padding is an outer margin outside the clipped gradient, and the last is an
                // inner inset. The gradient colours have alpha 0x14, about 8% opacity, so they
                // only tint the area.
                FlowRow(
                    modifier = Modifier
                        .padding(12.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color(0x148260E0), Color(0x145490F7))
                            )
                        )
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    maxItemsInEachRow = 2
                ) {
                    // Each tile forwards its own callback. Photos and videos fill the first row,
                    // and audios and files the second; weight(1f) splits each row evenly after the
                    // 12dp gap.
                    NavigationItem(
                        R.drawable.ic_recover_photo,
                        R.string.recover_photos,
                        onRecoverPhotos,
                        Modifier.weight(1f)
                    )
                    NavigationItem(
                        R.drawable.ic_recover_video,
                        R.string.recover_videos,
                        onRecoverVideos,
                        Modifier.weight(1f)
                    )
                    NavigationItem(
                        R.drawable.ic_recover_audio,
                        R.string.recover_audios,
                        onRecoverAudios,
                        Modifier.weight(1f)
                    )
                    NavigationItem(
                        R.drawable.ic_recover_file,
                        R.string.recover_files,
                        onRecoverFiles,
                        Modifier.weight(1f)
                    )
                }
            }
        },
        backgroundColor = Color.White,
    )
    // Firework overlay drawn on top of the whole screen
    LottieAnimation(
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_firework)).value,
        modifier = Modifier.fillMaxSize(),
        restartOnPlay = false,
        contentScale = ContentScale.FillBounds
    )
}
