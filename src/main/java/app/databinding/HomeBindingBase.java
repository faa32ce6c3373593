/*
 * Holds final, typed references to a layout's views plus AdContainerBinding and
 * NativeAdContentBinding for its included layouts; a concrete subclass finds them all, and the
 * constructor only stores them after handing the root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBindingBase extends ViewDataBinding {
    public final FrameLayout flBanner;
    public final FrameLayout flNative;
    public final ImageView imgIconLeft;
    public final ImageView imgIconRight;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final ConstraintLayout rootLayout;
    public final AdContainerBinding slidePager;
    public final NativeAdContentBinding toolbarInclude;

    /**
     * slidePager and toolbarInclude are bindings of included layouts rather than views, and the
     * two ImageView and two TextView parameters can each be swapped without a compile error.
     */
    protected HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FrameLayout flBanner, FrameLayout flNative, AdContainerBinding slidePager, NativeAdContentBinding toolbarInclude, ImageView imgIconLeft, ImageView imgIconRight, TextView tvTitle, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.flBanner = flBanner;
        this.flNative = flNative;
        this.slidePager = slidePager;
        this.toolbarInclude = toolbarInclude;
        this.imgIconLeft = imgIconLeft;
        this.imgIconRight = imgIconRight;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
}
