/*
 * Holds two plain grey painters that every thumbnail shares instead of building one per tile.
 */
package app.cleaner.selectfile

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** Grey painters Coil shows while a thumbnail loads and when it can't be decoded. */
object PhotoPainters {
    /**
     * Both use the same colour, so a loading tile and an undecodable one look alike.
     */
    val placeholder: Painter = ColorPainter(Color.LightGray)
    val fallback: Painter = ColorPainter(Color.LightGray)
}
