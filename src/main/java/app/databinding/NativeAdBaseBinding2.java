/*
 * Holds the views of a native ad layout as final public fields set once by the constructor, and
 * NativeAdBinding2 supplies them. The MediaView comes from the Google Mobile Ads library and the
 * ShimmerFrameLayout from the Facebook Shimmer library.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public abstract class NativeAdBaseBinding2 extends ViewDataBinding {

    public final ImageView adAppIcon;
    public final TextView adBody;
    public final TextView adCallToAction;
    public final TextView adHeadline;
    public final MediaView adMedia;
    public final ConstraintLayout constraintLayout3;

    /**
     * In NativeAdBinding2 this is the root view of the layout (slot 0).
     */
    public final ShimmerFrameLayout shimmerContainer;

    public final TextView textView4;

    /**
     * The parameter order is fixed: icon, body, call to action, headline, media,
     * constraintLayout3, shimmer container, textView4. Subclasses must pass their views in this
     * order.
     */
    protected NativeAdBaseBinding2(Object _bindingComponent, View root, int localFieldCount
            , ImageView adAppIcon
            , TextView adBody
            , TextView adCallToAction
            , TextView adHeadline
            , MediaView adMedia
            , ConstraintLayout constraintLayout3
            , ShimmerFrameLayout shimmerContainer
            , TextView textView4
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.constraintLayout3 = constraintLayout3;
        this.shimmerContainer = shimmerContainer;
        this.textView4 = textView4;
    }
}
