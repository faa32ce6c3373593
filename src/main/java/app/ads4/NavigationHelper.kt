/*
 * Wraps NavController calls made from a Fragment. Each method looks the controller up afresh with
 * findNavController, which throws when no NavHost is found, so a missing host or a bad destination
 * makes the call do nothing.
 */
package app.ads4

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/**
 * Navigation Component wrappers.
 *
 * All calls are wrapped in try/catch; exceptions thrown by the NavController are ignored.
 */
object NavigationHelper {

    fun navigateTo(fragment: Fragment, resId: Int, args: Bundle? = null, options: NavOptions? = null) {
        try {
            // The fourth argument passes no navigator extras.
            fragment.findNavController().navigate(resId, args, options, null)
        } catch (e: Exception) { }
    }

    fun navigateToAction(fragment: Fragment, action: NavDirections) {
        try {
            fragment.findNavController().navigate(action)
        } catch (e: Exception) { }
    }

    fun navigateUp(fragment: Fragment) {
        try {
            fragment.findNavController().navigateUp()
        } catch (e: Exception) { }
    }

    /**
     * inclusive also pops destId itself; with saveState true, the popped destinations keep their
     * state so it can be restored later.
     */
    fun popBackStackTo(fragment: Fragment, destId: Int, inclusive: Boolean, saveState: Boolean) {
        try {
            fragment.findNavController().popBackStack(destId, inclusive, saveState)
        } catch (e: Exception) { }
    }
}
