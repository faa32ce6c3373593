/*
 * Shows a modal dialog asking the user to confirm deleting a number of files of a given type. The
 * public function composes the dialog only while visible is true and forwards the type, count and
 * callbacks to the private content. Deletion is reported only through onConfirm, while the cancel
 * button, back press and outside tap all go to onDismissRequest.
 */
package app.cleaner.selectfile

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
import app.files.FilterOption
import com.trustedapp.photo.video.recovery.R
import ui.components.PrimaryButton
import ui.components.SecondaryButton
import ui.theme.TextStyleFactory

/**
 * fileType and count are used only to build the message text, and count is not checked, so 0 or a
 * negative value is shown as given.
 */
@Composable
fun ConfirmDeletionDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    fileType: FilterOption,
    count: Int,
    onConfirm: () -> Unit
) {
    if (visible) {
        Dialog(onDismissRequest = onDismissRequest) {
            ConfirmDeletionDialogContent(
                fileType = fileType,
                count = count,
                onDismissRequest = onDismissRequest,
                onConfirm = onConfirm
            )
        }
    }
}

@Composable
private fun ConfirmDeletionDialogContent(
    fileType: FilterOption,
    count: Int,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // The card layout matches the back-confirmation dialog: rounded white column, 24dp between the
    // message and the buttons.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(vertical = 20.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // The parts are joined with single spaces in a fixed order. For count 3 this gives "3 ",
        // then the type's title string, a space and the suffix string, with no plural handling or
        // locale-specific ordering.
        Text(
            text = "${count} ${stringResource(fileType.titleRes)} ${stringResource(R.string.confirm_clean_file_suffix)}",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyleFactory(
                textSize = 14,
                fontWeight = 400,
                color = Color(0xFF474747),
            ),
            textAlign = TextAlign.Center,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel reuses onDismissRequest, so the caller cannot tell it apart from a back press
            // or an outside tap.
            SecondaryButton(modifier = Modifier.weight(1f), onClick = onDismissRequest, content = {
                Text(
                    stringResource(R.string.cancel), style = TextStyleFactory(
                        textSize = 16,
                        fontWeight = 500,
                        color = Color.Black
                    )
                )
            })

            // The button label is always the delete string, whatever fileType is.
            PrimaryButton(
                modifier = Modifier.weight(1f),
                onClick = onConfirm,
                content = {
                    Text(
                        stringResource(R.string.delete), style = TextStyleFactory(
                            textSize = 16,
                            fontWeight = 500,
                            color = Color(color = 0xFFFFFFFF)
                        )
                    )
                })
        }

    }
}
