/*
 * Shows a native ad in Compose by inflating a view binding through AndroidViewBinding, with
 * createAdView choosing the layout and AppSettings filling it from the ad. Keying on the wrapper
 * makes a different wrapper drop the old view and run the factory again, while refreshKey only
 * governs the delayed re-layout after updates.
 */
package ads.nativeui

import ads.AppSettings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun NativeAdContent2(
    nativeAdWrapper: NativeAdWrapper,
    bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    fallbackFactory: ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding)? = null,
    modifier: Modifier = Modifier,
    refreshKey: Int = 0,
) {
    // Jobs launched from this scope are cancelled when the composable leaves the composition.
    val scope = rememberCoroutineScope()
    key(nativeAdWrapper) {
        // The chosen binding's root must be a NativeAdView or the cast throws; the layout request
        // is posted so it runs on a later main-thread pass, not during inflation.
        AndroidViewBinding(
            factory = { inflater, parent, attachToParent ->
                val binding: ViewBinding = createAdView(
                    nativeAdWrapper = nativeAdWrapper,
                    fallbackFactory = fallbackFactory,
                    bindingFactory = bindingFactory,
                    inflater = inflater,
                    parent = parent,
                    attachToParent = attachToParent,
                )
                AppSettings.getInstance().populateNativeAdView(nativeAdWrapper.nativeAd, binding.root as NativeAdView)
                binding.root.post { binding.root.rootView.requestLayout() }
                binding
            },
            modifier = modifier,
            onReset = {},
            onRelease = {},
        ) onUpdate@{
            // Re-measure the hierarchy shortly after an update when a refresh is requested
            if (refreshKey > 0) {
                scope.launch(Dispatchers.Main) {
                    // Each qualifying update launches its own job, so rapid updates queue several
                    // delayed layout requests.
                    delay(200L)
                    this@onUpdate.root.rootView.requestLayout()
                }
            }
        }
    }
}

private fun createAdView(
    nativeAdWrapper: NativeAdWrapper,
    fallbackFactory: ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding)?,
    bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    inflater: LayoutInflater,
    parent: ViewGroup,
    attachToParent: Boolean,
): ViewBinding {
    val mediatorName = nativeAdWrapper.nativeAd.responseInfo?.mediationAdapterClassName
    // The match ignores case; missing response info or adapter name gives false, so the primary
    // layout is used unless useMetaLayout is set.
    val useFacebookLayout = mediatorName?.lowercase()?.contains(other = "facebook") == true
    // Facebook-mediated ads and flagged wrappers use the alternative layout when one is given
    val binding: ViewBinding = if (
        useFacebookLayout || nativeAdWrapper.useMetaLayout) {
        // Without a fallback factory these ads still get the primary layout.
        fallbackFactory?.invoke(inflater, parent, attachToParent) ?: bindingFactory(inflater, parent, attachToParent)
    } else {
        bindingFactory(inflater, parent, attachToParent)
    }
    return binding
}
