/*
 * Declares typed view fields for the restore-result layout on top of ViewDataBinding and leaves
 * the rebinding logic to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the base bind, each with
 * R.layout.activity_restore_result. The non-deprecated overloads only add DataBindingUtil's
 * default component. The class is abstract, so the object returned is always an instance of
 * whatever subclass the data binding mapper supplies for this layout.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welrozo.melbenex.R;

public abstract class ActivityRestoreResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView imgDone;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RecyclerView rvListItem;

  /**
   * Binding of the included recovery shimmer layout; the subclass observes it, so a change
   * reported by it marks this binding dirty.
   */
  @NonNull
  public final ShimmerNativeResultRecoveryBinding shimmerLoading;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvtTotalSize;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 1, for
   * the shimmer binding.
   */
  protected ActivityRestoreResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAds, ImageView imgBack, LottieAnimationView imgDone, ImageView imgHome,
      ConstraintLayout linearLayoutCompat, LinearLayout llBtn, RelativeLayout rlOpen,
      RelativeLayout rlShare, RecyclerView rvListItem, ShimmerNativeResultRecoveryBinding shimmerLoading,
      ConstraintLayout toolbar, TextView tvPath, TextView tvtTotalSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAds = frAds;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.imgHome = imgHome;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llBtn = llBtn;
    this.rlOpen = rlOpen;
    this.rlShare = rlShare;
    this.rvListItem = rvListItem;
    this.shimmerLoading = shimmerLoading;
    this.toolbar = toolbar;
    this.tvPath = tvPath;
    this.tvtTotalSize = tvtTotalSize;
  }

  @NonNull
  public static ActivityRestoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component, which stays null unless the app installs one
    // through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds its root; with attachToParent true, the
    // inflated tree is also added to parent.
    return ViewDataBinding.<ActivityRestoreResultBinding>inflateInternal(inflater, R.layout.activity_restore_result, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityRestoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component, by way of the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityRestoreResultBinding>inflateInternal(inflater, R.layout.activity_restore_result, null, false, component);
  }

  public static ActivityRestoreResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestoreResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binder for this layout id and casts the result, so view should be the root of
    // an activity_restore_result tree.
    return (ActivityRestoreResultBinding)bind(component, view, R.layout.activity_restore_result);
  }
}
