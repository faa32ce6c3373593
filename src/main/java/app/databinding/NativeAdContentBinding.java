/*
 * Wraps a native ad content layout whose root is a ShimmerFrameLayout, using plain view binding
 * with no binding cycle. The static bind method looks up each required child by id under a given
 * root and stops at the first missing one, which it reports by resource name; otherwise it builds
 * the binding from the views it found. The root is returned by getRoot and is also held in the
 * iclShimmer field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.trustedapp.photo.video.recovery.R;

public final class NativeAdContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final com.facebook.shimmer.ShimmerFrameLayout rootShimmer;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final CardView cvAdAppIcon;

  @NonNull
  public final CardView cvAdMedia;

  @NonNull
  public final ShimmerFrameLayout iclShimmer;

  @NonNull
  public final TextView txtAd;

  private NativeAdContentBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull CardView cvAdAppIcon,
      @NonNull CardView cvAdMedia, @NonNull ShimmerFrameLayout iclShimmer,
      @NonNull TextView txtAd) {
    this.rootShimmer = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.cvAdAppIcon = cvAdAppIcon;
    this.cvAdMedia = cvAdMedia;
    this.iclShimmer = iclShimmer;
    this.txtAd = txtAd;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootShimmer;
  }

  /**
   * findChildViewById searches only the descendants of rootView, and a view of the wrong type at
   * any id fails its cast with ClassCastException.
   */
  @NonNull
  public static NativeAdContentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, so only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.cv_ad_app_icon;
      CardView cvAdAppIcon = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvAdAppIcon == null) {
        break missingId;
      }

      id = R.id.cv_ad_media;
      CardView cvAdMedia = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvAdMedia == null) {
        break missingId;
      }

      // No lookup is done here: the root itself becomes iclShimmer, so a root of another type
      // throws ClassCastException at this cast.
      ShimmerFrameLayout iclShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.txtAd;
      TextView txtAd = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtAd == null) {
        break missingId;
      }

      return new NativeAdContentBinding((ShimmerFrameLayout) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, cvAdAppIcon, cvAdMedia, iclShimmer, txtAd);
    }
    // Turns the numeric id into its full resource name, so a missing txtAd yields a message ending
    // in id/txtAd.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than stored as a null field, so a
    // returned binding holds no null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
