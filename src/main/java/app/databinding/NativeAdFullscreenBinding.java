/*
 * View binding for the native_ads_fullscreen layout, whose root is a NativeAdView from the Google
 * Mobile Ads library. inflate builds the view tree and passes it to bind. bind looks up seven
 * required children by id and builds the binding only if all are found, otherwise it throws with
 * the missing id's resource name. The binding exposes the root through getRoot and the children as
 * public final fields, and holds no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;
import com.trustedapp.photo.video.recovery.R;

/**
 * View binding for {@code native_ads_fullscreen.xml}
 */
public final class NativeAdFullscreenBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Private and returned by getRoot with the narrower NativeAdView type.
     */
    @NonNull
    private final NativeAdView nativeAdView;

    @NonNull
    public final TextView advertiserText;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final MaterialTextView callToActionText;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final LinearLayout headlineLayout;

    /**
     * Private, so instances are created only by bind after every lookup succeeded.
     */
    private NativeAdFullscreenBinding(@NonNull NativeAdView nativeAdView,
                                      @NonNull TextView advertiserText,
                                      @NonNull ImageView appIcon,
                                      @NonNull TextView bodyText,
                                      @NonNull MaterialTextView callToActionText,
                                      @NonNull TextView headlineText,
                                      @NonNull MediaView mediaView,
                                      @NonNull LinearLayout headlineLayout) {
        this.nativeAdView = nativeAdView;
        this.advertiserText = advertiserText;
        this.appIcon = appIcon;
        this.bodyText = bodyText;
        this.callToActionText = callToActionText;
        this.headlineText = headlineText;
        this.mediaView = mediaView;
        this.headlineLayout = headlineLayout;
    }

    @NonNull
    @Override
    public NativeAdView getRoot() {
        return nativeAdView;
    }

    @NonNull
    public static NativeAdFullscreenBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Always inflated with attachToParent false, so LayoutInflater returns the new root itself
        // instead of parent; bind needs that root to cast it to NativeAdView.
        final View view = inflater.inflate(R.layout.native_ads_fullscreen, parent, false);
        // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be a NativeAdView; the final cast throws ClassCastException otherwise, but only
     * after all seven children were found.
     */
    @NonNull
    public static NativeAdFullscreenBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so at the throw it names the first view not found.
        // For example, if ad_advertiser and ad_app_icon are present but ad_body is absent, the
        // message reports ad_body.
        int id = R.id.ad_advertiser;
        // findChildViewById searches only the descendants of view; each cast throws
        // ClassCastException if the view under that id has another type.
        TextView advertiserText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (advertiserText != null) {
            id = R.id.ad_app_icon;
            ImageView appIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (appIcon != null) {
                id = R.id.ad_body;
                TextView bodyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (bodyText != null) {
                    id = R.id.ad_call_to_action;
                    // The call-to-action view must be a MaterialTextView, not just a TextView.
                    MaterialTextView callToActionText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (callToActionText != null) {
                        id = R.id.ad_headline;
                        TextView headlineText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (headlineText != null) {
                            id = R.id.ad_media;
                            // Here ad_media must be a MediaView, whereas NativeAdIconBinding
                            // expects a LinearLayout under the same id.
                            MediaView mediaView = (MediaView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (mediaView != null) {
                                id = R.id.llHeadLine;
                                LinearLayout headlineLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (headlineLayout != null) {
                                    // The root cast happens only once every child lookup has
                                    // returned non-null.
                                    return new NativeAdFullscreenBinding((NativeAdView) view,
                                            advertiserText,
                                            appIcon,
                                            bodyText,
                                            callToActionText,
                                            headlineText,
                                            mediaView,
                                            headlineLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message is built from getResourceName, which
        // gives the full package:id/name form of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
