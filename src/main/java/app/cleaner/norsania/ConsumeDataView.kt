/*
 * Builds the storage clean-up screen in Compose: a summary card with an animated ring of used
 * against total size, then one tappable row per file category. ConsumeDataView takes five category
 * groups from its caller and only reads them; TotalConsumeView turns the two sizes into a ratio
 * and a "used of total" label, and DataView draws one category's icon, titles, count and size.
 * Taps go back out through onItemClick with the row's CategoryType and through onGoHome from the
 * empty state, so any change to the data happens in the caller.
 */
package app.cleaner.norsania

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.files.CategoryType
import app.files.ConsumeDataClear
import com.trustedapp.photo.video.recovery.R
import app.ui2.appImage as ResImage
import app.ui2.appClickable
import app.ui2.appTextStyle
import theme.textStyle as textStyleOf
import app.ads4.FileFormatUtils

/**
 * Every parameter has a default, with an empty LARGE group for each category, so a call with no
 * arguments shows a zero ring and the empty state.
 */
@Composable
fun ConsumeDataView(
    usedSize: Long = 0L,
    totalSize: Long = 0L,
    audios: ConsumeDataClear = ConsumeDataClear(CategoryType.LARGE),
    videos: ConsumeDataClear = ConsumeDataClear(CategoryType.LARGE),
    photos: ConsumeDataClear = ConsumeDataClear(CategoryType.LARGE),
    documents: ConsumeDataClear = ConsumeDataClear(CategoryType.LARGE),
    others: ConsumeDataClear = ConsumeDataClear(CategoryType.LARGE),
    onItemClick: (CategoryType) -> Unit = {},
    onGoHome: () -> Unit = {},
) {
    // The whole column scrolls, so the card and all visible rows stay reachable however many
    // categories are shown.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.Top),
    ) {
        // The card is drawn in every state, including when all five counts are zero.
        TotalConsumeView(usedSize, totalSize)
        // The empty state shows only when all five categories have no files; any single non-empty
        // category hides it and shows its row instead.
        if (audios.getTotalCount() == 0 && videos.getTotalCount() == 0 && photos.getTotalCount() == 0 && documents.getTotalCount() == 0 && others.getTotalCount() == 0) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The picture takes 45% of the column's width, and FillWidth scaling keeps its
                // aspect ratio at that width.
                Image(
                    painter = painterResource(R.drawable.img_empty_folder),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.45f),
                    contentScale = ContentScale.FillWidth,
                )

                Text(
                    text = stringResource(id = R.string.nothing_to_clear),
                    style = textStyleOf(13, 16, Color(0xFF989FB0)),
                )

                // clip comes before background and clickable so the tint and the touch feedback
                // follow the circle; padding comes after clickable, so the whole padded pill is
                // tappable.
                Text(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color(0x294394FF))
                        .clickable { onGoHome() }
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    text = stringResource(id = R.string.go_to_home),
                    style = textStyleOf(16, 500, Color(0xFF3A89FB)),
                )
            }
        }

        // Each category row animates in or out on its own as its count crosses zero, so rows
        // appear in a fixed order: audios, videos, photos, documents, others.
        AnimatedVisibility(
            visible = audios.getTotalCount() > 0
        ) {
            // The row reports the CategoryType stored in the group, not one fixed for this slot,
            // so with the defaults every slot reports CategoryType.LARGE.
            DataView(
                consumeData = audios,
                onSelect = { onItemClick(it) }
            )
        }

        AnimatedVisibility(
            visible = videos.getTotalCount() > 0
        ) {
            DataView(
                consumeData = videos,
                onSelect = { onItemClick(it) }
            )
        }

        AnimatedVisibility(
            visible = photos.getTotalCount() > 0
        ) {
            DataView(
                consumeData = photos,
                onSelect = { onItemClick(it) }
            )
        }

        AnimatedVisibility(
            visible = documents.getTotalCount() > 0
        ) {
            DataView(
                consumeData = documents,
                onSelect = { onItemClick(it) }
            )
        }

        AnimatedVisibility(
            visible = others.getTotalCount() > 0
        ) {
            DataView(
                consumeData = others,
                onSelect = { onItemClick(it) }
            )
        }
    }
}

/**
 * Draws the summary card from the two sizes; its only state is the remembered ratio, the
 * remembered label and the running animation.
 */
@Composable
private fun TotalConsumeView(
    usedSize: Long = 0L,
    totalSize: Long = 0L,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child, which lets the text column's
    // fillMaxHeight match the ring box and centre against it.
    Row(
        Modifier
            .padding(bottom = 10.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(16.dp))
            .background(Brush.horizontalGradient(listOf(Color(0xFF8260E0), Color(0xFF5490F7))))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on both sizes so the ratio is rebuilt only when either input changes, not on every
        // recomposition.
        val percent by remember(usedSize, totalSize) {
            // usedSize * 1f converts to Float before dividing, so the Long division cannot
            // truncate to 0; 3 used of 12 total gives 0.25.
            derivedStateOf {
                // Either size being zero yields 0f, so a zero total never divides; the ratio is
                // not clamped, so a used size above the total gives a value over 1 and an arc past
                // a full circle.
                if (usedSize == 0L || totalSize == 0L) 0f else usedSize * 1f / totalSize
            }
        }
        // Animates toward the new ratio over 1200ms at a constant rate, so the ring and the
        // percent label move together instead of jumping.
        val animatedPercent by animateFloatAsState(
            targetValue = percent,
            animationSpec = tween(durationMillis = 1200, easing = LinearEasing),
            label = "",
        )
        // The ring is painted in drawBehind, so it lies under the percent text placed by the
        // Column inside the same 90dp box.
        Box(
            Modifier
                .size(90.dp)
                .clip(RoundedCornerShape(16.dp))
                .drawBehind {
                    // Faint full ring as the track, then the animated progress arc on top
                    val strokeWidth = 10.dp.toPx()
                    // Strokes are centred on the arc's edge, so the arc is inset by half the
                    // stroke width to keep it inside the 90dp box; at 10dp that is 5dp per side.
                    val arcOffset = strokeWidth / 2
                    // The arc is square and sized from the width only, so the box must stay square
                    // (size(90.dp)) or the ring would not fit the height.
                    val arcSize = size.width - strokeWidth
                    // This arc sweeps the full 360 degrees, so its start angle has no visible
                    // effect.
                    drawArc(
                        color = Color.White.copy(alpha = 0.16f),
                        startAngle = -180f,
                        sweepAngle = 360f,
                        useCenter = false,
                        topLeft = Offset(arcOffset, arcOffset),
                        size = Size(arcSize, arcSize),
                        style = Stroke(width = strokeWidth),
                    )
                    // Starts at -90 degrees, the top of the circle, and sweeps clockwise; 0.25
                    // becomes a 90 degree arc ending at the right side.
                    drawArc(
                        color = Color.White,
                        startAngle = -90f,
                        sweepAngle = animatedPercent * 360f,
                        useCenter = false,
                        topLeft = Offset(arcOffset, arcOffset),
                        size = Size(arcSize, arcSize),
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Truncates rather than rounds, so 0.999 shows as 99%; it reads the animated
                // value, so the number counts up while the arc grows.
                Text(
                    text = "${(animatedPercent * 100).toInt()}%",
                    style = appTextStyle(600, 18.sp),
                )
                Text(
                    text = stringResource(R.string.used),
                    style = appTextStyle(400, 10.sp),
                )
            }
        }
        // Takes the width left after the 90dp ring and the 24dp gap.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Spaces are removed from each formatted size so the whole "used of total" line stays
            // compact, keyed on the same two sizes as the percent.
            val usedRatio by remember(usedSize, totalSize) {
                // The label follows the formatted text with its spaces dropped; if formatSize gave
                // "1.2 GB" and "64 GB", it would read "1.2GB of 64GB".
                derivedStateOf {
                    "${FileFormatUtils.formatSize(usedSize).replace(" ", "")} of ${
                        FileFormatUtils.formatSize(totalSize).replace(" ", "")
                    }"
                }
            }
            Text(
                text = usedRatio,
                modifier = Modifier.fillMaxWidth(),
                style = appTextStyle(700, 18.sp),
            )
            Text(
                text = stringResource(R.string.files_unnecessarily_taking_up_space_on_your_phone),
                modifier = Modifier.fillMaxWidth(),
                style = appTextStyle(400, 12.sp),
            )
        }
    }
}

/**
 * Draws one category row; the whole row is a single tap target that passes consumeData.consumeType
 * to onSelect.
 */
@Composable
private fun DataView(
    consumeData: ConsumeDataClear = ConsumeDataClear(CategoryType.LARGE),
    onSelect: (CategoryType) -> Unit = {},
) {
    // The padding comes after appClickable, so the padded area is part of the tap target as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .appClickable { onSelect.invoke(consumeData.consumeType) }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon comes from the category type, so each row's icon follows its consumeType rather
        // than the slot it was passed in.
        ResImage(Modifier.size(32.dp), consumeData.consumeType.iconRes)
        // weight(1f) gives the two title lines all the width left between the 32dp icon and the
        // count box, which keeps its own content width.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = 24.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(consumeData.consumeType.titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF222222),
                style = appTextStyle(600, 16.sp),
            )

            // Both lines show the category title, differing only in weight and size.
            Text(
                text = stringResource(consumeData.consumeType.titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF222222),
                style = appTextStyle(400, 12.sp),
            )
        }
        // The count and size box sizes to its content and sits at the right end of the row, after
        // the weighted column.
        Column(
            modifier = Modifier
                .border(0.7.dp, Color(0xFFEEEEEE), RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The gradient is applied as a text brush, matching the colours of the summary card
            // header.
            Text(
                text = stringResource(R.string.file_d, consumeData.getTotalCount()),
                modifier = Modifier,
                style = appTextStyle(500, 10.sp).copy(
                    brush = Brush.horizontalGradient(listOf(Color(0xFF8260E0), Color(0xFF5490F7)))
                ),
            )
            // totalSize is the figure stored on the group, not a sum over its lists, so it shows
            // whatever the caller last set, even after entries were removed.
            Text(
                text = FileFormatUtils.formatSize(consumeData.totalSize),
                modifier = Modifier,
                style = appTextStyle(700, 14.sp).copy(
                    brush = Brush.horizontalGradient(listOf(Color(0xFF8260E0), Color(0xFF5490F7)))
                ),
            )
        }
    }
}
