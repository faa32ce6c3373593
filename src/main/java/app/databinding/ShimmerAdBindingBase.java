/*
 * Abstract data-binding base storing final references to an ad card's views. These are an icon,
 * body and headline TextViews, a call-to-action Button, a content ConstraintLayout, an image
 * CardView and the enclosing ShimmerFrameLayout. Only the protected constructor does anything,
 * assigning each argument once. Its fields match NativeAdContentBindingBase in names and types.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerAdBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView body;

    @NonNull
    public final Button callToAction;

    @NonNull
    public final TextView headline;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView imageCard;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * A subclass must pass views in this order. body and headline are both TextView, so swapping
     * them compiles silently and shows each text in the other's place.
     */
    protected ShimmerAdBindingBase(Object _bindingComponent, View _root,
                                   int _localFieldCount,
                                   ImageView appIcon,
                                   TextView body,
                                   Button callToAction,
                                   TextView headline,
                                   ConstraintLayout contentLayout,
                                   CardView imageCard,
                                   ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.contentLayout = contentLayout;
        this.imageCard = imageCard;
        this.shimmerLayout = shimmerLayout;
    }
}
