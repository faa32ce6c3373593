/*
 * Holds the views of the scan screen as final public fields set once by the constructor, and
 * ScanBinding supplies them. shimmerInclude is a nested NativeAdFullBinding rather than a view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ScanBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imgBack;
    public final ImageView imgProgress;
    public final LottieAnimationView lavSearching;
    public final FrameLayout frIconType;
    public final FrameLayout frameTop;
    /**
     * This can be null: ScanBinding passes null when the icShimmer view is absent from the layout.
     */
    public final NativeAdFullBinding shimmerInclude;
    public final ConstraintLayout toolbar;
    public final TextView txtFolderScan;
    public final TextView txtStatusScan;
    public final TextView txtTitle;

    /**
     * The parameter order is fixed: rootLayout, frameTop, frIconType, shimmerInclude, imgBack,
     * imgProgress, lavSearching, toolbar, then the three texts. Subclasses must keep it.
     */
    protected ScanBaseBinding(Object _bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , FrameLayout frameTop
            , FrameLayout frIconType
            , NativeAdFullBinding shimmerInclude
            , ImageView imgBack
            , ImageView imgProgress
            , LottieAnimationView lavSearching
            , ConstraintLayout toolbar
            , TextView txtFolderScan
            , TextView txtStatusScan
            , TextView txtTitle
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frameTop = frameTop;
        this.frIconType = frIconType;
        this.shimmerInclude = shimmerInclude;
        this.imgBack = imgBack;
        this.imgProgress = imgProgress;
        this.lavSearching = lavSearching;
        this.toolbar = toolbar;
        this.txtFolderScan = txtFolderScan;
        this.txtStatusScan = txtStatusScan;
        this.txtTitle = txtTitle;
    }

}
