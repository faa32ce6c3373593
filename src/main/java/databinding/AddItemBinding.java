/*
 * Wraps add_item: a frame root holding one required button, found by id when bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.trustedapp.photo.video.recovery.R;

/**
 * View binding for add_item, the trailing add tile of AddRemoveAdapter.
 */
public final class AddItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Never null; bind throws first if the layout lacks it.
     */
    public final Button addButton;

    private AddItemBinding(FrameLayout rootView, Button addButton) {
        this.rootView = rootView;
        this.addButton = addButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AddItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach false keeps the returned view this root; with attachToParent true the parent must
        // not be null.
        View root = inflater.inflate(R.layout.add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddItemBinding bind(View rootView) {
        int id;
        id = R.id.addButton;
        Button addButton = ViewBindings.findChildViewById(rootView, id);
        // A missing button throws NullPointerException naming the id's full resource name.
        if (addButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new AddItemBinding((FrameLayout) rootView, addButton);
    }
}
