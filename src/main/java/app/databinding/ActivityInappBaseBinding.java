/*
 * Holds direct references to every view of the activity_inapp layout: a continue button, five
 * ImageViews, two ConstraintLayout rows, a divider View and sixteen TextViews. Screen code can
 * then use these views without looking them up by id. Every field is final and is set only through
 * the protected constructor, so a subclass must pass all 25 views when it is built. The static
 * inflate methods build the layout through ViewDataBinding.inflateInternal and cast the binding
 * the library creates for it to this type. No binding variables or observable fields are declared
 * at this level.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ActivityInappBaseBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton btnContinue;
    public final android.widget.ImageView imageView5;
    public final android.widget.ImageView imgExit;
    public final android.widget.ImageView imgFaster;
    public final android.widget.ImageView imgNoAds;
    public final android.widget.ImageView imgPowerful;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMonthly;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutWeekly;
    public final android.view.View line;
    public final TextView textView12;
    public final TextView tvFaster;
    public final TextView tvMonthly;
    public final TextView tvPowerFul;
    public final TextView tvPremiumAccess;
    public final TextView tvPrivacy;
    public final TextView tvSubscribe;
    public final TextView tvTerm;
    public final TextView tvWeekly;
    public final TextView tvWeeklyCost;
    public final TextView tvWeeklyFeature;
    public final TextView txtBilled;
    public final TextView txtMonthlyCostOrigin;
    public final TextView txtMonthlyCostSale;
    public final TextView txtMonthlyDesc;
    public final TextView txtRefund;

    /**
     * Copies each view reference into its field exactly as received, with no null checks.
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields
     * from it; ActivityInappBinding passes 0.
     */
    protected ActivityInappBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton btnContinue
            , android.widget.ImageView imageView5
            , android.widget.ImageView imgExit
            , android.widget.ImageView imgFaster
            , android.widget.ImageView imgNoAds
            , android.widget.ImageView imgPowerful
            , androidx.constraintlayout.widget.ConstraintLayout layoutMonthly
            , androidx.constraintlayout.widget.ConstraintLayout layoutWeekly
            , View line
            , TextView textView12
            , TextView tvFaster
            , TextView tvMonthly
            , TextView tvPowerFul
            , TextView tvPremiumAccess
            , TextView tvPrivacy
            , TextView tvSubscribe
            , TextView tvTerm
            , TextView tvWeekly
            , TextView tvWeeklyCost
            , TextView tvWeeklyFeature
            , TextView txtBilled
            , TextView txtMonthlyCostOrigin
            , TextView txtMonthlyCostSale
            , TextView txtMonthlyDesc
            , TextView txtRefund
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.imageView5 = imageView5;
        this.imgExit = imgExit;
        this.imgFaster = imgFaster;
        this.imgNoAds = imgNoAds;
        this.imgPowerful = imgPowerful;
        this.layoutMonthly = layoutMonthly;
        this.layoutWeekly = layoutWeekly;
        this.line = line;
        this.textView12 = textView12;
        this.tvFaster = tvFaster;
        this.tvMonthly = tvMonthly;
        this.tvPowerFul = tvPowerFul;
        this.tvPremiumAccess = tvPremiumAccess;
        this.tvPrivacy = tvPrivacy;
        this.tvSubscribe = tvSubscribe;
        this.tvTerm = tvTerm;
        this.tvWeekly = tvWeekly;
        this.tvWeeklyCost = tvWeeklyCost;
        this.tvWeeklyFeature = tvWeeklyFeature;
        this.txtBilled = txtBilled;
        this.txtMonthlyCostOrigin = txtMonthlyCostOrigin;
        this.txtMonthlyCostSale = txtMonthlyCostSale;
        this.txtMonthlyDesc = txtMonthlyDesc;
        this.txtRefund = txtRefund;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then inflates with no binding component.
     */
    public static ActivityInappBaseBinding inflate(android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    /**
     * Inflates activity_inapp with a null parent and attachToParent false, so the returned root is
     * attached nowhere and the caller must set it as content or add it to a container.
     * bindingComponent may be null, as inflate passes it.
     */
    public static ActivityInappBaseBinding inflateWithComponent(android.view.LayoutInflater inflater, Object bindingComponent) {
        // The cast holds only if the library's binding for activity_inapp extends this class;
        // otherwise it throws ClassCastException.
        return (ActivityInappBaseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.trustedapp.photo.video.recovery.R.layout.activity_inapp, null, false, bindingComponent);
    }

}
