/*
 * Abstract data binding for a native ad layout, exposing its text, icon, media and container views
 * as public final fields. A subclass finds the views in the inflated tree and passes them to the
 * protected constructor, which only stores them. The static inflate methods build an instance from
 * R.layout.native_ads_with_media_facebook through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.textview.MaterialTextView;
import com.trustedapp.photo.video.recovery.R;

public abstract class FacebookNativeAdBinding extends ViewDataBinding {

    public final TextView advertiser;

    public final ImageView appIcon;

    public final TextView body;

    public final MaterialTextView callToAction;

    public final ConstraintLayout adUnitContent;

    public final TextView headline;

    public final MediaView media;

    public final LinearLayout topLayout;

    /**
     * Subclasses call this with views already found in the layout. The parameter order differs
     * from the field order, so a subclass must pass views in this order.
     */
    protected FacebookNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView advertiser, ImageView appIcon, TextView body, MaterialTextView callToAction,
            TextView headline, MediaView media, ConstraintLayout adUnitContent,
            LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertiser = advertiser;
        this.appIcon = appIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.adUnitContent = adUnitContent;
        this.headline = headline;
        this.media = media;
        this.topLayout = topLayout;
    }

    public static FacebookNativeAdBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component, so the four-argument overload does all the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FacebookNativeAdBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Inflates the fixed layout resource and returns its binding typed as this class. root and
        // attachToRoot have their usual LayoutInflater meaning.
        return ViewDataBinding.<FacebookNativeAdBinding>inflateInternal(inflater, R.layout.native_ads_with_media_facebook, root, attachToRoot, bindingComponent);
    }
}
