/*
 * Wraps a native ad layout with large media: a NativeAdView root and five required child views.
 * inflate builds the layout and passes it to bind. bind checks each id in turn, throws naming the
 * first one missing, and otherwise returns an immutable wrapper whose getRoot is the cast root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.trustedapp.photo.video.recovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdMaxMediaBinding implements ViewBinding {
  @NonNull
  private final NativeAdView root;

  @NonNull
  public final AppCompatTextView callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MediaView media;

  @NonNull
  public final ConstraintLayout unitContent;

  @NonNull
  public final LinearLayout topLayout;

  private NativeAdMaxMediaBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView callToAction, @NonNull TextView headline,
      @NonNull MediaView media, @NonNull ConstraintLayout unitContent,
      @NonNull LinearLayout topLayout) {
    this.root = rootView;
    this.callToAction = callToAction;
    this.headline = headline;
    this.media = media;
    this.unitContent = unitContent;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return root;
  }

  @NonNull
  public static NativeAdMaxMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root; attaching is done by hand below so bind
    // still receives that root and not the parent.
    View root = inflater.inflate(R.layout.native_ads_with_max_media, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMaxMediaBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which id is reported when several are missing: call-to-action, headline,
    // media, unit content, then top layout. Only the first missing one appears in the message.
    missingId: {
      id = R.id.ad_call_to_action;
      AppCompatTextView callToAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      ConstraintLayout unitContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unitContent == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // A view with this id that is not a LinearLayout raises ClassCastException here rather than
      // the missing-view error.
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all five views are found.
      return new NativeAdMaxMediaBinding((NativeAdView) rootView, callToAction, headline, media,
          unitContent, topLayout);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
