/*
 * Builds a scrolling permission prompt screen from top to bottom: a full-width image, a centered
 * title, a description, a gradient pill-shaped allow button and a plain later link. The texts come
 * from string resources and the two taps go to the caller's callbacks. Nothing is stored here, so
 * the caller decides what happens after a tap.
 */
package app.permission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.trustedapp.photo.video.recovery.R
import app.ui2.appClickable
import app.ui2.appImage
import app.ui2.appTextStyle

/**
 * Both callbacks default to empty lambdas, so taps do nothing unless the caller passes handlers.
 */
@Composable
fun PermissionContent(modifier: Modifier = Modifier, onAllow: () -> Unit = {}, onLater: () -> Unit = {}) {
    // The caller's modifier is applied first, then scrolling, then the gray background, then the
    // 20dp padding. Because the background comes before the padding, the gray also fills the
    // margin around the content. In the allow button, clip comes before the gradient so the
    // gradient fills only the circle shape. The top 24dp padding sits outside the pill, while the
    // 12dp vertical padding sits inside the background and click area. The 0xCC alpha on the
    // secondary text color gives about 80% opacity.
    Column(modifier = modifier
        .verticalScroll(state = rememberScrollState())
        .background(color = Color.LightGray)
        .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            appImage(
                modifier = Modifier.fillMaxWidth(),
                resId = R.drawable.img_permission_settting, contentScale = ContentScale.FillWidth
            )
            Text(text = stringResource(id = R.string.permission_request),
                modifier = Modifier.fillMaxWidth(), color = Color(0xFF333333),
                textAlign = TextAlign.Center,
                style = appTextStyle(600, 20.sp)
            )
            Text(
                text = stringResource(id = R.string.permission_request_content),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp), color = Color(0xCC222222),
                textAlign = TextAlign.Center,
                style = appTextStyle(400, 14.sp)
            )
            Text(text = stringResource(id = R.string.text_allow), modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .clip(CircleShape)
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFF4D7DFF),
                            Color(0xFF4394FF),
                            Color(0xFF439BFF)
                        )
                    )
                )
                .appClickable { onAllow() }
                .padding(vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = appTextStyle(600, 18.sp)
            )
            Text(
                text = stringResource(id = R.string.later),
                modifier = Modifier
                    .fillMaxWidth()
                    .appClickable { onLater() }
                    .padding(vertical = 12.dp),
                color = Color(0xCC222222),
                textAlign = TextAlign.Center,
                style = appTextStyle(500, 16.sp)
            )
        })
}
