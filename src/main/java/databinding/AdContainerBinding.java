/*
 * Wraps the ad_container layout, whose root frame is its only bound view, so binding needs no
 * child lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.trustedapp.photo.video.recovery.R;

/**
 * View binding for ad_container: a bare frame that a native ad view is added to.
 */
public final class AdContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    private AdContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root, not the parent, reaches bind; the parent still gives it
        // layout params.
        View root = inflater.inflate(R.layout.ad_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdContainerBinding bind(View rootView) {
        // Only a cast: it throws ClassCastException if the root is not a FrameLayout.
        return new AdContainerBinding((FrameLayout) rootView);
    }
}
