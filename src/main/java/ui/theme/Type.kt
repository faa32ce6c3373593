/*
 * Provides the Material typography and one text-style builder under several names, all delegating
 * to theme.textStyle.
 */
package ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Default Material 3 type scale with no overrides.
 */
val AppTypography = Typography()

/** The (size, weight, colour) text style of theme.textStyle under the names its callers use. */
object TextStyleFactory {
    // The only real implementation; every other name below calls it.
    fun create(fontSize: Int, fontWeight: Int, color: Color): TextStyle = theme.textStyle(fontSize, fontWeight, color)
    fun textStyle(fontSize: Int, fontWeight: Int, color: Color): TextStyle = create(fontSize, fontWeight, color)
    fun body1(fontSize: Int, fontWeight: Int, color: Color): TextStyle = create(fontSize, fontWeight, color)
    fun createTextStyle(fontSize: Int, fontWeight: Int, color: Color): TextStyle = create(fontSize, fontWeight, color)
    // Lets callers write TextStyleFactory(14, 500, color).
    operator fun invoke(textSize: Int, fontWeight: Int, color: Color): TextStyle = create(textSize, fontWeight, color)
}
