/*
 * Abstract holder for the views of a native ad layout: an app icon, headline, body and
 * call-to-action texts, a MediaView for the ad's media, a ConstraintLayout, a shimmer container
 * and one more TextView. The fields are final and are filled only through the protected
 * constructor. NativeAdLayoutBinding passes its root view in as shimmerContainer.
 */
package app.databinding;

import android.view.View;

public abstract class NativeAdBaseBinding3 extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView adAppIcon;
    public final android.widget.TextView adBody;
    public final android.widget.TextView adCallToAction;
    public final android.widget.TextView adHeadline;
    public final com.google.android.gms.ads.nativead.MediaView adMedia;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;
    public final android.widget.TextView textView4;

    /**
     * Assigns each reference as given, with no checks; the caller decides which mapped slot
     * supplies each view.
     */
    protected NativeAdBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView adAppIcon
            , android.widget.TextView adBody
            , android.widget.TextView adCallToAction
            , android.widget.TextView adHeadline
            , com.google.android.gms.ads.nativead.MediaView adMedia
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout3
            , com.facebook.shimmer.ShimmerFrameLayout shimmerContainer
            , android.widget.TextView textView4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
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
