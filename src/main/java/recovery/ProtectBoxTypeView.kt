/*
 * Shows a column of four tappable cards, one per recovery folder type, each with that type's icon,
 * title and file count, spaced 14dp apart. ProtectBoxTypeView passes each count and a click lambda
 * for each folder to the private ItemView, which reads the icon and title resources from the
 * RecoveryFolder value. A tap reports only which folder was chosen; the counts are for display
 * only.
 */
package recovery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.appImage
import app.ui2.appClickable as customClickable
import app.ui2.roundedCorner as roundCorner
import app.ui2.textStyle

/**
 * Counts default to zero, so an omitted count shows "0" rather than hiding the row.
 */
@Composable
fun ProtectBoxTypeView(
    documentsCount: Int = 0,
    videosCount: Int = 0,
    photosCount: Int = 0,
    audiosCount: Int = 0,
    onFolderTypeSelected: (RecoveryFolder) -> Unit = {},
) {
    // Rows appear in the fixed order document, video, photo, audio, independent of enum
    // declaration order changes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {

        // Each lambda captures a fixed folder value rather than the count, so a tap always reports
        // the row's folder, whatever number is shown.
        ItemView(
            folder = RecoveryFolder.DOCUMENT,
            count = documentsCount,
            onClick = { onFolderTypeSelected(RecoveryFolder.DOCUMENT) },
        )

        ItemView(
            folder = RecoveryFolder.VIDEO,
            count = videosCount,
            onClick = { onFolderTypeSelected(RecoveryFolder.VIDEO) },
        )

        ItemView(
            folder = RecoveryFolder.PHOTO,
            count = photosCount,
            onClick = { onFolderTypeSelected(RecoveryFolder.PHOTO) },
        )

        ItemView(
            folder = RecoveryFolder.AUDIO,
            count = audiosCount,
            onClick = { onFolderTypeSelected(RecoveryFolder.AUDIO) },
        )
    }
}

/**
 * Renders one card: folder supplies iconRes and titleRes, and the caller has already chosen count.
 */
@Composable
private fun ItemView(
    folder: RecoveryFolder,
    count: Int,
    onClick: () -> Unit,
) {
    // The click modifier sits after the rounded clip and background but before padding, so the
    // whole rounded card, padding included, is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .roundCorner(12f)
            .background(color = Color.White)
            .customClickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is fixed at 32dp, whatever the drawable's own size.
        appImage(
            resId = folder.iconRes,
            modifier = Modifier
                .size(32.dp)
        )
        // Weight 1 lets the title take the remaining width, pushing the count to the row's end.
        Text(
            text = stringResource(folder.titleRes),
            color = Color(0xFF222222),
            style = textStyle(600, 16.sp),
            modifier = Modifier
                .weight(1f)
        )

        // The count is shown as given; negative or very large values are not clamped or formatted.
        Text(
            text = count.toString(),
            color = Color(0xFF8260E0),
            style = textStyle(700, 15.sp),
        )

    }
}
