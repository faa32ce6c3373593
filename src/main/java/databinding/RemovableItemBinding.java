/*
 * Binds the removable_item layout: inflate builds the view tree, and bind finds the image and the
 * remove button by id and returns them with the root in an immutable holder. Either lookup failing
 * throws before any binding object is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.trustedapp.photo.video.recovery.R;

/**
 * View binding for removable_item: an image with a remove button.
 */
public final class RemovableItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView imageView;
    public final Button removeButton;

    private RemovableItemBinding(FrameLayout rootView, ImageView imageView, Button removeButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.removeButton = removeButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RemovableItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only shapes layout parameters, then adds the view
     * itself when attachToParent is set.
     */
    public static RemovableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.removable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * imageView is looked up first, so when both ids are absent the error names imageView. A root
     * that is not a FrameLayout fails at the final cast.
     */
    public static RemovableItemBinding bind(View rootView) {
        int id;
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.removeButton;
        Button removeButton = ViewBindings.findChildViewById(rootView, id);
        if (removeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new RemovableItemBinding((FrameLayout) rootView, imageView, removeButton);
    }
}
