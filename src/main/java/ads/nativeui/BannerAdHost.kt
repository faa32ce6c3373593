/*
 * Composes a FrameLayout that hosts an already built banner View. It prefers loaded over pending
 * and emits nothing when both are null. On each update it moves the view into its frame only if it
 * is not there yet, detaching it from any earlier parent first.
 */
package ads.nativeui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** A banner view that is loaded and ready to be placed. */
class LoadedAd(val view: View)

/**
 * Hosts the banner view: the loaded one, or while a refresh is under way the pending (previous) one.
 * With neither, the slot stays empty and [onRetry] is left to the caller.
 */
@Composable
fun BannerAdHost(loaded: LoadedAd?, pending: LoadedAd?, modifier: Modifier = Modifier, onRetry: () -> Unit = {}) {
    // Returning here composes nothing, so the slot takes no space.
    val ad = loaded ?: pending ?: return
    AndroidView(
        factory = { context -> FrameLayout(context) },
        modifier = modifier,
        update = { frame ->
            if (ad.view.parent !== frame) {
                (ad.view.parent as? ViewGroup)?.removeView(ad.view)
                // The view was taken out of its old parent just above, because a View that already
                // has a parent cannot be added elsewhere. The frame is emptied so it holds only
                // this banner.
                frame.removeAllViews()
                frame.addView(ad.view)
            }
        },
    )
}
