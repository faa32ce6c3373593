package ads.nativeui

import android.app.Activity
import android.content.ContextWrapper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads.NativeAdGroup
import databinding.AdContainerBinding
import adstate.AdState
import ads.AppSettings

/**
 * Displays a native ad from [adGroup], using provided [bindingFactory]/[facebookBindingFactory]
 * to create the ad view. Manages loading, showing and destruction of native ads.
 *
 * @param adGroup The ad group providing native ads
 * @param bindingFactory Factory to create the ad view binding; also used for the placeholder while no ad is bound
 * @param facebookBindingFactory Optional factory for Facebook-specific ad view (used if provided and adapter is Facebook)
 * @param modifier Compose modifier for the ad view
 * @param showAdFlag Passed on to [NativeAdGroup.showAd]
 * @param shouldShow Whether an ad that is already shown may be bound again; such an ad is not destroyed when the view is released
 * @param onLoaded Callback invoked once; passes true if an ad can be displayed, false if ads are disabled, loading failed or no activity was found
 */
@Composable
fun NativeAdContent(
    adGroup: NativeAdGroup,
    bindingFactory: (
        LayoutInflater,
        ViewGroup, Boolean
    ) -> ViewBinding,
    facebookBindingFactory: ((
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> ViewBinding)? = null,
    modifier: Modifier = Modifier,
    showAdFlag: Boolean? = null,
    shouldShow: Boolean = false,
    onLoaded: (Boolean) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Walks the ContextWrapper chain because LocalContext may wrap the Activity; activity is null
    // if no Activity is in the chain.
    val activity = generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }
        .filterIsInstance<Activity>()
        .firstOrNull()

    val enabledState = adGroup.enabled.collectAsState()
    // Only an explicit true enables ads; false or null ends composition here and reports false
    // once.
    if (enabledState.value != true) {
        LaunchedEffect (Unit) {
            onLoaded(false)
        }
        return
    }

    val state = adGroup.adState.collectAsState()
    val shownState = adGroup.shownState.collectAsState()

    val status = state.value
    // A failed load renders nothing and reports false once; a later state change recomposes and
    // may pass this check.
    if (status == AdState.Failure) {
        LaunchedEffect (Unit) {
            onLoaded(false)
        }
        return
    }

    val currentActivity = activity
    if (currentActivity == null) {
        LaunchedEffect (Unit) {
            onLoaded(false)
        }
        return
    }

    // Keyed on Unit, so onLoaded(true) fires once per composition entry even if the ad later
    // fails.
    LaunchedEffect (Unit) {
        onLoaded(true)
    }

    val adInfoState = remember { mutableStateOf<String?>(null) }
    val nativeAdState = remember { mutableStateOf<NativeAd?>(null) }
    val adShownState = remember { mutableStateOf(false) }

    // Synchronous first-pass load so the ad view can be built in this composition instead of after
    // an effect runs; adShownState keeps it to one attempt.
    if (!adShownState.value) {
        val shouldLoadNow = status == AdState.Ready ||
                (status == AdState.Shown && shouldShow)
        // A non-null adInfoState means an ad is already bound, so no second ad is requested.
        if (shouldLoadNow && adInfoState.value == null) {
            val unit = adGroup.loadAd(currentActivity, shouldShow)
            unit?.content()?.nativeAd?.let {
                nativeAdState.value = it
                adInfoState.value = it.toString()
            }
        }
        // Set even when nothing loaded, so later loads are left to the effect below.
        adShownState.value = true
    }

    // Load ad if needed when state or info changes, otherwise show an already shown ad again
    LaunchedEffect (status, adInfoState.value) {
        // Reads state.value rather than the captured status so a state change since composition is
        // honoured.
        if ((state.value == AdState.Ready || (state.value == AdState.Shown && shouldShow)) && adInfoState.value == null) {
            val unit = adGroup.loadAd(currentActivity, shouldShow)
            nativeAdState.value = unit?.content()?.nativeAd
            adInfoState.value = unit?.content()?.nativeAd?.toString()
        } else if (state.value == AdState.Shown) {
            adGroup.showAd(currentActivity, showAdFlag)
        }
    }

    // Clean up if shown state changes
    LaunchedEffect (shownState.value) {
        if (shownState.value == true) {
            // The 200 ms delay lets the ad view detach before the ad is destroyed; clearing
            // adInfoState then switches to the placeholder branch.
            scope.launch {
                delay(200)
                nativeAdState.value?.destroy()
                nativeAdState.value = null
                adInfoState.value = null
            }
            // Resetting the flag immediately lets the next true value trigger cleanup again.
            adGroup.shownState.value = false
        }
    }

    if (adInfoState.value != null) {
        // Show native ad view
        AndroidViewBinding(
            factory = { inflater, parent, attach ->
                val nativeAd = nativeAdState.value
                val isFacebook = nativeAd?.responseInfo?.mediationAdapterClassName
                    ?.lowercase()?.contains("facebook") == true
                val binding = if (isFacebook && facebookBindingFactory != null) {
                    // The Facebook layout is used only when the mediation adapter class name
                    // contains "facebook", in any case, and a factory was given.
                    facebookBindingFactory(inflater, parent, attach)
                } else {
                    bindingFactory(inflater, parent, attach)
                }
                nativeAd?.let {
                    // The cast requires the binding's root to be a NativeAdView, or this throws.
                    AppSettings.getInstance().populateNativeAdView(it, binding.root as NativeAdView)
                }
                binding.root.post { binding.root.requestLayout() }
                binding
            },
            modifier = modifier,
            onReset = {},
            onRelease = {
                if (!shouldShow && adGroup.currentState() == AdState.Shown) {
                    // An ad kept for reuse (shouldShow) is not destroyed; references are always
                    // cleared either way.
                    Log.d("NativeAdContent", "NativeAdContent: destroying native ads ${adGroup.label()}")
                    nativeAdState.value?.destroy()
                }
                nativeAdState.value = null
                adInfoState.value = null
            },
            update = {
                // Re-layout the whole window shortly after the binding was updated
                scope.launch(Dispatchers.Main) {
                    // Delayed so the re-layout runs after the binding update has been applied.
                    delay(200)
                    root.rootView.requestLayout()
                }
            }
        )
        LaunchedEffect (Unit) {
            // Waits 500 ms so the view is laid out before reporting the ad as shown.
            delay(500)
            if (adGroup.currentState() == AdState.Shown && !shouldShow) {
                adGroup.showAd(currentActivity, showAdFlag)
            }
        }
    } else {
        // Show default ad container view based on binding factory
        AndroidViewBinding(
            factory = { inflater, parent, attach ->
                val adContainer = AdContainerBinding.inflate(inflater, parent, attach)
                val nativeAdCustom = bindingFactory(inflater, parent, attach)
                adContainer.root.addView(nativeAdCustom.root)
                adContainer
            },
            modifier = modifier
        )
        LaunchedEffect (Unit) {
            val currentState = adGroup.currentState()
            // Skipped only when the ad is already Shown and may be reused.
            if (currentState != AdState.Shown || !shouldShow) {
                adGroup.show(currentActivity)
            }
        }
    }
}
