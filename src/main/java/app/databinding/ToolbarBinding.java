/*
 * Declares a toolbar binding that exposes back and close images and two text views, each set once
 * by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imgBack;
    public final ImageView imgClose;
    public final TextView textView7;
    public final TextView txtTitle;
    
    /**
     * The first three arguments go unchanged to ViewDataBinding, and the order here, with
     * textView7 before txtTitle, must match the subclass call.
     */
    protected ToolbarBinding(final Object o, final View view, final int n, final ImageView imgBack, final ImageView imgClose, final TextView textView7, final TextView txtTitle) {
        super(o, view, n);
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.textView7 = textView7;
        this.txtTitle = txtTitle;
    }
}
