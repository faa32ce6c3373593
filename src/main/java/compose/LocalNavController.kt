package compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController

/** The fragment's NavController, provided by app.ui.Analytics around each Compose screen. */
val LocalNavController = staticCompositionLocalOf<NavController?> { null }
