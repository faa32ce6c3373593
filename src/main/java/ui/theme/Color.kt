/*
 * Defines the light and dark scheme colours and a few fixed screen colours. Some are reused from
 * theme so both places stay the same.
 */
package ui.theme

import androidx.compose.ui.graphics.Color
import theme.SecondaryTextColor
import theme.primaryColor

// The six scheme colours MelbeNexTheme reads. Light ones carry white text, dark ones dark text.
val PrimaryLight = primaryColor
/**
 * The light scheme takes its primary from theme.primaryColor, so changing that changes both.
 */
val SecondaryLight = Color(0xFF6A4FC8)
val TertiaryLight = Color(0xFF1B5E20)
val PrimaryDark = Color(0xFFB3C6FF)
val SecondaryDark = Color(0xFFCDBDFF)
val TertiaryDark = Color(0xFFA5D6A7)

/** Fixed colours of the Compose screens, outside the Material scheme. */
class ComposeThemeColors {
    companion object {
        /** Screen background; the screens draw dark text on it. */
        fun defaultColor(): Color = Color.White
        /**
         * The name is used as it stands by the screens that read it.
         */
        val BG_GARY = Color(0xFFF6F6F7)
        val border = Color(0xFFE0E0E0)
        /**
         * Returns theme's SecondaryTextColor.
         */
        fun secondaryText(): Color = SecondaryTextColor
    }
}
