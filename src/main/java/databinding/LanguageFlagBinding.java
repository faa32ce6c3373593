/*
 * Binds the language_flag layout: inflate builds the view tree and passes it to bind, which finds
 * the six child views by id and wraps them with the root in one immutable object. The four flag
 * images and the grid are looked up separately from the single large image. Which of the two
 * layouts is visible is left to the caller. Every field is final and set once in the private
 * constructor, so a binding either holds every view or is never built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.trustedapp.photo.video.recovery.R;

/**
 * View binding for language_flag: one large flag or a grid of up to four.
 */
public final class LanguageFlagBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the layout's root to it; getRoot returns this same
     * object.
     */
    private final FrameLayout rootView;

    public final ImageView flagFour;
    public final ImageView flagOne;
    public final ImageView flagThree;
    public final ImageView flagTwo;
    public final GridLayout foLayoutFlagMulti;
    public final ImageView foLayoutFlagSingle;

    private LanguageFlagBinding(FrameLayout rootView, ImageView flagFour, ImageView flagOne, ImageView flagThree, ImageView flagTwo, GridLayout foLayoutFlagMulti, ImageView foLayoutFlagSingle) {
        this.rootView = rootView;
        this.flagFour = flagFour;
        this.flagOne = flagOne;
        this.flagThree = flagThree;
        this.flagTwo = flagTwo;
        this.foLayoutFlagMulti = foLayoutFlagMulti;
        this.foLayoutFlagSingle = foLayoutFlagSingle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a tree with no parent, so no parent layout parameters apply and nothing is attached.
     */
    public static LanguageFlagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the parent only supplies layout parameters.
     * Attaching, when asked, is a separate addView, and the view is then bound the same way in
     * both cases.
     */
    public static LanguageFlagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.language_flag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the ids up in a fixed order and throws on the first one absent from rootView, naming
     * its resource. For example, a layout lacking flagOne fails with that id's full resource name
     * before the later ids are checked. A root that is not a FrameLayout fails at the final cast,
     * after all six views are found.
     */
    public static LanguageFlagBinding bind(View rootView) {
        int id;
        id = R.id.flagFour;
        ImageView flagFour = ViewBindings.findChildViewById(rootView, id);
        if (flagFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.flagOne;
        ImageView flagOne = ViewBindings.findChildViewById(rootView, id);
        if (flagOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.flagThree;
        ImageView flagThree = ViewBindings.findChildViewById(rootView, id);
        if (flagThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.flagTwo;
        ImageView flagTwo = ViewBindings.findChildViewById(rootView, id);
        if (flagTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.foLayoutFlagMulti;
        GridLayout foLayoutFlagMulti = ViewBindings.findChildViewById(rootView, id);
        if (foLayoutFlagMulti == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.foLayoutFlagSingle;
        ImageView foLayoutFlagSingle = ViewBindings.findChildViewById(rootView, id);
        if (foLayoutFlagSingle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LanguageFlagBinding((FrameLayout) rootView, flagFour, flagOne, flagThree, flagTwo, foLayoutFlagMulti, foLayoutFlagSingle);
    }
}
