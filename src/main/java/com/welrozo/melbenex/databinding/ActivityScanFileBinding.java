/*
 * Declares the typed view references for the scan-file screen and the factory methods that create
 * a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_scan_file layout, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id. The overloads without a component argument fill in DataBindingUtil's default
 * component. The class holds only final fields, each set once by the constructor, which a concrete
 * subclass calls after mapping the views.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.welrozo.melbenex.R;

public abstract class ActivityScanFileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnScanNow;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final FrameLayout frAds;

  /**
   * A nested binding for an included layout, not a plain view. Its inner views are reached through
   * this object.
   */
  @NonNull
  public final LoadFbAdsNativeBinding shimmerContainerNative;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvtFileFound;

  @NonNull
  public final TextView tvtProgress;

  @NonNull
  public final TextView tvtStatusScan;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks for change
   * notifications.
   */
  protected ActivityScanFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnScanNow, CircularProgressIndicator circularProgress,
      ConstraintLayout constrainLayout, FrameLayout frAds,
      LoadFbAdsNativeBinding shimmerContainerNative, Toolbar toolbar, TextView tvtFileFound,
      TextView tvtProgress, TextView tvtStatusScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanNow = btnScanNow;
    this.circularProgress = circularProgress;
    this.constrainLayout = constrainLayout;
    this.frAds = frAds;
    this.shimmerContainerNative = shimmerContainerNative;
    this.toolbar = toolbar;
    this.tvtFileFound = tvtFileFound;
    this.tvtProgress = tvtProgress;
    this.tvtStatusScan = tvtStatusScan;
  }

  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, keeping root and attachToRoot
    // as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityScanFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload below uses no parent and never attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the returned root is detached and has no parent
    // layout params, so the caller must place it.
    return (ActivityScanFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_file, null, false, component);
  }

  @NonNull
  public static ActivityScanFileBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can build the concrete binding for this layout, and
    // the cast narrows the result to this type.
    return (ActivityScanFileBinding)bind(component, view, R.layout.activity_scan_file);
  }
}
