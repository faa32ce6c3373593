/*
 * Builds and hosts the onboarding pager from two parcelable configs passed in the intent, one for
 * the UI and one for the ads. getChildrenList checks that both configs are the concrete types
 * carrying the five named slots. It pairs each UI slot with its ad slot and keeps only the pairs
 * that may be shown. Content slots become a subclass-supplied fragment or an
 * OnboardingContentFragment, and full-screen slots become a NativeAdOnboardingFragment. onCreate
 * sets up edge-to-edge drawing, onInitViews checks for the pager and installs the inset listener,
 * and completion reports both configs to the tracker.
 */
package com.elrino.firstopen.template1.onboarding

import admanager.AdConfigManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.a2_2
import androidx.viewpager.widget.ViewPager
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import app.flow.OnboardingAd
import app.flow.OnboardingLayout
import app.flow.OnboardingLayout2
import app.flow.OnboardingMultiAdConfig
import app.flow.TemplateAdConfig
import app.flow.TemplateUiConfig
import network.ConnectivityChecker
import app.onboarding.OnboardingViewPagerItem
import firstopen.core.FirstOpenSdk
import sdk.R
import utils.hideSystemBars

open class FOOnboardingActivity : FOCoreOnboardingActivity() {

    /**
     * Lazy, so the intent is read on first use; a missing extra throws there, which makes onCreate
     * and getLayoutId fail fast.
     */
    private val uiConfig: TemplateUiConfig by lazy {
        intent.getParcelableExtra("FOTemplateUiConfig")
            ?: throw IllegalArgumentException("No argument for FOTemplateUiConfig")
    }

    private val adConfig: TemplateAdConfig by lazy {
        intent.getParcelableExtra("FOTemplateAdConfig")
            ?: throw IllegalArgumentException("No argument for FOTemplateAdConfig")
    }

    /**
     * Hook for subclasses to supply their own content page; the default null makes getChildrenList
     * fall back to OnboardingContentFragment.newInstance.
     */
    open fun createOnboardingFragment(
        ui: OnboardingLayout.LayoutItem,
        ad: OnboardingAd,
    ): OnboardingContentFragment? {
        return null
    }

    @CallSuper
    override fun onInitViews(savedInstanceState: Bundle?) {
        // Checked before super so a configured layout without the pager fails here with a clear
        // message rather than later in getViewPager.
        require(findViewById<View>(R.id.viewPagerOnboarding) != null) { "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml" }
        super.onInitViews(savedInstanceState)
        setupWindowInsets()
    }

    private fun setupWindowInsets() {
        val activity = this
        // Runs on every inset dispatch: on API 30+ with no interstitial showing, if the queried
        // inset type is visible, the system bars are hidden again; insets are always passed on
        // through v.onApplyWindowInsets.
        window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            if (!FirstOpenSdk.isInterstitialShown() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (insets.isVisible(a2_2.m_2.g())) {
                    Handler(Looper.getMainLooper()).postDelayed({
                    }, 1000)
                    activity.window.hideSystemBars(false)
                }
            }
            v.onApplyWindowInsets(insets)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // API 30+ disables decor fitting through WindowCompat, while older versions use
        // FLAG_LAYOUT_NO_LIMITS; both then get a transparent status bar so content shows beneath
        // it.
        if (uiConfig.onboardingUiConfig.isEdgeToEdgeEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            } else {
                @Suppress("DEPRECATION")
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
            applyStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        }
    }

    @CallSuper
    override fun getChildrenList(): List<OnboardingViewPagerItem> {
        // Full-screen native pages need both connectivity and ads not disabled; if either fails,
        // they are dropped from the pager.
        val isNetworkAvailable =
            ConnectivityChecker.isNetworkAvailable(this) && !AdConfigManager.getInstance().isAdsDisabled()

        val onboardingUi = uiConfig.onboardingUiConfig
        val onboardingAd = adConfig.onboardingAdConfig
        // Any other UI or ad subtype throws rather than yielding an empty pager, because only
        // these two types expose the five slots used below.
        val onboardingUiConfig = when (onboardingUi) {
            is OnboardingLayout2 -> onboardingUi
            else -> {
                throw IllegalArgumentException("Exception when onboardingUi found ${onboardingUi::class.java.simpleName} but expect is OnboardingUiConfig")
            }
        }
        val onboardingAdConfig = when (onboardingAd) {
            is OnboardingMultiAdConfig -> onboardingAd
            else -> {
                throw IllegalArgumentException("Exception when onboardingAd found ${onboardingAd::class.java.simpleName} but expect is  OnboardingAdConfig")
            }
        }
        // List order is page order; for example, with all slots visible and no network, both
        // full-screen pairs drop and the pager shows onboarding1, onboarding2, onboarding3.
        val onboardings = listOf(
            onboardingUiConfig.onboarding1 to onboardingAdConfig.onboarding1,
            onboardingUiConfig.onboardingFullscreen1 to onboardingAdConfig.onboardingFullscreen1,
            onboardingUiConfig.onboarding2 to onboardingAdConfig.onboarding2,
            onboardingUiConfig.onboardingFullscreen2 to onboardingAdConfig.onboardingFullscreen2,
            onboardingUiConfig.onboarding3 to onboardingAdConfig.onboarding3,
        ).filter { (ui, ads) ->
            val isAvailabled =
                if (ui is OnboardingLayout.FullScreenLayout) isNetworkAvailable else true
            isAvailabled && ui.isVisible
        }

        // Each kept pair becomes one pager item holding its page fragment and an ad view built by
        // createAdView from the same ad config.
        return onboardings.map { (ui, ad) ->
            when (ui) {
                is OnboardingLayout.LayoutItem -> {
                    val content = createOnboardingFragment(ui, ad)
                        ?: OnboardingContentFragment.newInstance(ui, ad)
                    val ads = createAdView(ad)
                    OnboardingViewPagerItem(content, ads)
                }

                is OnboardingLayout.FullScreenLayout -> {
                    val content = NativeAdOnboardingFragment.newInstance(ui, ad)
                    val ads = createAdView(ad)
                    OnboardingViewPagerItem(content, ads)
                }
            }
        }
    }

    /**
     * Returns the edge-to-edge flag, or false if reading the config throws (e.g. a missing intent
     * extra); NativeAdOnboardingFragment uses it to decide whether to apply insets.
     */
    fun isAdEnabled() = try {
        uiConfig.onboardingUiConfig.isEdgeToEdgeEnabled()
    } catch (e: Throwable) {
        false
    }

    /**
     * Final so subclasses cannot skip reporting both configs to the tracker.
     */
    final override fun onOnboardingFinished() {
        FirstOpenSdk.tracker.onOnboardingCompleted(this, uiConfig, adConfig)
    }

    final override fun getViewPager(): ViewPager = findViewById(R.id.viewPagerOnboarding)

    /**
     * The layout comes from the config, so whichever layout is configured must contain
     * viewPagerOnboarding for onInitViews and getViewPager.
     */
    final override fun getLayoutId(): Int = uiConfig.onboardingUiConfig.layoutId

}
