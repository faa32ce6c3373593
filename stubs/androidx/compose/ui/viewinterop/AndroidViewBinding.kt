// Stand-in for androidx.compose.ui:ui-viewbinding (Google Maven only, not served here): hosts a view binding through AndroidView.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/** The binding is inflated into a FrameLayout that keeps it as its tag, so update/onRelease get the same binding. */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    onReset: (T.() -> Unit)? = null,
    onRelease: T.() -> Unit = {},
    update: T.() -> Unit = {},
) {
    @Suppress("UNCHECKED_CAST")
    fun FrameLayout.binding() = tag as T
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                val binding = factory(LayoutInflater.from(context), this, false)
                addView(binding.root)
                tag = binding
            }
        },
        modifier = modifier,
        onReset = onReset?.let { reset -> { view: FrameLayout -> view.binding().reset() } },
        onRelease = { view -> view.binding().onRelease() },
        update = { view -> view.binding().update() },
    )
}
