/*
 * Draws a full-width top bar with a tappable back icon at the start and a title from a string
 * resource, centred across the whole width.
 */
package protect.customview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.ui2.appClickable
import app.ui2.appIcon
import app.ui2.appTextStyle
import com.trustedapp.photo.video.recovery.R

/**
 * title is a string resource id resolved with stringResource. onBackClick defaults to doing
 * nothing, so the icon stays tappable but has no effect.
 */
@Composable
fun ProtectBoxTopBar(
    title: Int,
    onBackClick: () -> Unit = {},
) {
    // CenterStart places the back icon at the leading edge. The title then overrides this
    // alignment to sit centred across the full width.
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The 24dp size comes before the click modifier, so the tap area is exactly the icon's
        // 24dp box.
        appIcon(
            modifier =
            Modifier
                .size(24.dp)
                .appClickable {
                    onBackClick()
                },
            resId = R.drawable.icon_back,
            tint = Color(0xFF333333),
        )
        Text(
            stringResource(title),
            modifier = Modifier.align(Alignment.Center),
            style = appTextStyle(600, 20.sp),
            color = Color(0xFF222222),
        )
    }
}
