/*
 * Declares the typed view fields of the custom_native_shimmer_all_flies layout as a data binding:
 * an icon, headline, body, call-to-action button, content area, progress bar and a
 * ShimmerFrameLayout. The class is abstract, so instances come only from the static inflate and
 * bind methods. These route through ViewDataBinding with the layout id and a binding component.
 * The overloads without a component use DataBindingUtil.getDefaultComponent, and the deprecated
 * ones take the component explicitly.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welrozo.melbenex.R;

public abstract class CustomNativeShimmerAllFliesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final RelativeLayout adUnitContent;

  @NonNull
  public final ProgressBar progressBarAds;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  /**
   * Protected so only subclasses construct it; the first three arguments go to ViewDataBinding and
   * the rest are stored as final fields.
   */
  protected CustomNativeShimmerAllFliesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adAppIcon, TextView adBody, Button adCallToAction, TextView adHeadline,
      RelativeLayout adUnitContent, ProgressBar progressBarAds,
      ShimmerFrameLayout shimmerContainerNative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adUnitContent = adUnitContent;
    this.progressBarAds = progressBarAds;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @NonNull
  public static CustomNativeShimmerAllFliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CustomNativeShimmerAllFliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomNativeShimmerAllFliesBinding>inflateInternal(inflater, R.layout.custom_native_shimmer_all_flies, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNativeShimmerAllFliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CustomNativeShimmerAllFliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is detached.
    return ViewDataBinding.<CustomNativeShimmerAllFliesBinding>inflateInternal(inflater, R.layout.custom_native_shimmer_all_flies, null, false, component);
  }

  /**
   * Unlike the inflate methods, this overload carries no NonNull annotation on its result.
   */
  public static CustomNativeShimmerAllFliesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CustomNativeShimmerAllFliesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind receives this layout's id so the view is matched to its binding; the
    // result is cast to this type.
    return (CustomNativeShimmerAllFliesBinding)bind(component, view, R.layout.custom_native_shimmer_all_flies);
  }
}
