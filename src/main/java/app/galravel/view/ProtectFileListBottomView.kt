/*
 * Draws the protect file list's bottom bar, which switches between a Delete and Restore pair and a
 * single Add button depending on isSelectMode. Both bars share one fixed-size box and enter and
 * leave through AnimatedVisibility's default animations, so the caller only flips the flag.
 * isEnabled dims the pair through a graphics layer alpha and gates their tap handlers, while Add
 * never reads it. All gradients come from the same two private colour constants, and every action
 * is reported through a callback with no state kept here.
 */
package app.galravel.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.trustedapp.photo.video.recovery.R
import app.ui2.appImage as DrawableImage
import app.ui2.appClickable
import app.ui2.appTextStyle

/**
 * Bottom bar for protect file list.
 * Modes:
 * - Select mode: show Delete and Restore buttons.
 * - Normal mode: show Add button.
 */
@Composable
fun SelectModeProtectFileListBottomView(
    isSelectMode: Boolean = true,
    isEnabled: Boolean = false,
    onAdd: () -> Unit = {},
    onDelete: () -> Unit = {},
    onRestore: () -> Unit = {},
) {
    // The fixed 56dp height keeps the bar the same size in both modes, so switching modes does not
    // resize it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 24.dp)
    ) {
        // Both AnimatedVisibility blocks sit in the same Box, so during a mode switch the leaving
        // and entering bars overlap in place.
        AnimatedVisibility(
            visible = isSelectMode,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // In the 56dp bar, the 6dp vertical padding leaves 44dp of height for the buttons.
            // weight(1f) splits the width evenly around the 16dp gap. On a 360dp wide screen the
            // box loses 48dp to its horizontal padding, which leaves 312dp, so each button is (312
            // − 16) / 2 = 148dp wide.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .graphicsLayer {
                        // Alpha only dims the row; taps still reach the buttons, so each click
                        // handler checks isEnabled itself.
                        alpha = if (isEnabled) ALPHA_ENABLED else ALPHA_DISABLED
                    }
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Delete is the outlined variant: the same gradient paints the label and the
                // border, and the tap is ignored unless isEnabled.
                Text(
                    text = stringResource(R.string.delete),
                    style = appTextStyle(600, 15.sp).copy(
                        brush = Brush.horizontalGradient(
                            listOf(Color(GRADIENT_START_COLOR), Color(GRADIENT_END_COLOR))
                        ),
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .weight(1f)
                        .clip(CircleShape)
                        .border(
                            BUTTON_BORDER_WIDTH.dp,
                            Brush.horizontalGradient(
                                listOf(Color(GRADIENT_START_COLOR), Color(GRADIENT_END_COLOR))
                            ),
                            CircleShape,
                        )
                        .appClickable { if (isEnabled) onDelete() }
                        .padding(vertical = 12.dp),
                )
                // Restore is the filled variant, with the gradient as background and the same
                // isEnabled guard on the tap.
                Text(
                    text = stringResource(R.string.restore),
                    style = appTextStyle(600, 15.sp),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .weight(1f)
                        .clip(CircleShape)
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color(GRADIENT_START_COLOR), Color(GRADIENT_END_COLOR))
                            )
                        )
                        .appClickable { if (isEnabled) onRestore() }
                        .padding(vertical = 12.dp),
                )
            }
        }
        // The Add button ignores isEnabled and always calls onAdd while not in select mode.
        AnimatedVisibility(
            visible = !isSelectMode,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The wrapper is only as tall as the 48dp icon and sits at the top of the 56dp bar,
            // because the outer box aligns TopStart. So align(Alignment.Center) centres the icon
            // across the width but not within the bar's full height.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The plus icon is centered at 48dp, and the click area covers only the icon.
                DrawableImage(
                    Modifier
                        .align(Alignment.Center)
                        .size(48.dp)
                        .appClickable { onAdd() },
                    R.drawable.ic_plus,
                )
            }
        }
    }
}

/**
 * Full opacity is used while isEnabled is true, so the pair draws as is.
 */
private const val ALPHA_ENABLED = 1.0f
/**
 * Halves the pair's opacity when isEnabled is false. It only affects drawing, not layout or hit
 * testing.
 */
private const val ALPHA_DISABLED = 0.5f
/**
 * ARGB longs with full alpha, shared by the text, border and background gradients so the two
 * buttons match.
 */
private const val GRADIENT_START_COLOR = 0xFF6360E0
private const val GRADIENT_END_COLOR = 0xFF5490F7
/**
 * Border width in dp, kept as a Float and converted with .dp where it is used.
 */
private val BUTTON_BORDER_WIDTH = 0.8f
