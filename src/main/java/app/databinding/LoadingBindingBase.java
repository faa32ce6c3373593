/*
 * Holds final, typed references to a layout's views, including a ShimmerFrameLayout; a concrete
 * subclass finds the views, and the constructor only stores them after passing the root and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LoadingBindingBase extends ViewDataBinding {
    public final Button btnAction;
    public final ImageView imgIcon;
    public final ProgressBar progressBar;
    public final RelativeLayout rlContent;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView tvMessage;
    public final TextView tvTitle;

    /**
     * tvTitle and tvMessage are both TextView, so passing them in the wrong order compiles but
     * binds each to the other's view.
     */
    protected LoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcon, TextView tvTitle, Button btnAction, TextView tvMessage, RelativeLayout rlContent, ProgressBar progressBar, ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
        this.btnAction = btnAction;
        this.tvMessage = tvMessage;
        this.rlContent = rlContent;
        this.progressBar = progressBar;
        this.shimmerLayout = shimmerLayout;
    }
}
