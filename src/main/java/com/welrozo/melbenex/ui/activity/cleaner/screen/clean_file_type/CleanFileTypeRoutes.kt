/*
 * Delegates to RouteProvider for the two routes. forLargeFiles aliases the primary route and
 * forOtherFiles the secondary one, which card taps navigate to.
 */
package com.welrozo.melbenex.ui.activity.cleaner.screen.clean_file_type

import injection.RouteProvider
import navigation.NavRoute

abstract class CleanFileTypeRoutes {
    companion object {
        fun primaryRoute(): NavRoute = RouteProvider.primaryRoute()

        fun secondaryRoute(): NavRoute = RouteProvider.secondaryRoute()

        fun forLargeFiles(): NavRoute = primaryRoute()

        fun forOtherFiles(): NavRoute = secondaryRoute()
    }
}
