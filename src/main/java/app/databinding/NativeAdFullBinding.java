/*
 * Wraps a full native ad layout: a NativeAdView root with seven required child views. Only bind is
 * offered, so the caller must already have inflated the hierarchy. bind looks up children in a
 * fixed order and stops at the first missing one. On success it returns an immutable wrapper;
 * otherwise it throws with that view's resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.trustedapp.photo.video.recovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdFullBinding implements ViewBinding {
    @NonNull
    private final NativeAdView root;

    @NonNull
    public final TextView advertiser;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final AppCompatTextView callToAction;

    @NonNull
    public final TextView headline;

    @NonNull
    public final MediaView media;

    @NonNull
    public final ConstraintLayout unitContent;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a non-null view.
     */
    private NativeAdFullBinding(@NonNull NativeAdView rootView, @NonNull TextView advertiser,
            @NonNull ImageView appIcon, @NonNull AppCompatTextView callToAction,
            @NonNull TextView headline, @NonNull MediaView media,
            @NonNull ConstraintLayout unitContent, @NonNull LinearLayout topLayout) {
        this.root = rootView;
        this.advertiser = advertiser;
        this.appIcon = appIcon;
        this.callToAction = callToAction;
        this.headline = headline;
        this.media = media;
        this.unitContent = unitContent;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return root;
    }

    @NonNull
    public static NativeAdFullBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block serves as an early exit: id always holds the most recent lookup, so a
        // break carries the missing id to the error code below. For example, with ad_advertiser
        // present but ad_app_icon absent, the message names ad_app_icon.
        missingId: {
            id = R.id.ad_advertiser;
            TextView advertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (advertiser == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            // The call-to-action must be an AppCompatTextView in this layout, whereas
            // NativeAdFacebookBinding expects an AppCompatButton under the same id.
            AppCompatTextView callToAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (callToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }

            id = R.id.ad_unit_content;
            ConstraintLayout unitContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (unitContent == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The root itself is never looked up by id; it is cast directly, so a root of another
            // type fails with ClassCastException.
            return new NativeAdFullBinding((NativeAdView) rootView, advertiser, appIcon,
                    callToAction, headline, media, unitContent, topLayout);
        }
        // Only reached through a break, so id always names a view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
