/*
 * Wraps checkable_item: a frame root with one required text view, checked when bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.trustedapp.photo.video.recovery.R;

/**
 * View binding for checkable_item, one option of CheckableAdapter.
 */
public final class CheckableItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Set once in the constructor and never null once bind returns.
     */
    public final TextView textView;

    private CheckableItemBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the row root reaches bind and the parent only supplies layout
        // params; attaching happens below.
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root view, not only one from inflate, provided it holds the text view.
     */
    public static CheckableItemBinding bind(View rootView) {
        int id;
        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        // A layout without this id throws at once, its message naming the id's resource name.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires a FrameLayout root.
        return new CheckableItemBinding((FrameLayout) rootView, textView);
    }
}
