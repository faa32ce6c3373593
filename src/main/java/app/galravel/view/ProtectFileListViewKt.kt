/*
 * Renders the protect file list screen. When files is empty it shows an empty-folder message.
 * Otherwise it shows a header with the select and cancel controls above a lazy list of rows. The
 * composable keeps no state of its own: files, selected and isSelecting come from the caller, and
 * every tap is reported back through a callback so the caller can update them. Each row chooses
 * its layout from the item's runtime class. Document and audio rows draw a tinted icon, while
 * photo and video rows load a thumbnail from the path. The select-all control compares only the
 * sizes of the two lists.
 */
package app.galravel.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.files.AudioData
import app.files.DocumentData
import app.files.PhotoData
import app.files.VideoFile
import app.files.ProtectFileItem
import app.cleaner.selectfile.PhotoPainters as ImagePlaceholders
import app.ads4.FileFormatUtils
import theme.textStyle
import app.ui2.appImage as ResImage
import app.ui2.appTextStyle as fontTextStyle
import app.ui2.noRippleClickable
import app.ui2.roundedCorner
import coil.compose.AsyncImage
import com.trustedapp.photo.video.recovery.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * One row of the list. The whole row is the tap target and calls onClick in both modes; the caller
 * decides whether that toggles or opens the item.
 */
@Composable
private fun ItemView(item:ProtectFileItem,isChecked: Boolean,isSelecting:Boolean,onClick:()->Unit = {}){
    // The padding comes after the background and the click modifier, so the 12dp horizontal and
    // 8dp vertical padding lies inside the white card and is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .roundedCorner(8f)
            .background(Color.White)
            .noRippleClickable { onClick() }
            .padding(12.dp, 8.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check box slides in and out with selection mode so the content beside it moves
        // rather than jumps.
        AnimatedVisibility(isSelecting) {
            // The check box draws ic_check or ic_un_check at 20dp. Its 12dp end padding is the
            // only gap before the content, because the row's own spacing is 0dp.
            ResImage(
                Modifier.padding(end = 12.dp).size(20.dp),
                if (isChecked) R.drawable.ic_check else R.drawable.ic_un_check
            )
        }
        // The animation target is the item's runtime class, so switching between document or audio
        // and photo or video cross-fades the layout; an item of the same class changes without
        // animating.
        AnimatedContent(item.javaClass, modifier = Modifier.weight(1f), label = "") {
            // it is the target class passed to this block, which can differ from item's class
            // while an animation runs; only these four classes draw anything, any other class
            // leaves the row empty apart from the check box.
            when(it){
                // Document and audio share one layout. They differ only in icon and tile tint,
                // both chosen by comparing the animated class with AudioData's class.
                DocumentData::class.java,AudioData::class.java->{
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The tile is 68dp, and its 14dp inner padding leaves a 40dp icon (68 − 2
                        // × 14). Because clip comes before background, the tint follows the 14dp
                        // rounded corners.
                        Image(
                            painter = painterResource(if (it == AudioData::class.java) R.drawable.ic_audio else R.drawable.ic_document),
                            contentDescription = null,
                            modifier = Modifier
                                .size(68.dp)
                                .clip(RoundedCornerShape(14.dp))
                                .background(Color(if (it == AudioData::class.java) 0xFFEEF8F1 else 0xFFFFF8EB))
                                .padding(14.dp)
                        )
                        // weight(1f) gives the text column whatever width remains after the 68dp
                        // tile and the 12dp gap, so long text cannot push the tile out of the row.
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            // With maxLines set to 1, a name too long for the column scrolls as a
                            // marquee that repeats without end instead of being cut off.
                            Text(
                                text = item.name,
                                modifier = Modifier.fillMaxWidth().basicMarquee(iterations = Int.MAX_VALUE),
                                maxLines = 1,
                                style = textStyle(14, 500, Color(0xFF2B2B2B))
                            )
                            // The subtitle joins the formatted date and size with " - ". If
                            // formatSize returns an empty string, "0 B" is shown in its place.
                            // Ellipsis cuts the line when it is too long.
                            Text(
                                text = FileFormatUtils.formatDate(item.lastModified) + " - " + FileFormatUtils.formatSize(item.size).ifEmpty { "0 B" },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = textStyle(12, 400, Color.Black.copy(alpha = 0.45f))
                            )
                        }
                    }
                }
                // Photo and video rows share one layout. Unlike document and audio rows, they take
                // their title from the path rather than from item.name.
                PhotoData::class.java,VideoFile::class.java->{
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The path is handed to the image loader as is; the placeholder shows
                        // while it loads and the fallback when the model is null.
                        AsyncImage(
                            model = item.path,
                            contentDescription = null,
                            modifier = Modifier.size(68.dp).roundedCorner(13f),
                            placeholder = ImagePlaceholders.placeholder,
                            fallback = ImagePlaceholders.fallback,
                            contentScale = ContentScale.Crop
                        )
                        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The title is FileFormatUtils.getFileTitle applied to the path, so a
                            // changed item.name has no effect on these rows.
                            Text(
                                text = FileFormatUtils.getFileTitle(item.path),
                                modifier = Modifier.fillMaxWidth().basicMarquee(iterations = Int.MAX_VALUE),
                                maxLines = 1,
                                style = textStyle(14, 500, Color(0xFF2B2B2B))
                            )
                            // This is the same date and size line as in document and audio rows.
                            // Keep the two in step when changing the format.
                            Text(
                                text = FileFormatUtils.formatDate(item.lastModified) + " - " + FileFormatUtils.formatSize(item.size).ifEmpty { "0 B" },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = textStyle(12, 400, Color.Black.copy(alpha = 0.45f))
                            )
                        }
                    }
                }
                else->{
                }
            }
        }
    }
}

/**
 * The screen is stateless. The caller owns isSelecting, files and selected, and must update them
 * in response to onPrimaryAction, onCancel, onSelectAllChanged and onItemToggle, or taps show no
 * visible change. With all defaults the screen shows only the empty-folder state, since files is
 * empty.
 */
@Composable
fun ProtectFileListView(
    isSelecting: Boolean = true,
    files: ImmutableList<ProtectFileItem> = persistentListOf(),
    selected: ImmutableList<ProtectFileItem> = persistentListOf(),
    onPrimaryAction: () -> Unit = {},
    onCancel: () -> Unit = {},
    onSelectAllChanged: (Boolean) -> Unit = {},
    onItemToggle: (ProtectFileItem) -> Unit = {}
){
    // The outer column pads everything by 16dp on a light background. Its children share the
    // height through weight(1f): the empty state takes all of it, or the list takes what the
    // header leaves.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF6FAFF))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no files only the empty-folder image and text are shown; the select header and the
        // list are left out.
        if(files.isEmpty()){
            // weight(1f) gives the empty state the whole height of the screen column, and its
            // image and text are centred vertically with 8dp between them.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // fillMaxSize(0.45f) limits the image to 45% of the available width and height.
                // FillWidth then scales the picture to that width.
                Image(
                    painter = painterResource(id = R.drawable.img_empty_folder),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(0.45f),
                    contentScale = ContentScale.FillWidth
                )
                Text(
                    text = stringResource(R.string.empty_folder),
                    style = textStyle(13, 16, Color(0xFF989FB0))
                )
            }
        }else{
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Outside selection mode the primary button shows a plain "select" label; in
                // selection mode it shows the count of selected files, for example "select (2)".
                if(!isSelecting){
                    // Tapping the plain label calls onPrimaryAction. The counted label in
                    // selection mode calls the same callback, so the caller tells the two apart by
                    // isSelecting.
                    Text(
                        text = stringResource(R.string.select),
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Color.White)
                            .noRippleClickable { onPrimaryAction() }
                            .padding(12.dp, 6.dp),
                        style = fontTextStyle(500, 16.sp).copy(
                            brush = Brush.horizontalGradient(listOf(Color(0xFF8260E0), Color(0xFF5490F7)))
                        )
                    )
                }else {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Select-all decides by size alone. With 5 files and 5 selected it shows
                        // the check, and a tap sends false to clear the selection. With 5 files
                        // and 3 selected it shows the empty box, and a tap sends true to select
                        // all.
                        ResImage(
                            Modifier
                                .size(20.dp)
                                .noRippleClickable { onSelectAllChanged(files.size != selected.size) },
                            if (files.size == selected.size) R.drawable.ic_check else R.drawable.ic_un_check
                        )
                        // The counted label has no background, unlike the white pill shown outside
                        // selection mode, and it is drawn in plain dark text rather than the
                        // gradient.
                        Text(
                            text = stringResource(
                                R.string.select
                            ) + " (" + selected.size + ")",
                            modifier = Modifier
                                .clip(CircleShape)
                                .noRippleClickable { onPrimaryAction() }
                                .padding(12.dp, 6.dp),
                            color = Color(0xFF222222),
                            style = fontTextStyle(600, 16.sp)
                        )
                    }
                }
                // The spacer takes all leftover width, which pushes the cancel text to the right
                // edge.
                Spacer(modifier = Modifier.weight(1f))
                // Cancel is offered only while selecting, and it animates with the mode change.
                AnimatedVisibility(isSelecting) {
                    // Tapping Cancel only calls onCancel. Leaving selection mode and clearing
                    // selected are left to the caller.
                    Text(
                        text = stringResource(R.string.cancel),
                        modifier = Modifier.noRippleClickable { onCancel() },
                        color = Color(0xFF222222),
                        style = fontTextStyle(600, 16.sp)
                    )
                }
            }
            // The list takes the height the header leaves, so it scrolls within the screen instead
            // of pushing the header away.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top)
            ) {
                // Rows are keyed by path, so two files with the same path would share one key; the
                // key lets a row keep its state when the list reorders.
                itemsIndexed(files, key = { _, item -> item.path }){ _, item->
                    val isChecked = item in selected
                    // isChecked uses the list's contains, so each row scans selected and relies on
                    // the items' equals. For the VideoFile data class, equals compares every
                    // constructor field.
                    ItemView(item,isChecked,isSelecting){onItemToggle(item)}
                }
            }
        }
    }
}
