/*
 * Holds final, typed references to a layout's views; a concrete subclass finds them and passes
 * them in, and the constructor only stores them after handing the root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final CardView cvIcon;
    public final ImageView dot;
    public final ImageView imgFileType;
    public final ImageView line2;
    public final TextView tvFileName;
    public final TextView tvFileSize;
    public final TextView tvLastModified;

    /**
     * Three ImageView and three TextView parameters sit side by side, so swapping two of them
     * compiles yet binds the wrong view.
     */
    protected FileItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, CardView cvIcon, ImageView dot, ImageView imgFileType, ImageView line2, TextView tvFileName, TextView tvFileSize, TextView tvLastModified) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.cvIcon = cvIcon;
        this.dot = dot;
        this.imgFileType = imgFileType;
        this.line2 = line2;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvLastModified = tvLastModified;
    }
}
