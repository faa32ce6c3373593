/*
 * Sealed base for pager entries, each exposing the fragment the pager shows.
 */
package app.onboarding

import androidx.fragment.app.Fragment

sealed class OnboardingPagerItem(private val pageFragment: Fragment) {
    abstract val fragment: Fragment
}
