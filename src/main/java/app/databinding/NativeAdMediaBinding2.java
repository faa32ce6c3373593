/*
 * View binding for a native ad layout whose root is a NativeAdView holding the ad's text, icon,
 * media and layout children. inflate always inflates without attaching, optionally adds the root
 * to the parent, and then calls bind. bind looks up each child by id, in a fixed order, inside a
 * labeled block. The first missing view breaks out of the block, and its id is turned into a
 * resource name for a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.trustedapp.photo.video.recovery.R;

public final class NativeAdMediaBinding2 implements ViewBinding {
    private final NativeAdView rootView;

    public final TextView advertiser;

    public final ImageView appIcon;

    public final AppCompatTextView callToAction;

    public final ConstraintLayout adUnitContent;

    public final TextView headline;

    public final MediaView media;

    public final LinearLayout topLayout;

    private NativeAdMediaBinding2(NativeAdView rootView, TextView advertiser,
            ImageView appIcon, AppCompatTextView callToAction,
            TextView headline, MediaView media,
            ConstraintLayout adUnitContent, LinearLayout topLayout) {
        this.rootView = rootView;
        this.advertiser = advertiser;
        this.appIcon = appIcon;
        this.callToAction = callToAction;
        this.adUnitContent = adUnitContent;
        this.headline = headline;
        this.media = media;
        this.topLayout = topLayout;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

    public static NativeAdMediaBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when the caller wants attaching, so the returned view
        // is the layout root rather than the parent. The parent is still used to build layout
        // params.
        View root = inflater.inflate(R.layout.native_ads_with_media, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdMediaBinding2 bind(View rootView) {
        // Declared outside the block so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        missingId: {
            // Lookups run in this order. If both ad_advertiser and ad_headline are missing, the
            // error names ad_advertiser because it is checked first.
            id = R.id.ad_advertiser;
            TextView advertiser = ViewBindings.findChildViewById(rootView, id);
            if (advertiser == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            // findChildViewById returns the type the variable declares, so a view of another type
            // under this id throws ClassCastException.
            AppCompatTextView callToAction = ViewBindings.findChildViewById(rootView, id);
            if (callToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView media = ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }

            id = R.id.ad_unit_content;
            ConstraintLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
            if (adUnitContent == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The root must be a NativeAdView for
            // this cast to work.
            return new NativeAdMediaBinding2((NativeAdView) rootView, advertiser, appIcon,
                    callToAction, headline, media, adUnitContent, topLayout);
        }
        // Reached only through a break. The resource name makes the message point at the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
