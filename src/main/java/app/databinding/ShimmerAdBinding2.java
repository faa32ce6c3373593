/*
 * Abstract base for a loading-placeholder ad layout. It holds the icon, body, headline,
 * call-to-action button, content container, progress bar and ShimmerFrameLayout root as public
 * final fields. ShimmerAdContentBinding supplies these views, and the constructor only stores
 * them.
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

public abstract class ShimmerAdBinding2 extends ViewDataBinding {

    public final ImageView adAppIcon;

    public final TextView adBody;

    public final Button adCallToAction;

    public final TextView adHeadline;

    public final RelativeLayout adUnitContent;

    public final ProgressBar progressBarAds;

    public final ShimmerFrameLayout shimmerContainer;

    /**
     * shimmerContainer is passed last here, but in ShimmerAdContentBinding it is slot 0, the
     * layout root.
     */
    protected ShimmerAdBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView adAppIcon, TextView adBody, Button adCallToAction, TextView adHeadline,
            RelativeLayout adUnitContent, ProgressBar progressBarAds,
            ShimmerFrameLayout shimmerContainer) {
        // The assignments below must finish before a subclass uses these fields, as
        // ShimmerAdContentBinding does with shimmerContainer.
        super(_bindingComponent, _root, _localFieldCount);
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adUnitContent = adUnitContent;
        this.progressBarAds = progressBarAds;
        this.shimmerContainer = shimmerContainer;
    }

}
