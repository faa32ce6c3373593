/*
 * Typed access to the views of activity_audio. inflate always ends in bind, and bind can also wrap
 * a root the caller already has; it looks up each required child by id, throws at the first one
 * missing, and casts the root to LinearLayout. Every field is final and set once by the private
 * constructor, so a binding refers to one view tree for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.trustedapp.photo.video.recovery.R;

/**
 * View binding for activity_audio (the audio recovery list screen).
 */
public final class ActivityAudioBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, typed LinearLayout so callers need no cast.
     */
    private final LinearLayout rootView;

    /**
     * None of these is ever null: bind throws before building a binding with a view missing.
     */
    public final ComposeView composeView;
    public final ImageView imgBack;
    public final ImageView imgRescan;
    public final ImageView imgSelectAll;
    public final ImageView imgSort;
    public final LinearLayout layoutProgress;
    public final LinearLayout layoutSelectAll;
    public final RecyclerView rcvAudio;
    public final TextView txtRecover;

    /**
     * Private, so instances come only from bind after every lookup has passed.
     */
    private ActivityAudioBinding(LinearLayout rootView, ComposeView composeView, ImageView imgBack, ImageView imgRescan, ImageView imgSelectAll, ImageView imgSort, LinearLayout layoutProgress, LinearLayout layoutSelectAll, RecyclerView rcvAudio, TextView txtRecover) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.imgBack = imgBack;
        this.imgRescan = imgRescan;
        this.imgSelectAll = imgSelectAll;
        this.imgSort = imgSort;
        this.layoutProgress = layoutProgress;
        this.layoutSelectAll = layoutSelectAll;
        this.rcvAudio = rcvAudio;
        this.txtRecover = txtRecover;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAudioBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build the root's layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false: the parent still supplies layout params, while
        // inflating with attach true would return the parent instead of this root, which bind
        // needs.
        View root = inflater.inflate(R.layout.activity_audio, parent, false);
        // attachToParent true needs a non-null parent for the addView below.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAudioBinding bind(View rootView) {
        // One id variable is reused so each throw can name the resource whose view was missing.
        int id;
        id = R.id.composeView;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            // getResourceName gives the id in package:type/entry form, so the message names the
            // exact missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imgBack;
        ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imgRescan;
        ImageView imgRescan = ViewBindings.findChildViewById(rootView, id);
        if (imgRescan == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imgSelectAll;
        ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
        if (imgSelectAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imgSort;
        ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
        if (imgSort == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutProgress;
        LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
        if (layoutProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutSelectAll;
        LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
        if (layoutSelectAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rcvAudio;
        // The generic result is cast at this assignment, so a view of another class under this id
        // throws ClassCastException here.
        RecyclerView rcvAudio = ViewBindings.findChildViewById(rootView, id);
        if (rcvAudio == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.txtRecover;
        TextView txtRecover = ViewBindings.findChildViewById(rootView, id);
        if (txtRecover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
        return new ActivityAudioBinding((LinearLayout) rootView, composeView, imgBack, imgRescan, imgSelectAll, imgSort, layoutProgress, layoutSelectAll, rcvAudio, txtRecover);
    }
}
