/*
 * Holds final, typed references to a layout's views so callers reach them without id lookups; a
 * concrete subclass finds each view, and the constructor stores them after passing the root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumBindingBase extends ViewDataBinding {
    public final AppCompatButton btnRefund;
    public final ImageView imgBack;
    public final ImageView imgFaster;
    public final ImageView imgNoAds;
    public final ImageView imgPowerful;
    public final LinearLayout llMyPremium;
    public final ConstraintLayout llTopBar;
    public final TextView textView12;
    public final TextView tvFaster;
    public final TextView tvPowerFul;
    public final TextView txtPremiumType;

    /**
     * The eleven views arrive in alphabetical order of their field names; four ImageView and four
     * TextView parameters sit together, so a swap among them compiles but binds the wrong view.
     */
    protected PremiumBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnRefund, ImageView imgBack, ImageView imgFaster, ImageView imgNoAds, ImageView imgPowerful, LinearLayout llMyPremium, ConstraintLayout llTopBar, TextView textView12, TextView tvFaster, TextView tvPowerFul, TextView txtPremiumType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefund = btnRefund;
        this.imgBack = imgBack;
        this.imgFaster = imgFaster;
        this.imgNoAds = imgNoAds;
        this.imgPowerful = imgPowerful;
        this.llMyPremium = llMyPremium;
        this.llTopBar = llTopBar;
        this.textView12 = textView12;
        this.tvFaster = tvFaster;
        this.tvPowerFul = tvPowerFul;
        this.txtPremiumType = txtPremiumType;
    }
}
