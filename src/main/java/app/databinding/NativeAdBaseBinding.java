/*
 * Holds final references to the parts of a native ad view: advertiser, headline and call-to-action
 * text, app icon, media view, content container and a shimmer container. A subclass constructor
 * passes them in once. Every field is nullable, so each needs a null check before use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * Base binding class for native ad layout.
 */
public abstract class NativeAdBaseBinding extends androidx.databinding.ViewDataBinding {
  @Nullable
  public final TextView advertiserText;
  @Nullable
  public final ImageView appIconImage;
  @Nullable
  public final AppCompatTextView ctaText;
  @Nullable
  public final TextView headlineText;
  @Nullable
  public final MediaView adMediaView;
  @Nullable
  public final ConstraintLayout adUnitContent;
  @Nullable
  public final ShimmerFrameLayout shimmerContainer;
  @Nullable
  public final LinearLayout topLayout;

  protected NativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount,
      TextView advertiserText, ImageView appIconImage, AppCompatTextView ctaText,
      TextView headlineText, MediaView adMediaView, ConstraintLayout adUnitContent,
      ShimmerFrameLayout shimmerContainer, LinearLayout topLayout) {
    // localFieldCount sizes the base class's table of observed fields; NativeAdMediaBinding passes
    // 0.
    super(bindingComponent, root, localFieldCount);
    this.advertiserText = advertiserText;
    this.appIconImage = appIconImage;
    this.ctaText = ctaText;
    this.headlineText = headlineText;
    this.adMediaView = adMediaView;
    this.adUnitContent = adUnitContent;
    this.shimmerContainer = shimmerContainer;
    this.topLayout = topLayout;
  }
}
