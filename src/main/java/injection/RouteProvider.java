/*
 * Wraps two action ids of the cleaner graph as NavDirections with no arguments, ready for
 * NavController.navigate.
 */
package injection;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.trustedapp.photo.video.recovery.R;

/** The cleaner graph's actions (res/xml/nav_clear_file.xml) as NavDirections. */
public final class RouteProvider {
    private RouteProvider() {
    }

    /** To the category-by-type screen. */
    public static NavDirections primaryRoute() {
        // Each call builds a new ActionOnlyNavDirections. The action must be reachable from the
        // current destination, or navigate rejects it.
        return new ActionOnlyNavDirections(R.id.toCleanFileType);
    }

    /** To the select-files screen. */
    public static NavDirections secondaryRoute() {
        return new ActionOnlyNavDirections(R.id.toSelectFile);
    }
}
