/*
 * View binding for a bar layout: a LinearLayout root with one TextView whose id is homeBtn. bind
 * finds that child and wraps both views. If the child is absent, it throws a NullPointerException
 * that names the resource.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.trustedapp.photo.video.recovery.R;

public final class HomeBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView homeButton;

    private HomeBarBinding(LinearLayout rootView, TextView homeButton) {
        this.rootView = rootView;
        this.homeButton = homeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeBarBinding bind(View rootView) {

        int id = R.id.homeBtn;
        TextView homeButton = ViewBindings.findChildViewById(rootView, id);
        if (homeButton == null) {
            // getResourceName turns the numeric id into its full resource name for the error
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casts the passed view to LinearLayout, so a root of another type fails with
        // ClassCastException.
        return new HomeBarBinding((LinearLayout) rootView, homeButton);
    }

}
