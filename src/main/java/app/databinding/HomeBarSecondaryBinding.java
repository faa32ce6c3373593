/*
 * View binding for a second bar layout with the same shape: a LinearLayout root around a single
 * TextView found by the id homeBtn. bind looks the child up once and throws a NullPointerException
 * that names the resource when the child is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.trustedapp.photo.video.recovery.R;

public final class HomeBarSecondaryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView homeButton;

    private HomeBarSecondaryBinding(LinearLayout rootView,
            TextView homeButton) {
        this.rootView = rootView;
        this.homeButton = homeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeBarSecondaryBinding bind(View rootView) {

        int id = R.id.homeBtn;
        TextView homeButton = ViewBindings.findChildViewById(rootView, id);
        if (homeButton == null) {
            // The numeric id becomes its resource name, so the message shows which view was
            // absent.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new HomeBarSecondaryBinding((LinearLayout) rootView, homeButton);
    }

}
