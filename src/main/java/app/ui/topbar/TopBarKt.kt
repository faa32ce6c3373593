/*
 * Draws a full-width top bar with a back button, a title that takes the spare width, and a
 * trailing slot of actions, all on a gray background that extends under the status bar.
 */
package app.ui.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.LocalNavController
import com.trustedapp.photo.video.recovery.R
import ui.theme.ComposeThemeColors
import ui.theme.TextStyleFactory

@Composable
fun SimpleTopBar(
    actions: @Composable () -> Unit = { NavigationIcons() },
    onBackClick: (() -> Unit)? = null,
    title: String
) {
    val navController = LocalNavController.current

    // background comes before statusBarsPadding, so the color fills the status bar area while the
    // padding only moves the content down.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeThemeColors.BG_GARY)
            .statusBarsPadding()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // invoke() returns Unit, never null, so navigateUp runs only when onBackClick is null, and
        // nothing happens if there is also no NavController.
        IconButton(
            onClick = {
                onBackClick?.invoke() ?: navController?.navigateUp()
            },
            modifier = Modifier.size(24.dp)
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted.
            Icon(
                painter = painterResource(R.drawable.ic_back),
                tint = Color.Unspecified,
                contentDescription = "Back"
            )
        }

        // weight(1f) gives the title all the width left by the button and the actions, which keeps
        // the actions at the end.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            color = Color.White,
            style = TextStyleFactory.textStyle(
                fontSize = 20,
                fontWeight = 600,
                color = Color.White
            )
        )
        Box(contentAlignment = Alignment.CenterEnd) {
            actions()
        }
    }
}
