/*
 * Holds the ten views of a native ad card for subclasses: icon, texts, button, media, two cards, a
 * frame, a shimmer placeholder and a label. All are fixed at construction.
 * NativeAdsContainerBinding supplies them from its mapped slots, in constructor parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public abstract class NativeAdBaseBinding4 extends ViewDataBinding {

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final Button callToAction;

    @NonNull
    public final TextView body;

    @NonNull
    public final MediaView media;

    @NonNull
    public final CardView iconCard;

    @NonNull
    public final CardView mediaCard;

    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final TextView adLabel;
    /**
     * Declared after adLabel but taken second in the constructor, right after appIcon; subclasses
     * must follow the constructor order, not the field order.
     */
    @NonNull
    public final TextView headline;

    /**
     * Every view is annotated non-null, so subclasses are expected to supply all ten; the
     * annotation itself performs no check at run time.
     */
    protected NativeAdBaseBinding4(Object component, View root, int variableCount, @NonNull ImageView appIcon, @NonNull TextView headline, @NonNull Button callToAction, @NonNull TextView body, @NonNull MediaView media, @NonNull CardView iconCard, @NonNull CardView mediaCard, @NonNull FrameLayout adFrame, @NonNull ShimmerFrameLayout shimmerContainer, @NonNull TextView adLabel) {
        super(component, root, variableCount);
        this.appIcon = appIcon;
        this.headline = headline;
        this.callToAction = callToAction;
        this.body = body;
        this.media = media;
        this.iconCard = iconCard;
        this.mediaCard = mediaCard;
        this.adFrame = adFrame;
        this.shimmerContainer = shimmerContainer;
        this.adLabel = adLabel;
    }
}
