/*
 * Abstract holder for the views of a shimmer ad layout: a LinearLayout, an ImageView, two
 * TextViews and a shimmer container. It only stores the references a subclass passes to the
 * protected constructor and has no inflate or binding logic of its own.
 */
package app.databinding;

import android.view.View;

public abstract class ShimmerAdBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout adRootLayout;
    public final android.widget.ImageView adtAdImage;
    public final android.widget.TextView adtAdTagline;
    public final android.widget.TextView adtAdText;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

    /**
     * Assigns each argument to its final field unchanged; a null argument stays null.
     */
    protected ShimmerAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout adRootLayout
            , android.widget.ImageView adtAdImage
            , android.widget.TextView adtAdTagline
            , android.widget.TextView adtAdText
            , com.facebook.shimmer.ShimmerFrameLayout shimmerContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adRootLayout = adRootLayout;
        this.adtAdImage = adtAdImage;
        this.adtAdTagline = adtAdTagline;
        this.adtAdText = adtAdText;
        this.shimmerContainer = shimmerContainer;
    }

}
