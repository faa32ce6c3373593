/*
 * Wraps a native ad layout whose root is a NativeAdView and which holds six required child views.
 * inflate builds the hierarchy from the layout resource and hands it to bind. bind looks up each
 * child by id in a fixed order and either builds the wrapper or throws, naming the first id it
 * could not find. Instances are immutable; getRoot returns the NativeAdView passed to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.trustedapp.photo.video.recovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdFacebookBinding implements ViewBinding {
  @NonNull
  private final NativeAdView root;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MediaView media;

  @NonNull
  public final ConstraintLayout unitContent;

  @NonNull
  public final TextView adBadge;

  private NativeAdFacebookBinding(@NonNull NativeAdView rootView, @NonNull TextView body,
      @NonNull AppCompatButton callToAction, @NonNull TextView headline, @NonNull MediaView media,
      @NonNull ConstraintLayout unitContent, @NonNull TextView adBadge) {
    this.root = rootView;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.media = media;
    this.unitContent = unitContent;
    this.adBadge = adBadge;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return root;
  }

  @NonNull
  public static NativeAdFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the new root rather than the parent;
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.native_ads_with_max_media_facebook, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdFacebookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this labelled block leaves id naming the
    // view that was not found. For example, if ad_headline is absent, id holds R.id.ad_headline
    // when control reaches the code after the block.
    missingId: {
      id = R.id.ad_body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton callToAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.icon_ad;
      // The cast assumes a TextView under this id; any other view type raises ClassCastException
      // rather than the missing-view error.
      TextView adBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast fails with ClassCastException if
      // the layout's root is not a NativeAdView.
      return new NativeAdFacebookBinding((NativeAdView) rootView, body, callToAction, headline,
          media, unitContent, adBadge);
    }
    // Turns the stored id into its resource name so the exception reports which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
