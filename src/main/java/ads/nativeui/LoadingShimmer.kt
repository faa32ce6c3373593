/*
 * Draws a loading placeholder for an ad: a tinted box whose grey bars mimic an ad header (a square
 * icon beside title and subtitle bars) above four body lines, with a light band sweeping across
 * it. The sweep's look and timing come from one theme built at file level, while each call of the
 * composable remembers its own shimmer instance from that theme. Because the shimmer modifier sits
 * on the outer box, every bar inside animates as one surface.
 */
package ads.nativeui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * Each sweep runs 1000 ms with linear easing after a 1000 ms delay and then restarts, so a pass
 * starts every 2 seconds. The band is a 300 dp white gradient whose alpha goes from 0 to 0.6 and
 * back to 0, tilted 15 degrees, and SrcAtop blending paints it only where content is already
 * drawn.
 */
private val shimmerBrush = defaultShimmerTheme.copy(
    animationSpec = infiniteRepeatable(
        animation = tween(
            durationMillis = 1000,
            delayMillis = 1000,
            easing = LinearEasing
        ),
        repeatMode = RepeatMode.Restart,
    ),
    blendMode = BlendMode.SrcAtop,
    rotation = 15f,
    shaderColors = listOf(
        Color.White.copy(alpha = 0f),
        Color.White.copy(alpha = 0.6f),
        Color.White.copy(alpha = 0f),
    ),
    shaderColorStops = null,
    shimmerWidth = 300.dp,
)

@Composable
fun LoadingAdsShimmer(modifier: Modifier = Modifier) {
    // ShimmerBounds.View measures the sweep against this composable's own bounds, so the band
    // crosses the card itself rather than the whole window.
    val shimmerInstance = rememberShimmer(ShimmerBounds.View, shimmerBrush)
    // The shimmer is applied before background and padding, so it covers the tint and all the bars
    // drawn inside.
    Box(
        modifier = modifier
            .shimmer(shimmerInstance)
            .background(Color(0x11000000))
            .padding(16.dp)
    ) {

        // matchParentSize children do not count when the Box measures itself, so the card's size
        // comes only from the caller's modifier; with no size given it shrinks to the 32 dp of
        // padding.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
// Simulate ad header (image and title)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
// Placeholder for ad image
                Spacer(
                    modifier = Modifier
                        .size(40.dp)
                        .background(Color(0x8D413F3F))
                        .clip(RoundedCornerShape(20))
                )
                // The 1f weight lets the title and subtitle bars take whatever row width is left
                // after the 40 dp icon and the 16 dp gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
// Placeholder for ad title
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .background(Color(0x8D413F3F))
                    )
// Placeholder for ad subtitle
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .background(Color(0x8D413F3F))
                    )
                }
            }

// Placeholder lines for ad body
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth()
                    .background(Color(0x8D413F3F))
            )
            // Each body bar is 24 dp tall, and the column puts 16 dp between bars.
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth()
                    .background(Color(0x8D413F3F))
            )
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth()
                    .background(Color(0x8D413F3F))
            )
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth()
                    .background(Color(0x8D413F3F))
            )
        }
    }
}
