/*
 * View binding for an ad layout rooted at a NativeAdView, in a variant with an extra icon_ad
 * TextView and a LinearLayout under ad_media instead of a MediaView. It offers only bind, so the
 * caller supplies an already inflated view. bind resolves seven children in fixed order and builds
 * the binding only if all exist; otherwise it throws NullPointerException naming the first missing
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;
import com.trustedapp.photo.video.recovery.R;

public final class NativeAdIconBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Private and returned by getRoot typed as NativeAdView.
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
    public final LinearLayout adMediaLayout;

    @NonNull
    public final TextView iconAdText;

    /**
     * Private, so the only way to get an instance is bind with a view containing all seven
     * children.
     */
    private NativeAdIconBinding(@NonNull NativeAdView nativeAdView,
                                @NonNull TextView advertiserText,
                                @NonNull ImageView appIcon,
                                @NonNull TextView bodyText,
                                @NonNull MaterialTextView callToActionText,
                                @NonNull TextView headlineText,
                                @NonNull LinearLayout adMediaLayout,
                                @NonNull TextView iconAdText) {
        this.nativeAdView = nativeAdView;
        this.advertiserText = advertiserText;
        this.appIcon = appIcon;
        this.bodyText = bodyText;
        this.callToActionText = callToActionText;
        this.headlineText = headlineText;
        this.adMediaLayout = adMediaLayout;
        this.iconAdText = iconAdText;
    }

    @NonNull
    @Override
    public NativeAdView getRoot() {
        return nativeAdView;
    }

    /**
     * view must be a NativeAdView, otherwise the cast in the final step throws ClassCastException
     * once all children are found.
     */
    @NonNull
    public static NativeAdIconBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when a lookup fails it still holds that id for
        // the exception message.
        int id = R.id.ad_advertiser;
        // findChildViewById searches view's descendants; a view of the wrong type under an id
        // makes the cast throw ClassCastException instead of reaching the null check.
        TextView advertiserText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (advertiserText != null) {
            id = R.id.ad_app_icon;
            ImageView appIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (appIcon != null) {
                id = R.id.ad_body;
                TextView bodyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (bodyText != null) {
                    id = R.id.ad_call_to_action;
                    MaterialTextView callToActionText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (callToActionText != null) {
                        id = R.id.ad_headline;
                        TextView headlineText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (headlineText != null) {
                            id = R.id.ad_media;
                            // ad_media is expected as a LinearLayout here, unlike the MediaView in
                            // NativeAdFullscreenBinding.
                            LinearLayout adMediaLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (adMediaLayout != null) {
                                // icon_ad is checked last. If it is the only missing view, all six
                                // earlier lookups succeed and the message names icon_ad.
                                id = R.id.icon_ad;
                                TextView iconAdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (iconAdText != null) {
                                    // The root is cast only after all seven lookups succeeded.
                                    return new NativeAdIconBinding((NativeAdView) view,
                                            advertiserText,
                                            appIcon,
                                            bodyText,
                                            callToActionText,
                                            headlineText,
                                            adMediaLayout,
                                            iconAdText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here; getResourceName turns the stored id into its
        // package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
