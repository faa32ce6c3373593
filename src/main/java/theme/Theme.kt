/*
 * Holds shared Compose colours, the accent gradient, and a text-style builder that other theme
 * files reuse.
 */
package theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui2.appTextStyle

val primaryColor = Color(0xFF2F6BFF)

/** Grey for secondary text and icons on light backgrounds (4.6:1 on white). */
val SecondaryTextColor = Color(0xFF757575)

object TextColors {
    // Returns the same colour as SecondaryTextColor, for callers that want a function.
    fun secondary(): Color = SecondaryTextColor
}

/** Blue gradient of the accent buttons; onAccentBrush is the text drawn on it. */
val accentBrush: Brush = Brush.horizontalGradient(listOf(Color(0xFF4D7DFF), Color(0xFF439BFF)))
/**
 * A solid brush, so text drawn with it takes one colour over the gradient.
 */
val onAccentBrush: Brush = SolidColor(Color.White)

/** Text style from a size in sp, a font weight (100..900) and a colour. */
fun textStyle(fontSize: Int, fontWeight: Int, color: Color): TextStyle =
    appTextStyle(fontWeight, fontSize.sp).copy(color = color)
