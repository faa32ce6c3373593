package navigation

import androidx.navigation.NavDirections

/** A navigation action with its arguments, as SafeArgs would generate it. */
typealias NavRoute = NavDirections
