/*
 * Supplies the slot content that an async image shows while it loads and after a load error. Both
 * states draw the same light-gray box with the placeholder modifier and a centered
 * imagePlaceholderContent.
 */
package app.cleaner.selectfile

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.component.imagePlaceholderContent
import app.modifier.placeholder
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Pre-defined lambdas for AsyncImage - các lambda này được compile một lần
// và tái sử dụng để tránh tạo object mới trong composition
internal object SelectPhotosViewLambdas {
    /**
     * matchParentSize makes the box take the image's bounds without changing the measured size, so
     * the placeholder covers exactly the area where the picture will appear.
     */
    val loadingLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier
                .matchParentSize()
                .placeholder()
                .background(Color.LightGray),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            imagePlaceholderContent()
        }
    }

    /**
     * An error falls back to the same view as loading, so a failed image keeps its gray
     * placeholder.
     */
    val errorLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier
                .matchParentSize()
                .placeholder()
                .background(Color.LightGray),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            imagePlaceholderContent()
        }
    }
}
