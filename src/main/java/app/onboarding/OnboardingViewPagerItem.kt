/*
 * Pager entry that pairs its page fragment with an optional NativeAdHelper.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import nativead.NativeAdHelper

data class OnboardingViewPagerItem(
    override val fragment: Fragment,
    val nativeAdHelper: NativeAdHelper?
) : OnboardingPagerItem(fragment)
