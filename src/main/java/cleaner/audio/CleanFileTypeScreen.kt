/*
 * Shows a scrolling list of file sections grouped by kind (photos, videos, documents, audio)
 * inside the shared base screen with a title bar. If all four lists are empty, it shows an
 * empty-folder picture and label instead. The caller owns both the lists and the click callbacks,
 * and this code only decides which sections appear. AnimatedContent animates the switch whenever
 * the combined emptiness flips.
 */
package cleaner.audio

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import theme.textStyle
import app.ui.topbar.SimpleTopBar as CleanFileTypeTopBar
import app.files.AudioData
import app.files.DocumentData
import app.files.PhotoData
import app.files.VideoFile
import app.ui2.baseScreen
import com.trustedapp.photo.video.recovery.R

/**
 * Every callback defaults to a no-op and the title to an empty string, so callers pass only what
 * they need.
 */
@Composable
fun CleanFileTypeScreen(
    title: String = "",
    photos: ImmutableList<PhotoData>,
    videos: ImmutableList<VideoFile>,
    documents: ImmutableList<DocumentData>,
    audios: ImmutableList<AudioData>,
    onPhotosClick: () -> Unit = { },
    onVideosClick: () -> Unit = { },
    onDocumentsClick: () -> Unit = { },
    onAudiosClick: () -> Unit = { },
) {
    // An empty lambda is passed for the bottom bar, so this screen adds no bottom content.
    baseScreen(
        topBar = {
            CleanFileTypeTopBar(title = title)
        },
        bottomBar = { },
        content = {
            AnimatedContent(
                targetState = photos.isEmpty() && videos.isEmpty() && documents.isEmpty() && audios.isEmpty()
            ) { isEmpty ->
                if (isEmpty) {
                    // This branch runs only when all four lists are empty; for example, one audio
                    // file with no photos, videos or documents takes the list branch instead.
                    EmptyCleanFileTypeScreen()
                } else {
                    // Padding comes before verticalScroll, so the 16dp side margins stay fixed
                    // while the content scrolls; rememberScrollState keeps the offset across
                    // recompositions.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Empty spacers add the arrangement gap above the first and below the last list
                        Spacer(Modifier)

                        // Sections always appear in the order photos, videos, documents, audio,
                        // and any kind with no files is skipped, so no empty section is drawn.
                        if (photos.isNotEmpty()) {
                            PhotoFileList(
                                files = photos,
                                onClick = onPhotosClick,
                            )
                        }

                        if (videos.isNotEmpty()) {
                            VideoFileList(
                                files = videos,
                                onClick = onVideosClick,
                            )
                        }

                        // DocumentFileList takes differently named parameters (documentFiles,
                        // onClicked) than the other three lists.
                        if (documents.isNotEmpty()) {
                            DocumentFileList(
                                documentFiles = documents,
                                onClicked = onDocumentsClick,
                            )
                        }

                        if (audios.isNotEmpty()) {
                            AudioFileList(
                                files = audios,
                                onClick = onAudiosClick,
                            )
                        }

                        Spacer(Modifier)
                    }
                }
            }
        },
        backgroundColor = Color(0xFFF6FAFF),
    )
}

@Composable
private fun EmptyCleanFileTypeScreen() {
    // spacedBy with CenterVertically keeps the picture and label 8dp apart and centres them as one
    // group.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The picture is 45% of the column width, and FillWidth scales its height to match; the
        // null description makes accessibility services skip it.
        Image(
            painter = painterResource(id = R.drawable.img_empty_folder),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.45f),
            contentScale = ContentScale.FillWidth,
        )
        // The label comes from a string resource, so it follows the device locale.
        Text(
            text = stringResource(R.string.empty_folder),
            style = textStyle(13, 16, Color(0xFF98A0B0)),
        )
    }
}
