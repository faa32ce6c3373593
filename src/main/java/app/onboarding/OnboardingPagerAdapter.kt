/*
 * Pager adapter that serves a fixed list of onboarding fragments and drives their one-time
 * loading. attachToViewPager marks every page as pager-driven, keeps all pages alive and activates
 * the start page. Each later selection calls onPageUnselected on the old page, then activate and
 * onPrepare on the new one. Every page fragment must be an OnboardingFragment, or the casts throw
 * ClassCastException.
 */
package app.onboarding

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

open class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    val pages: List<OnboardingPagerItem>,
    lifecycleOwner: LifecycleOwner
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var viewPager: ViewPager? = null

    private var selectedPosition: Int = -1

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit

        override fun onPageSelected(position: Int) {
            (pages.getOrNull(selectedPosition)?.fragment as OnboardingFragment?)?.onPageUnselected()
            selectedPosition = position

            (pages.getOrNull(position)?.fragment as OnboardingFragment?)?.apply {
                // After a page's first activation this call does nothing, but onPrepare still runs
                // on every selection.
                activate(false)
                onPrepare()
            }
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    viewPager?.removeOnPageChangeListener(pageChangeListener)
                    viewPager = null
                }
            }
        })
    }

    final override fun getItem(position: Int): Fragment {
        return pages[position].fragment
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun saveState(): Parcelable? {
        // Fragments are not saved or restored.
        return null
    }

    fun attachToViewPager(viewPager: ViewPager, startPosition: Int = 0) {
        this.viewPager = viewPager

        pages.map { page -> page.fragment as OnboardingFragment }.forEach { fragment ->
            fragment.requestLoad()
        }

        viewPager.addOnPageChangeListener(pageChangeListener)
        viewPager.adapter = this
        // keep every page alive
        viewPager.offscreenPageLimit = count
        // For example, with 3 pages a startPosition of 3 fails this check, so no page is activated
        // and selectedPosition stays -1 until a page is selected.
        if (startPosition in 0 until count) {
            viewPager.setCurrentItem(startPosition, false)

            // Activate for the first visible page
            (pages.getOrNull(startPosition)?.fragment as OnboardingFragment?)?.activate(true)

            // Initialize selected position
            this.selectedPosition = startPosition
        }
    }

    // Index of the first page whose fragment matches the condition, or null
    fun findPageIndex(predicate: (Fragment) -> Boolean): Int? {
        return pages.indexOfFirst { predicate(it.fragment) }.takeIf { it != -1 }
    }
}
