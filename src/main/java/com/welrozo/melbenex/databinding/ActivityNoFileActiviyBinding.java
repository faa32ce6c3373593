/*
 * Plain view binding for the empty-result screen. inflate builds the layout and hands its root to
 * bind. bind looks up six required views under the root in a fixed order and stores them in final
 * fields. The root must be a LinearLayout, and the first view not found aborts with a
 * NullPointerException naming that view's resource id.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welrozo.melbenex.R;

public final class ActivityNoFileActiviyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LottieAnimationView imgDone;

  @NonNull
  public final LinearLayout shimmerLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvtTotalSize;

  private ActivityNoFileActiviyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull FrameLayout frAds,
      @NonNull LottieAnimationView imgDone, @NonNull LinearLayout shimmerLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvtTotalSize) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.frAds = frAds;
    this.imgDone = imgDone;
    this.shimmerLoading = shimmerLoading;
    this.toolbar = toolbar;
    this.tvtTotalSize = tvtTotalSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFileActiviyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFileActiviyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; the view is added by hand when
    // attachToParent is true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_no_file_activiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFileActiviyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and a failed one jumps out with id still set to it, so only the
    // first missing view is reported; e.g. if both fr_ads and toolbar are absent, fr_ads is named.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.img_done;
      LottieAnimationView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      LinearLayout shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvtTotalSize;
      TextView tvtTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvtTotalSize == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityNoFileActiviyBinding((LinearLayout) rootView, flAdplaceholder, frAds,
          imgDone, shimmerLoading, toolbar, tvtTotalSize);
    }
    // The failed id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
