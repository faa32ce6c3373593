/*
 * Holds final, typed references to a native ad layout's views, including a MediaView; a concrete
 * subclass finds the views, and the constructor only stores them after passing the root and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;

public abstract class NativeAdBindingBase extends ViewDataBinding {
    public final AppCompatTextView tvAdAction;
    public final TextView tvAdBody;
    public final TextView tvAdHeadline;
    public final ImageView imgAdIcon;
    public final LinearLayout llAdContainer;
    public final MediaView mediaView;
    public final View viewDivider;

    /**
     * tvAdHeadline and tvAdBody share the TextView type, so their order here must match the
     * caller's; a swap compiles but binds the wrong views.
     */
    protected NativeAdBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAdHeadline, ImageView imgAdIcon, View viewDivider, AppCompatTextView tvAdAction, TextView tvAdBody, MediaView mediaView, LinearLayout llAdContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdHeadline = tvAdHeadline;
        this.imgAdIcon = imgAdIcon;
        this.viewDivider = viewDivider;
        this.tvAdAction = tvAdAction;
        this.tvAdBody = tvAdBody;
        this.mediaView = mediaView;
        this.llAdContainer = llAdContainer;
    }
}
