/*
 * Binds the item_album_document layout with view binding: inflate creates the views and bind looks
 * up each required child by id, returning the finished binding or throwing when one is absent. The
 * root doubles as contentLayout, so both references point at the same ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.trustedapp.photo.video.recovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlbumDocumentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnTotalFile;
    public final ConstraintLayout contentLayout;
    public final View line;
    public final RecyclerView recyclerView;
    public final TextView txtParentFolder;

    private ItemAlbumDocumentBinding(ConstraintLayout rootView, TextView btnTotalFile, ConstraintLayout contentLayout, View line, RecyclerView recyclerView, TextView txtParentFolder) {
        this.rootView = rootView;
        this.btnTotalFile = btnTotalFile;
        this.contentLayout = contentLayout;
        this.line = line;
        this.recyclerView = recyclerView;
        this.txtParentFolder = txtParentFolder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemAlbumDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, because inflating with
        // true would return the parent rather than the layout root that bind expects; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_album_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btnTotalFile, line, recyclerView and txtParentFolder in that order and reports only
     * the first one missing: if line and recyclerView are both absent, the message names line.
     * rootView must be a ConstraintLayout or the cast fails.
     */
    public static ItemAlbumDocumentBinding bind(View rootView) {
        int missingIdRes;
        TextView btnTotalFile = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnTotalFile);
        if (btnTotalFile != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            View line = ViewBindings.findChildViewById(rootView, com.trustedapp.photo.video.recovery.R.id.line);
            if (line != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                if (recyclerView != null) {
                    TextView txtParentFolder = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtParentFolder);
                    if (txtParentFolder != null) {
                        return new ItemAlbumDocumentBinding(constraintLayout, btnTotalFile, constraintLayout, line, recyclerView, txtParentFolder);
                    }
                    missingIdRes = R.id.txtParentFolder;
                } else {
                    missingIdRes = R.id.recyclerView;
                }
            } else {
                missingIdRes = com.trustedapp.photo.video.recovery.R.id.line;
            }
        } else {
            missingIdRes = R.id.btnTotalFile;
        }
        // Turns the missing id into its resource name so the exception message says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(missingIdRes);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
