/*
 * Pager entry that carries only its page fragment, with no extra data.
 */
package app.onboarding

import androidx.fragment.app.Fragment

data class DefaultOnboardingPagerItem(
    override val fragment: Fragment
) : OnboardingPagerItem(fragment)
