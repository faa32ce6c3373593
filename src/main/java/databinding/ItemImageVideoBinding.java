/*
 * Wraps item_image_video: a frame root holding two SquareImageView children, both required when
 * bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.welrozo.melbenex.ui.customview.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.trustedapp.photo.video.recovery.R;

/**
 * View binding for item_image_video: a thumbnail with a video mark.
 */
public final class ItemImageVideoBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Both image fields are non-null after bind, which throws before construction if either is
     * absent.
     */
    public final SquareImageView imgThumb;
    public final SquareImageView imgVideo;

    private ItemImageVideoBinding(FrameLayout rootView, SquareImageView imgThumb, SquareImageView imgVideo) {
        this.rootView = rootView;
        this.imgThumb = imgThumb;
        this.imgVideo = imgVideo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemImageVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added below only when asked, so bind always gets the
     * root and not the parent.
     */
    public static ItemImageVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImageVideoBinding bind(View rootView) {
        int id;
        id = R.id.imgThumb;
        // The thumbnail is looked up first, so if both are missing the message names imgThumb.
        SquareImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
        if (imgThumb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imgVideo;
        // A view with this id that is not a SquareImageView throws ClassCastException at this
        // assignment.
        SquareImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
        if (imgVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a FrameLayout for this cast to succeed.
        return new ItemImageVideoBinding((FrameLayout) rootView, imgThumb, imgVideo);
    }
}
