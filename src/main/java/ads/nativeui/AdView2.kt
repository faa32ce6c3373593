package ads.nativeui

import android.app.Activity
import adstate.AdState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ads.AdManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

@Composable
fun BannerAdContent(
    bannerAdGroup: AdManager, modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    retryWhenEmpty: Boolean = false,
    refreshWhenShown: Boolean = true,
    refreshSeconds: Int = 15,
    delayAfterMillis: Long = 1000L,
) {
    // The cast throws ClassCastException when the composition's context is not itself an Activity.
    val context = LocalContext.current as Activity

    val loadedAd = remember { mutableStateOf<LoadedAd?>(null) }
    val pendingAd = remember { mutableStateOf<LoadedAd?>(null) }

    val loadState = bannerAdGroup.loadStateFlow().collectAsState()
    val isVisible = bannerAdGroup.visibleFlow().collectAsState()

    val loadEvent: AdState = loadState.getLoadState()

    LaunchedEffect(key1 = loadEvent) {
        // A banner loads only on Ready. It loads once while no ad is held, or on every Ready when
        // retryWhenEmpty is set.
        if (loadState.getLoadState() == AdState.Ready && (loadedAd.getLoadedAd() == null || retryWhenEmpty)) {
            val adView = bannerAdGroup.loadBanner(context)
            loadedAd.setLoadedAd(adView?.let { LoadedAd(it) })
        }
    }
    // Reload the banner delayAfterMillis before the refresh interval ends, keeping the current ad as pending
    LaunchedEffect(loadState.getLoadState()) {
        if (refreshWhenShown && loadState.getLoadState() == AdState.Shown) {
            // For example, 15 seconds and 1000 ms lead gives a 14000 ms wait. The effect is keyed on the load
            // state, so leaving Shown earlier cancels the wait and no reload happens.
            delay(refreshSeconds * 1000L - delayAfterMillis)
            // The current ad is kept as pending before the reload starts.
            pendingAd.setPendingAd(loadedAd.getLoadedAd())
            bannerAdGroup.reloadBanner(context)
        }
    }
    // The Unit key runs this once per entry into composition. On leaving, the held ad is cleared,
    // and the banner is released only if it is Shown at that moment.
    DisposableEffect(key1 = Unit) {
        onDispose {
            loadedAd.setLoadedAd(null)
            if (loadState.getLoadState() == AdState.Shown) {
                bannerAdGroup.releaseBanner()
            }
        }
    }

    // Failure and None render nothing. When not visible, onRetry fires once each time this branch
    // enters composition.
    if (isVisible.getVisible() && loadState.getLoadState() != AdState.Failure && loadState.getLoadState() != AdState.None) {
        BannerAdHost(loadedAd.getLoadedAd(), pendingAd.getPendingAd(), modifier, onRetry)
    } else if (!isVisible.getVisible()) {
        LaunchedEffect(key1 = Unit) {
            onRetry.invoke()
        }
    }
}

private fun MutableState<LoadedAd?>.getLoadedAd(): LoadedAd? = this.value
private fun MutableState<LoadedAd?>.setLoadedAd(value: LoadedAd?) {
    this.value = value
}

private fun MutableState<LoadedAd?>.getPendingAd(): LoadedAd? = this.value
private fun MutableState<LoadedAd?>.setPendingAd(value: LoadedAd?) {
    this.value = value
}

private fun State<AdState>.getLoadState(): AdState = this.value

private fun State<Boolean>.getVisible(): Boolean = this.value

/** The banner slot the screens place: [provider]'s banner over the slot background. */
object AdView2 {
    /**
     * [showDefaultBackground] paints [containerColor] (ARGB) behind the banner; [adTextColor] is the
     * slot's text colour. [reloadMillis] is the refresh period (0 = none), the next banner being
     * requested [delayAfterMillis] before it ends. [isSmallSize] marks a compact slot; the banner
     * itself is adaptive to the width.
     */
    @JvmStatic
    @Composable
    fun Banner(
        provider: AdManager,
        modifier: Modifier = Modifier,
        onRetry: (() -> Unit)? = null,
        showDefaultBackground: Boolean = false,
        containerColor: Int = 0,
        adTextColor: Int = 0,
        isSmallSize: Boolean = false,
        reloadMillis: Long = 15000L,
        delayAfterMillis: Long = 1000L,
    ) {
        val activity = LocalContext.current as Activity
        LaunchedEffect(provider) { provider.load(activity) }
        val background = if (showDefaultBackground) Color(containerColor) else Color.Transparent
        Box(modifier = modifier.background(background)) {
            BannerAdContent(
                provider,
                onRetry = onRetry ?: {},
                refreshWhenShown = reloadMillis > 0,
                refreshSeconds = (reloadMillis / 1000).toInt(),
                delayAfterMillis = delayAfterMillis,
            )
        }
    }
}
