/*
 * Binds banner and native ads into caller-supplied FrameLayouts. Both functions first run the same
 * gate: skip-ads config, unit readiness or group enablement, the ads feature flag, and
 * connectivity. A failed gate hides the container and invokes the failure callback; otherwise they
 * start a load and react to each state emitted through collectFlowWhenStarted. A caller-owned
 * MutableStateFlow<Boolean> records that the container was populated, and once it is true every
 * later emission is ignored, so a container keeps the first ad attached to it.
 */
package app.ads4

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.trustedapp.photo.video.recovery.R
import app.ads.NativeAdGroup as AdGroup
import app.ads.AdManager
import ads2.ViewUtils
import adstate.AdState
import kotlinx.coroutines.flow.MutableStateFlow
import features.FeatureFlags
import ads.AppSettings
import app.network.ConnectivityChecker
import adconfig.AdConfigManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a placeholder while the banner loads and swaps in the real banner view on Ready; a null
 * container makes the call a no-op with no callback.
 */
fun AppCompatActivity.loadBannerAd(
    adUnit: AdManager,
    layoutBanner: FrameLayout?,
    bannerPopulatedFlow: MutableStateFlow<Boolean>,
    onBannerFailedToLoad : () -> Unit = {},
) {
    if (layoutBanner == null) return;
    try {
        when {
            AdConfigManager.getInstance().shouldSkipAds(this) ||
            !adUnit.isReady() ||
            !FeatureFlags.isAdsEnabled() ||
            !ConnectivityChecker.isNetworkConnected(this) -> {
                layoutBanner.visibility = View.GONE
                onBannerFailedToLoad.invoke()
                return
            }
        }
        adUnit.load(this)
        // After bannerPopulatedFlow turns true, later emissions such as a reload going back to
        // Loading return at once and leave the attached banner untouched.
        collectFlowWhenStarted(this, adUnit.state) { state ->
            if (bannerPopulatedFlow.value) return@collectFlowWhenStarted
            when {
                // The flag is rechecked on every emission, so ads turned off after the load hide
                // the container, but unlike Failure this branch does not invoke
                // onBannerFailedToLoad.
                !FeatureFlags.isAdsEnabled() -> {
                    layoutBanner.visibility = View.GONE
                    return@collectFlowWhenStarted
                }

                state == AdState.Failure -> {
                    layoutBanner.visibility = View.GONE
                    onBannerFailedToLoad.invoke()
                    return@collectFlowWhenStarted
                }

                // removeAllViews runs first so repeated Loading emissions replace the
                // layout_banner_control placeholder instead of stacking copies of it.
                state == AdState.Loading -> {
                    try {
                        layoutBanner.removeAllViews()
                        layoutBanner.addView(
                            layoutInflater.inflate(
                                R.layout.layout_banner_control,
                                layoutBanner,
                                false
                            )
                        )
                        layoutBanner.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ViewUtils.hide(layoutBanner)
                    }
                    return@collectFlowWhenStarted
                }

                else -> layoutBanner.visibility = View.VISIBLE
            }

            if (state != AdState.Ready) return@collectFlowWhenStarted

            adUnit.getBannerView(this)?.let { adView ->
                try {
                    layoutBanner.removeAllViews()
                    // The flag is set before addView, so if attaching throws, the catch hides the
                    // container and later emissions still stop here.
                    bannerPopulatedFlow.value = true
                    // A View may have only one parent, and addView throws IllegalStateException
                    // for a view that is still attached elsewhere, so it is detached first.
                    adView.parent?.let {
                        (it as ViewGroup).removeView(adView)
                    }
                    layoutBanner.addView(adView)
                    layoutBanner.post {
                        layoutBanner.requestFocus()
                        layoutBanner.requestLayout()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ViewUtils.hide(layoutBanner)
                }
            }
        }
    } catch (e: Exception) {
        // Errors from the gate, load or collector setup hide the banner without calling
        // onBannerFailedToLoad.
        layoutBanner.visibility = View.GONE
    }
}

/**
 * Renders a native ad with a layout chosen by its source, optionally loading again after
 * population. The default nativeAdPopulatedFlow is created fresh on every call, so only a flow
 * passed in by the caller is shared across calls.
 */
fun AppCompatActivity.showNativeAd(
    adGroup: AdGroup,
    layoutContainer: FrameLayout?,
    nativeLayoutIdDefault: Int,
    nativeLayoutIdFacebook: Int = 0,
    nativeAdPopulatedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false),
    onAdFailedToLoad: () -> Unit = {},
    preloadNext: Boolean = false
) {
    if (layoutContainer == null) return;
    when {
        AdConfigManager.getInstance().shouldSkipAds(this@showNativeAd) ||
        !adGroup.isEnabled ||
        !FeatureFlags.isAdsEnabled() ||
        !ConnectivityChecker.isNetworkConnected(this@showNativeAd) -> {
            layoutContainer.visibility = View.GONE
            onAdFailedToLoad.invoke()
            return
        }
    }
    adGroup.load(this@showNativeAd)
    collectFlowWhenStarted(this@showNativeAd, adGroup.state) { flow ->
        if (nativeAdPopulatedFlow.value) return@collectFlowWhenStarted
        Log.d("showNativeAd", "showNativeAd: status \$")
        when {
            // None counts as failure here, so onAdFailedToLoad can fire once per such emission
            // until the container is populated.
            flow == AdState.Failure || flow == AdState.None -> {
                layoutContainer.visibility = View.GONE
                onAdFailedToLoad.invoke()
                return@collectFlowWhenStarted
            }
            else -> layoutContainer.visibility = View.VISIBLE
        }

        if (flow != AdState.Ready) return@collectFlowWhenStarted
        adGroup.getAdUnit(this@showNativeAd)?.let { adUnit ->
            adUnit.content()?.nativeAd?.let { nativeAd ->

                /**
                 * Check whether the ad was served through the Facebook mediation adapter.
                 */
                val isFacebookAd =
                    nativeAd.responseInfo?.mediationAdapterClassName?.lowercase(Locale.ROOT)
                        ?.contains("facebook") ?: false

                // Use the Facebook layout when one is provided and the ad is from Facebook or the group is excluded
                val layoutId = if (!(isFacebookAd || adGroup.isMetaLayout)|| nativeLayoutIdFacebook == 0) {
                    // Example: a Facebook-served ad with nativeLayoutIdFacebook = 0 still gets
                    // nativeLayoutIdDefault; with a nonzero Facebook id and isMetaLayout true,
                    // even a non-Facebook ad gets the Facebook layout.
                    nativeLayoutIdDefault
                } else {
                    nativeLayoutIdFacebook
                }

                // The cast throws ClassCastException if the chosen layout's root is not a
                // NativeAdView, and that exception is not caught here.
                val adView =
                    LayoutInflater.from(this@showNativeAd).inflate(layoutId, null) as NativeAdView
                AppSettings.get().populateNativeAdView(nativeAd, adView)

                layoutContainer.apply {
                    try {
                        removeAllViews() // Clear any existing views
                        (adView.parent as? ViewGroup)?.removeAllViews()

                        nativeAdPopulatedFlow.value = true

                        // Add the new ad view
                        addView(adView)

                        // Request focus on the container
                        post {
                            requestFocus()
                            requestLayout()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ViewUtils.hide(this)
                    }
                }

                // The reload runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed within the 1000 ms delay; its states are ignored here because the
                // populated flag is already true.
                if (preloadNext) {
                    lifecycleScope.launch {
                        delay(1000) // 1s delay
                        adGroup.load(this@showNativeAd)
                    }
                }
            }
        }
    }
}
