package app.ui.topbar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SimpleTopBar's default trailing slot: no action, only the back button's width so the title sits evenly. */
@Composable
fun NavigationIcons() = Spacer(Modifier.size(24.dp))
