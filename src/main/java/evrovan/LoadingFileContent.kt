/*
 * Draws a full-screen loading view: two centred heading lines above a cleaning animation, with the
 * progress percentage drawn over the animation. The caller supplies progress; the composable keeps
 * no state and redraws from that value.
 */
package evrovan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.LottieRawAnimation as animatedPreloader
import app.ui2.textStyle
import com.trustedapp.photo.video.recovery.R

@Composable
fun LoadingFileContent(progress: Double = 0.0) {

    // The outer column centres its two children vertically with 12 dp between them; the inner
    // column keeps the two headings 6 dp apart.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
            // Just Sec
            Text(
                text = stringResource(R.string.just_a_sec),
                style = textStyle(fontWeight = 600, fontSize = 24.sp),
                color = Color(0xFF222222),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth())
            // Preparing your cleaner
            Text(
                text = stringResource(R.string.preparing_your_cleaner),
                style = textStyle(fontWeight = 400, fontSize = 14.sp),
                color = Color(0xFF222222),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Box stacks its children in order, so the percentage text is drawn on top of the
        // animation, both centred.
        Box {
            // The animation takes 80% of the available width and stays square.
            animatedPreloader(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.8f)
                    .aspectRatio(1f)
                , R.raw.cleaning_animation
            )
            // toInt truncates toward zero and nothing clamps the value: 42.9 shows 42%, 150.0
            // shows 150%, and -0.5 shows 0%.
            Text("${progress.toInt()}%", style = textStyle(fontWeight = 700, fontSize = 32.sp), modifier = Modifier.align(Alignment.Center))
        }
    }
}
