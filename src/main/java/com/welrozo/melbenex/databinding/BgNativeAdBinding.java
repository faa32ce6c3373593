/*
 * Binds the bg_native_ad layout: a NativeAdView root with advertiser, icon, body, call-to-action
 * and headline views, a MediaView, and a RelativeLayout container. inflate creates the view tree
 * and delegates to bind. bind resolves the seven children in a fixed order and turns the first
 * absent one into an exception naming its ID. The resulting object only holds references; filling
 * in ad assets is left to the caller.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welrozo.melbenex.R;

public final class BgNativeAdBinding implements ViewBinding {
  /**
   * The NativeAdView that bind received, exposed through getRoot.
   */
  @NonNull
  private final NativeAdView rootView;

  public final TextView adAdvertiser;

  public final ImageView adAppIcon;

  public final TextView adBody;

  public final Button adCallToAction;

  public final TextView adHeadline;

  public final MediaView adMedia;

  public final RelativeLayout adUnitContent;

  /**
   * Only bind calls this, once all seven lookups have succeeded, so every field is non-null.
   */
  private BgNativeAdBinding(@NonNull NativeAdView nativeAdView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull Button button, @NonNull TextView textView3, @NonNull MediaView mediaView, @NonNull RelativeLayout relativeLayout) {
    this.rootView = nativeAdView;
    this.adAdvertiser = textView;
    this.adAppIcon = imageView;
    this.adBody = textView2;
    this.adCallToAction = button;
    this.adHeadline = textView3;
    this.adMedia = mediaView;
    this.adUnitContent = relativeLayout;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public NativeAdView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static BgNativeAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attaching is done separately so bind
   * sees the inflated root. A true z with a null viewGroup would fail at addView.
   */
  @NonNull
  public static BgNativeAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    View inflate = layoutInflater.inflate(R.layout.bg_native_ad, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @NonNull
  public static BgNativeAdBinding bind(@NonNull View view) {
    // i is reassigned before each lookup so that it names the view that failed. If ad_media is
    // absent, for example, the chain exits with i equal to R.id.ad_media and the message names it.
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
              i = R.id.ad_media;
              MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, R.id.ad_media);
              if (mediaView != null) {
                i = R.id.ad_unit_content;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ad_unit_content);
                if (relativeLayout != null) {
                  // The cast assumes the layout root is a NativeAdView. Child lookups never match
                  // the root itself.
                  return new BgNativeAdBinding((NativeAdView) view, textView, imageView, textView2, button, textView3, mediaView, relativeLayout);
                }
              }
            }
          }
        }
      }
    }
    // Builds the message from the resource name of the first missing ID, in package:id/entry form.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
