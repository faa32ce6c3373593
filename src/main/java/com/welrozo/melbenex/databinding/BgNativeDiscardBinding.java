/*
 * Holds the views of the bg_native_discard layout, a NativeAdView root with app icon, body,
 * call-to-action, headline, a text label and two containers. Unlike the medium layout binding, it
 * has no advertiser view, so lookups start at the app icon. inflate produces the view tree and
 * calls bind. bind checks each ID in order and throws on the first one that is missing.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.welrozo.melbenex.R;

public final class BgNativeDiscardBinding implements ViewBinding {
  /**
   * The root NativeAdView; getRoot returns it with that narrower type.
   */
  @NonNull
  private final NativeAdView rootView;

  public final ImageView adAppIcon;

  public final TextView adBody;

  public final Button adCallToAction;

  public final TextView adHeadline;

  public final ConstraintLayout adUnitContent;

  public final TextView iconAd;

  public final LinearLayout layoutContent;

  /**
   * The constructor's argument order differs from the field order in bind's call. The first
   * TextView is the body, the second the headline and the third iconAd.
   */
  private BgNativeDiscardBinding(@NonNull NativeAdView nativeAdView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull Button button, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView3, @NonNull LinearLayout linearLayout) {
    this.rootView = nativeAdView;
    this.adAppIcon = imageView;
    this.adBody = textView;
    this.adCallToAction = button;
    this.adHeadline = textView2;
    this.adUnitContent = constraintLayout;
    this.iconAd = textView3;
    this.layoutContent = linearLayout;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public NativeAdView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static BgNativeDiscardBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Attaching is a separate addView step, so the view passed to bind is always the inflated root.
   * viewGroup must be non-null whenever z is true.
   */
  @NonNull
  public static BgNativeDiscardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    View inflate = layoutInflater.inflate(R.layout.bg_native_discard, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @NonNull
  public static BgNativeDiscardBinding bind(@NonNull View view) {
    // i tracks the lookup in progress. A layout lacking, say, layout_content ends the chain with i
    // set to R.id.layout_content, which the error then reports.
    int i = R.id.ad_app_icon;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ad_app_icon);
    if (imageView != null) {
      i = R.id.ad_body;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ad_body);
      if (textView != null) {
        i = R.id.ad_call_to_action;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
        if (button != null) {
          i = R.id.ad_headline;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ad_headline);
          if (textView2 != null) {
            i = R.id.ad_unit_content;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ad_unit_content);
            if (constraintLayout != null) {
              i = R.id.icon_ad;
              TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.icon_ad);
              if (textView3 != null) {
                i = R.id.layout_content;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
                if (linearLayout != null) {
                  // All seven children are present here. The root view is cast to NativeAdView
                  // rather than looked up.
                  return new BgNativeDiscardBinding((NativeAdView) view, imageView, textView, button, textView2, constraintLayout, textView3, linearLayout);
                }
              }
            }
          }
        }
      }
    }
    // The failure is reported as a NullPointerException whose message carries the full resource
    // name of the missing ID.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
