/*
 * Shows a fully expanded modal bottom sheet that lists one clickable import row per RecoveryFolder
 * entry, and reports the chosen entry to the caller. ImportFileBottomSheet only adds the sheet
 * chrome (state, rounded top corners, white container) around ImportFileBottomSheetView, which
 * builds the rows. The sheet keeps no visibility state of its own: it appears only while show is
 * true, and both dismissal and selection are passed back through callbacks. The caller must turn
 * show off for it to close.
 */
package app.fentario.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.trustedapp.photo.video.recovery.R
import app.ui2.appClickable
import components.appImage
import components.createTextStyle
import recovery.RecoveryFolder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImportFileBottomSheet(
    show: Boolean = true,
    onDismiss: () -> Unit = { },
    onOptionSelected: (RecoveryFolder) -> Unit = {}
) {
    if (show) {
        // Setting skipPartiallyExpanded to true makes the sheet open straight to its expanded
        // height instead of stopping halfway.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val radiusCorner = 20.dp

        // onDismissRequest runs on swipe-down, scrim tap or back press. Because the sheet is drawn
        // only while show is true, the caller has to set show to false in onDismiss or the sheet
        // stays on screen.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = radiusCorner,
                topEnd = radiusCorner
            ),
            containerColor = Color.White
        ) {
            // A selection only calls onOptionSelected. Nothing here hides the sheet, so the caller
            // decides whether it closes after a choice.
            ImportFileBottomSheetView(onItemSelected = onOptionSelected)
        }
    }
}

@Composable
fun ImportFileBottomSheetView(
    onItemSelected: (RecoveryFolder) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.White,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows follow the enum's declaration order, so adding a RecoveryFolder entry adds a row
        // with no change here. The index is used only to decide where dividers go.
        RecoveryFolder.entries.forEachIndexed { index, item ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .appClickable { onItemSelected(item) },
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    appImage(
                        modifier = Modifier.size(24.dp),
                        iconRes = item.iconRes
                    )

                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.import_str)+ stringResource(item.titleRes),
                        style = createTextStyle(400, 16.sp),
                        color = Color(0xFF222222)
                    )
                }
                // A divider goes after every row except the last. For example, with three entries,
                // indices 0 and 1 get one and index 2 does not.
                if (index < RecoveryFolder.entries.size - 1) {
                    // Padding comes before height and background, so the grey fill covers only the
                    // 0.8dp line, with a 16dp gap above and below it.
                    Spacer(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .fillMaxWidth()
                            .height(0.8.dp)
                            .background(Color(0xFFEEEEEE))
                    )
                }
            }
        }
    }
}
