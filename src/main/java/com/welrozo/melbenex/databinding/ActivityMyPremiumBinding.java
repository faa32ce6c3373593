/*
 * Holds the premium screen's views as final fields, with inflate and bind entry points that route
 * to the data binding base class using R.layout.activity_my_premium. Overloads with no component
 * argument fill in DataBindingUtil's default component before delegating. The views reach the
 * fields only through the protected constructor, which a concrete subclass calls after it locates
 * them in the inflated hierarchy.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrozo.melbenex.R;

public abstract class ActivityMyPremiumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRefund;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFaster;

  @NonNull
  public final ImageView imgNoAds;

  @NonNull
  public final ImageView imgPowerful;

  @NonNull
  public final LinearLayout llMyPremium;

  /**
   * Declared as a ConstraintLayout, so layout params given to its children must be
   * ConstraintLayout params.
   */
  @NonNull
  public final ConstraintLayout llTopBar;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvFaster;

  @NonNull
  public final TextView tvPowerFul;

  @NonNull
  public final TextView txtPremiumType;

  protected ActivityMyPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRefund, ImageView imgBack, ImageView imgFaster, ImageView imgNoAds,
      ImageView imgPowerful, LinearLayout llMyPremium, ConstraintLayout llTopBar,
      TextView textView12, TextView tvFaster, TextView tvPowerFul, TextView txtPremiumType) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 0.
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

  @NonNull
  public static ActivityMyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attach false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityMyPremiumBinding>inflateInternal(inflater, R.layout.activity_my_premium, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent and no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityMyPremiumBinding>inflateInternal(inflater, R.layout.activity_my_premium, null, false, component);
  }

  @NonNull
  public static ActivityMyPremiumBinding bind(@NonNull View view) {
    // Uses the default component; a caller that never set one passes whatever DataBindingUtil
    // holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this class's own layout id.
    return (ActivityMyPremiumBinding)bind(component, view, R.layout.activity_my_premium);
  }
}
