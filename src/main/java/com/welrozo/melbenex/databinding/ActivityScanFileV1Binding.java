/*
 * Declares the typed view references for the activity_scan_file_v1 screen, whose toolbar field is
 * a ConstraintLayout rather than a Toolbar widget, and the factory methods that produce a binding.
 * Inflate overloads end in ViewDataBinding.inflateInternal with that layout, and bind overloads
 * end in ViewDataBinding.bind. Overloads without a component use DataBindingUtil's default. The
 * constructor, called by a concrete subclass, sets each final field once.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.welrozo.melbenex.R;

public abstract class ActivityScanFileV1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  /**
   * The subclass fills this field from slot 0, which makes it the layout's root view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clProgress;

  /**
   * frAds and frAdsNew are containers that each hold an included layout. The nested bindings are
   * kept privately by the subclass and are not exposed here.
   */
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frAdsNew;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final LinearLayout layoutScan;

  /**
   * Typed as ConstraintLayout, so calls that need a Toolbar widget cannot take it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtFolderScan;

  @NonNull
  public final TextView txtStatusScan;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected ActivityScanFileV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, CircularProgressIndicator circularProgress, ConstraintLayout clContainer,
      ConstraintLayout clProgress, FrameLayout frAds, FrameLayout frAdsNew, ImageView imgBack,
      ImageView imgProgress, LinearLayout layoutScan, ConstraintLayout toolbar,
      TextView txtFolderScan, TextView txtStatusScan, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.circularProgress = circularProgress;
    this.clContainer = clContainer;
    this.clProgress = clProgress;
    this.frAds = frAds;
    this.frAdsNew = frAdsNew;
    this.imgBack = imgBack;
    this.imgProgress = imgProgress;
    this.layoutScan = layoutScan;
    this.toolbar = toolbar;
    this.txtFolderScan = txtFolderScan;
    this.txtStatusScan = txtStatusScan;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityScanFileV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanFileV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityScanFileV1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_file_v1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanFileV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The result is a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanFileV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back without parent layout params, and the
    // caller places it.
    return (ActivityScanFileV1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_file_v1, null, false, component);
  }

  @NonNull
  public static ActivityScanFileV1Binding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanFileV1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding for activity_scan_file_v1, and the cast
    // narrows it to this type.
    return (ActivityScanFileV1Binding)bind(component, view, R.layout.activity_scan_file_v1);
  }
}
