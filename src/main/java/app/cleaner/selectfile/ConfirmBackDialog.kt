/*
 * Shows a modal dialog that asks the user to confirm going back, with a cancel button and a
 * confirm button. ConfirmBackDialog only decides whether the dialog is composed, from visible, and
 * passes the message, the confirm label resource and both callbacks to the private content
 * composable. The dialog keeps no state of its own, so it stays open until the caller sets visible
 * to false, typically inside onDismissRequest and onConfirm.
 */
package app.cleaner.selectfile

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.trustedapp.photo.video.recovery.R
import ui.components.PrimaryButton
import ui.components.SecondaryButton
import ui.theme.TextStyleFactory

/**
 * The default message is resolved with stringResource during composition, so it follows the
 * current locale. The confirm label is taken as a resource id and resolved only when the button is
 * drawn.
 */
@Composable
fun ConfirmBackDialog(
    visible: Boolean,
    text: String = stringResource(R.string.confirm_back_content),
    @StringRes confirmTextRes: Int = R.string.discard,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // When visible is false nothing is composed, so the Dialog leaves composition and its window
    // is removed.
    if (visible) {
        // Dialog calls onDismissRequest on a back press or a tap outside, the same callback the
        // cancel button uses.
        Dialog(onDismissRequest = onDismissRequest) {
            ConfirmBackDialogContent(
                text = text,
                onDismissRequest = onDismissRequest,
                onConfirm = onConfirm,
                confirmTextRes = confirmTextRes,
            )
        }
    }
}

/**
 * These defaults match the public ones but are never used, because ConfirmBackDialog always passes
 * every argument.
 */
@Composable
private fun ConfirmBackDialogContent(
    text: String = stringResource(R.string.confirm_back_content),
    @StringRes confirmTextRes: Int = R.string.discard,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // clip comes before background so the white fill follows the rounded corners, and padding
    // comes after it so the inset stays inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(vertical = 20.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyleFactory(
                textSize = 14,
                fontWeight = 400,
                color = Color(0xFF474747),
            ),
            textAlign = TextAlign.Center,
        )

        // Both buttons take weight 1f, so they split the row width equally after the 8dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel has no callback of its own and reports the same event as dismissing the
            // dialog.
            SecondaryButton(
                modifier = Modifier.weight(1f),
                onClick = onDismissRequest,
                content = {
                    Text(
                        text = stringResource(R.string.cancel),
                        style = TextStyleFactory(
                            textSize = 16,
                            fontWeight = 500,
                            color = Color.Black,
                        ),
                    )
                }
            )

            // The confirm label comes from confirmTextRes, so callers can change the wording
            // without changing the message.
            PrimaryButton(
                modifier = Modifier.weight(1f),
                onClick = onConfirm,
                content = {
                    Text(
                        text = stringResource(confirmTextRes),
                        style = TextStyleFactory(
                            textSize = 16,
                            fontWeight = 500,
                            color = Color.White,
                        ),
                    )
                }
            )
        }
    }
}
