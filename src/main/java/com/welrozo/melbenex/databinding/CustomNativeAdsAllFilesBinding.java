/*
 * Gives typed access to the views of the custom_native_ads_all_files layout: a NativeAdView with
 * icon, headline, body and call-to-action views, a progress bar, and a nested data binding for an
 * included shimmer section. The inflate overloads build the tree and pass it to bind. bind
 * resolves each child in field order, throws on the first one missing, and only then constructs
 * the binding. The root LinearLayout is exposed twice, through getRoot and through the frAds
 * field.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.welrozo.melbenex.R;

public final class CustomNativeAdsAllFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final NativeAdView adView;

  /**
   * Same object as the root; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout frAds;

  /**
   * A data binding rather than a plain view binding, produced by
   * CustomNativeShimmerAllFliesBinding.bind for the included view.
   */
  @NonNull
  public final CustomNativeShimmerAllFliesBinding include;

  @NonNull
  public final ProgressBar progressBarAds;

  private CustomNativeAdsAllFilesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull RelativeLayout adUnitContent,
      @NonNull NativeAdView adView, @NonNull LinearLayout frAds,
      @NonNull CustomNativeShimmerAllFliesBinding include, @NonNull ProgressBar progressBarAds) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adUnitContent = adUnitContent;
    this.adView = adView;
    this.frAds = frAds;
    this.include = include;
    this.progressBarAds = progressBarAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNativeAdsAllFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNativeAdsAllFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; the parent, if given, only
    // shapes layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.custom_native_ads_all_files, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNativeAdsAllFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      RelativeLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (adUnitContent == null) {
        break missingId;
      }

      id = R.id.ad_view;
      // Found by a child search, so the ad view is a descendant of the LinearLayout root, not the
      // root itself.
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Cast instead of looked up, since findChildViewById searches only below the root; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout frAds = (LinearLayout) rootView;

      id = R.id.include;
      // Looked up as a plain View and then handed to the data binding's bind, which uses the
      // default component.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      CustomNativeShimmerAllFliesBinding binding_include = CustomNativeShimmerAllFliesBinding.bind(include);

      id = R.id.progress_bar_ads;
      ProgressBar progressBarAds = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAds == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded, so no null is ever stored.
      return new CustomNativeAdsAllFilesBinding((LinearLayout) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adUnitContent, adView, frAds, binding_include, progressBarAds
          );
    }
    // getResourceName gives the full name of the first missing id, e.g. one ending in id/ad_view
    // if the ad view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
