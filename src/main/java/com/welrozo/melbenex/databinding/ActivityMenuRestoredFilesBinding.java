/*
 * Holds the views of the restored-files menu layout as final fields, plus static entry points that
 * inflate or attach that layout through the data binding base class. Each inflate overload ends in
 * inflateInternal with R.layout.activity_menu_restored_files. Overloads that take no component
 * fill in DataBindingUtil's default component first, and bind does the same for a view that is
 * already inflated. A concrete subclass finds the views and hands them to the protected
 * constructor, so every field is fixed once construction ends.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ads.control.databinding.LayoutBannerControlBinding;
import com.welrozo.melbenex.R;

public abstract class ActivityMenuRestoredFilesBinding extends ViewDataBinding {
  /**
   * Holds a binding for the included banner layout, not a plain view, so callers reach the
   * banner's own views through it.
   */
  @NonNull
  public final LayoutBannerControlBinding ads;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final TextView tvtFileDoc;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View vSeparate;

  protected ActivityMenuRestoredFilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBannerControlBinding ads, ConstraintLayout clToolbar,
      FrameLayout frAds, ImageView imgBack, LinearLayout llAudio, LinearLayout llDocument,
      LinearLayout llImage, LinearLayout llType, LinearLayout llVideo, LinearLayout rowFirst,
      LinearLayout rowSecond, TextView tvtFileDoc, TextView txtTitle, View vSeparate) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 0, which matches its onFieldChange never reporting a change.
    super(_bindingComponent, _root, _localFieldCount);
    this.ads = ads;
    this.clToolbar = clToolbar;
    this.frAds = frAds;
    this.imgBack = imgBack;
    this.llAudio = llAudio;
    this.llDocument = llDocument;
    this.llImage = llImage;
    this.llType = llType;
    this.llVideo = llVideo;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.tvtFileDoc = tvtFileDoc;
    this.txtTitle = txtTitle;
    this.vSeparate = vSeparate;
  }

  @NonNull
  public static ActivityMenuRestoredFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands the default component to the two-argument overload, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMenuRestoredFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root here only lends layout params unless attachToRoot is true, in which case the new
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenuRestoredFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding machinery and returns its
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<ActivityMenuRestoredFilesBinding>inflateInternal(inflater, R.layout.activity_menu_restored_files, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMenuRestoredFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root has no parent layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityMenuRestoredFilesBinding>inflateInternal(inflater, R.layout.activity_menu_restored_files, null, false, component);
  }

  @NonNull
  public static ActivityMenuRestoredFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenuRestoredFilesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the given view, and the cast holds
    // because the id is this class's own layout.
    return (ActivityMenuRestoredFilesBinding)bind(component, view, R.layout.activity_menu_restored_files);
  }
}
