/*
 * Builds NavOptions by running a configuration block on a fresh NavOptionsConfig.
 */
package app.navigation

import androidx.navigation.NavOptions

inline fun navOptions(optionsBuilder: NavOptionsConfig.() -> Unit): NavOptions {
    return NavOptionsConfig().apply(optionsBuilder).build()
}
