/*
 * Shows a modal dialog with a spinning progress indicator above a centred message for as long as
 * show is true. Back press and outside taps are set not to dismiss it, so it normally goes away
 * only when the caller sets show back to false. messageRes picks the text, and it defaults to the
 * importing string.
 */
package app.fentario.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.trustedapp.photo.video.recovery.R
import components.createTextStyle
import app.ui2.roundedCorner

@Composable
fun ProcessingDialog(
    show: Boolean = true,
    messageRes: Int=R.string.importing,
    onDismiss: () -> Unit = { }
) {
    if (show) {
        // Both dismiss flags are off, so the user cannot close the dialog mid-operation, and the
        // onDismiss passed in is not reached through those two gestures.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // The background comes before the padding, so the white fill also covers the 16dp
            // inset around the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .roundedCorner(20f)
                    .background(Color.White)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
            ) {
                CircularProgressIndicator()
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(messageRes),
                    style = createTextStyle(500, 16.sp),
                    color = Color(0xFF222222),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
