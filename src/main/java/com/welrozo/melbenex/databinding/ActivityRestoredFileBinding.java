/*
 * Declares typed view fields for the restored-file screen on top of ViewDataBinding, with the
 * rebinding code left to a concrete subclass. All inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_restored_file, and both bind overloads
 * pass the same id to the base bind. The non-deprecated ones only add DataBindingUtil's default
 * component. The ads field wraps a banner layout in the ads library's own binding class.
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

import com.ads.control.databinding.LayoutBannerControlBinding;
import com.welrozo.melbenex.R;

public abstract class ActivityRestoredFileBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBannerControlBinding ads;

  @NonNull
  public final ImageView btnShowTab;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final LinearLayout editFileToolbar;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frMedia;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDeleteFile;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvTotalFileSelected;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSeparate;

  /**
   * The subclass passes 0 for _localFieldCount, so this layout observes no objects.
   */
  protected ActivityRestoredFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBannerControlBinding ads, ImageView btnShowTab, ConstraintLayout clToolbar,
      LinearLayout editFileToolbar, FrameLayout frAds, FrameLayout frMedia, ImageView imgBack,
      ImageView imgDeleteFile, ImageView imgSort, RelativeLayout relativeLayout,
      TextView tvTotalFileSelected, TextView txtTitle, View vSeparate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ads = ads;
    this.btnShowTab = btnShowTab;
    this.clToolbar = clToolbar;
    this.editFileToolbar = editFileToolbar;
    this.frAds = frAds;
    this.frMedia = frMedia;
    this.imgBack = imgBack;
    this.imgDeleteFile = imgDeleteFile;
    this.imgSort = imgSort;
    this.relativeLayout = relativeLayout;
    this.tvTotalFileSelected = tvTotalFileSelected;
    this.txtTitle = txtTitle;
    this.vSeparate = vSeparate;
  }

  @NonNull
  public static ActivityRestoredFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, which is null unless the app has installed one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoredFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and binds its root; with attachToParent true, the tree is also added to
    // parent.
    return ViewDataBinding.<ActivityRestoredFileBinding>inflateInternal(inflater, R.layout.activity_restored_file, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityRestoredFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component, by way of the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoredFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityRestoredFileBinding>inflateInternal(inflater, R.layout.activity_restored_file, null, false, component);
  }

  public static ActivityRestoredFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestoredFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binder registered for this layout id and casts it, so view should be the root of
    // an activity_restored_file tree.
    return (ActivityRestoredFileBinding)bind(component, view, R.layout.activity_restored_file);
  }
}
