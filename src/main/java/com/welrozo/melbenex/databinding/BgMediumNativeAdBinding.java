/*
 * Gives typed access to the views of the bg_medium_native_ad layout, whose root is a NativeAdView
 * holding advertiser, app icon, body, call-to-action, headline, a label and two containers. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up each child by ID and
 * stops at the first one it cannot find. Callers fill ad content through the public fields and use
 * getRoot to reach the NativeAdView itself.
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

/**
 * 中等广告
 *
 */
public final class BgMediumNativeAdBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NativeAdView, so binding a layout with any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final NativeAdView rootView;

  public final TextView adAdvertiser;

  public final ImageView adAppIcon;

  public final TextView adBody;

  public final Button adCallToAction;

  public final TextView adHeadline;

  public final ConstraintLayout adUnitContent;

  public final TextView iconAd;

  public final LinearLayout layoutContent;

  /**
   * Private, so instances come only from bind, and only after every child has been found non-null.
   */
  private BgMediumNativeAdBinding(@NonNull NativeAdView nativeAdView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull Button button, @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView4, @NonNull LinearLayout linearLayout) {
    this.rootView = nativeAdView;
    this.adAdvertiser = textView;
    this.adAppIcon = imageView;
    this.adBody = textView2;
    this.adCallToAction = button;
    this.adHeadline = textView3;
    this.adUnitContent = constraintLayout;
    this.iconAd = textView4;
    this.layoutContent = linearLayout;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public NativeAdView getRoot() {
    return this.rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static BgMediumNativeAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root itself, not the
   * parent, and that root is what gets bound. The parent is still passed so its layout params
   * apply. When z is true the root is then added to viewGroup, so viewGroup must be non-null in
   * that case.
   */
  @NonNull
  public static BgMediumNativeAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    View inflate = layoutInflater.inflate(R.layout.bg_medium_native_ad, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @NonNull
  public static BgMediumNativeAdBinding bind(@NonNull View view) {
    // i always holds the ID currently being looked up. When a lookup returns null the nested
    // checks fall through with i still naming that view. For example, a missing ad_app_icon leaves
    // i at R.id.ad_app_icon.
    int i = R.id.ad_advertiser;
    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ad_advertiser);
    if (textView != null) {
      i = R.id.ad_app_icon;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ad_app_icon);
      if (imageView != null) {
        i = R.id.ad_body;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ad_body);
        if (textView2 != null) {
          i = R.id.ad_call_to_action;
          Button button = (Button) ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
          if (button != null) {
            i = R.id.ad_headline;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.ad_headline);
            if (textView3 != null) {
              i = R.id.ad_unit_content;
              ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ad_unit_content);
              if (constraintLayout != null) {
                i = R.id.icon_ad;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.icon_ad);
                if (textView4 != null) {
                  i = R.id.layout_content;
                  LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
                  if (linearLayout != null) {
                    // Reached only when all eight children were found. findChildViewById searches
                    // the root's descendants, not the root itself.
                    return new BgMediumNativeAdBinding((NativeAdView) view, textView, imageView, textView2, button, textView3, constraintLayout, textView4, linearLayout);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName yields the full package:id/entry name of the missing ID, which is appended
    // to the exception message.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
