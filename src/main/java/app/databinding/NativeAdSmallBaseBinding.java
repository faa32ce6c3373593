/*
 * Holds the views of a small native ad layout as final public fields set once by the constructor.
 * NativeAdSmallBinding supplies them. The call-to-action view is a Button here, and the shimmer
 * container wraps the ad unit.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public abstract class NativeAdSmallBaseBinding extends ViewDataBinding {

    public final TextView advertiser;
    public final ImageView ivAppIcon;
    public final TextView tvBody;
    public final Button tvCallToAction;
    /**
     * In NativeAdSmallBinding this is the ad_unit_content view (slot 1) inside the shimmer root.
     */
    public final RelativeLayout unitContent;
    public final TextView headlineView;
    public final MediaView mediaView;
    public final ShimmerFrameLayout shimmerContainer;

    /**
     * The parameter order is fixed: advertiser, icon, body, call to action, headline, media, unit
     * content, shimmer container. It does not match the field order, so subclasses must follow the
     * parameters.
     */
    protected NativeAdSmallBaseBinding(Object _bindingComponent, View root, int localFieldCount
            , TextView advertiser
            , ImageView ivAppIcon
            , TextView tvBody
            , Button tvCallToAction
            , TextView headlineView
            , MediaView mediaView
            , RelativeLayout unitContent
            , ShimmerFrameLayout shimmerContainer
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.advertiser = advertiser;
        this.ivAppIcon = ivAppIcon;
        this.tvBody = tvBody;
        this.tvCallToAction = tvCallToAction;
        this.headlineView = headlineView;
        this.mediaView = mediaView;
        this.unitContent = unitContent;
        this.shimmerContainer = shimmerContainer;
    }

}
