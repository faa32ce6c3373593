/*
 * Hosts onboarding pages in a ViewPager and lets each page reach its own native ad helper and the
 * page after it. A lazily built OnboardingPagerAdapter is filled from getChildrenList and attached
 * to the pager in initViews. The host callbacks find the calling page by comparing adapter pages
 * with the given bridge. nextPage moves forward one page or calls onOnboardingFinished on the last
 * page, and preloadNextAd asks the first later loadable page to preload its ad.
 */
package com.elrino.firstopen.core.onboarding

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.elrino.firstopen.core.CoreFirstOpenActivity
import firstopen.ThemeColors
import mediation.AdNetwork
import mediation.MediationLayout
import nativead.NativeAdHelper
import nativeconfig.AdConfigBuilder
import nativeconfig.NativeAdViewFactory
import app.onboarding.AdFragmentBridge
import app.onboarding.FragmentHostListener
import app.onboarding.OnboardingPagerAdapter
import app.flow.OnboardingAd
import app.reload.AdVisibility

abstract class FOCoreOnboardingActivity : CoreFirstOpenActivity(), FragmentHostListener {

    /**
     * Built on first access and then reused, so getChildrenList and supportFragmentManager are
     * only read once the activity is in use.
     */
    protected val adapter by lazy { createAdapter(this) }
    private fun createAdapter(host: FragmentHostListener): OnboardingPagerAdapter {
        return OnboardingPagerAdapter(
            fm = supportFragmentManager,
            fragmentTypes = getChildrenList(),
            host = host,
        )
    }

    abstract fun getViewPager(): ViewPager
    abstract fun getChildrenList(): List<*>

    abstract fun onOnboardingFinished()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeColor(resources.getColor(ThemeColors.primary))
    }

    protected fun createAdView(config: OnboardingAd): NativeAdHelper {
        val builder = AdConfigBuilder(config)
        // A Facebook mediation layout is added only when the native config supplies a layout id;
        // otherwise the builder gets none.
        config.nativeConfig.facebookLayoutId?.let {
            builder.addMediationLayout(
                MediationLayout(
                    AdNetwork.FACEBOOK,
                    it,
                )
            )
        }
        return NativeAdViewFactory(
            context = this,
            host = this,
            builder = builder,
        ).apply {
            setLayouts(
                config.layoutId,
                config.shimmerLayoutId
            )
            // The ad view stays invisible until something changes its visibility.
            setDefaultVisibility(AdVisibility.INVISIBLE)
        }
    }

    /**
     * Any exception, such as an index outside the pages, is printed and gives null. Because
     * indexOfChild falls back to 0, a caller that is not found gets the first page's helper.
     */
    override fun getNativeAdHelper(children: AdFragmentBridge): NativeAdHelper? {
        return try {
            adapter.pages[indexOfChild(children)].nativeAdHelper
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        adapter.attachToViewPager(getViewPager())
    }

    override fun getNextChild(children: AdFragmentBridge): AdFragmentBridge? {
        return try {
            val index = indexOfChild(children)
            // getOrNull gives null after the last page instead of throwing, and the safe cast
            // gives null when the next fragment is not an AdFragmentBridge.
            adapter.pages.getOrNull(index + 1)?.fragment as? AdFragmentBridge
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun indexOfChild(children: AdFragmentBridge): Int {
        val index = adapter.findPageIndex { page ->
            page == children
        }
        // When no page matches, this returns 0 rather than a negative index, so callers treat an
        // unknown child as the first page.
        return index ?: 0
    }

    override fun preloadNextAd() {
        // Only pages strictly after the current item count. For example, on item 1 with pages
        // [Loadable, plain, Loadable], index 2 is chosen. If no later page is loadable, nothing is
        // preloaded.
        val currentPage = getViewPager().currentItem

        // First page after the current one whose fragment can preload its ad
        val nextChild = adapter.pages
            .mapIndexed { index, page -> index to page.fragment }
            .firstOrNull { (index, fragment) ->
                fragment is AdFragmentBridge.Loadable && index > currentPage
            }
            ?.second as? AdFragmentBridge.Loadable
        nextChild?.preloadAd()
    }

    override fun nextPage() {
        val currentPage = getViewPager().currentItem
        // This is the last index. With 4 pages it is 3, so on item 3 the flow finishes instead of
        // advancing.
        val totalPage = adapter.pages.size -1

        if (totalPage == currentPage) {
            onOnboardingFinished()
        } else {
            getViewPager().currentItem += 1
        }
    }
}
