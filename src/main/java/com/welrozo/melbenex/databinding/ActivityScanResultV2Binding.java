/*
 * Declares the typed view references for the activity_scan_result_v2 screen and the factory
 * methods that create a binding. Inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id, and bind overloads end in ViewDataBinding.bind. DataBindingUtil's default
 * component is filled in wherever none is given. Two fields, ads and includeResultEmpty, are
 * nested bindings of included layouts rather than views, so their inner views are reached through
 * them. A concrete subclass maps the views and calls the constructor, which sets every final field
 * once.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.melbenex.R;

public abstract class ActivityScanResultV2Binding extends ViewDataBinding {
  @NonNull
  public final ShimmerNativeBinding ads;

  @NonNull
  public final ImageButton btnBack;

  /**
   * btnRecoverAll is a ConstraintLayout, not a Button, so a listener set on it covers the whole
   * container.
   */
  @NonNull
  public final ConstraintLayout btnRecoverAll;

  @NonNull
  public final FrameLayout flAdNative;

  /**
   * A nested binding, so the empty-result views are reached as fields of this object, not looked
   * up by id.
   */
  @NonNull
  public final LayoutScanResultEmptyBinding includeResultEmpty;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final ConstraintLayout rlTopBar;

  @NonNull
  public final RecyclerView rvListFolder;

  @NonNull
  public final ConstraintLayout showReslut;

  @NonNull
  public final TextView txtFileType;

  @NonNull
  public final TextView txtRecoverAll;

  @NonNull
  public final TextView txtTotalFile;

  /**
   * _localFieldCount comes from the subclass and sets how many observed fields the base class
   * tracks.
   */
  protected ActivityScanResultV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerNativeBinding ads, ImageButton btnBack, ConstraintLayout btnRecoverAll,
      FrameLayout flAdNative, LayoutScanResultEmptyBinding includeResultEmpty, LinearLayout llAds,
      ConstraintLayout rlTopBar, RecyclerView rvListFolder, ConstraintLayout showReslut,
      TextView txtFileType, TextView txtRecoverAll, TextView txtTotalFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ads = ads;
    this.btnBack = btnBack;
    this.btnRecoverAll = btnRecoverAll;
    this.flAdNative = flAdNative;
    this.includeResultEmpty = includeResultEmpty;
    this.llAds = llAds;
    this.rlTopBar = rlTopBar;
    this.rvListFolder = rvListFolder;
    this.showReslut = showReslut;
    this.txtFileType = txtFileType;
    this.txtRecoverAll = txtRecoverAll;
    this.txtTotalFile = txtTotalFile;
  }

  @NonNull
  public static ActivityScanResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityScanResultV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_result_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload below neither takes a parent nor attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached and has no parent layout params.
    return (ActivityScanResultV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_result_v2, null, false, component);
  }

  @NonNull
  public static ActivityScanResultV2Binding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build this layout's binding, and the cast narrows the
    // result to this type.
    return (ActivityScanResultV2Binding)bind(component, view, R.layout.activity_scan_result_v2);
  }
}
