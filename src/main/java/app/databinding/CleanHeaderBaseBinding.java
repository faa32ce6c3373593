/*
 * Holds final references to the views of the clean header screen, set once by a subclass
 * constructor that has already located them in the inflated tree. Fields marked nullable can be
 * null and need a check before use; headerCleanBinding is the binding of an included toolbar
 * layout rather than a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding class for the clean header layout.
 */
public abstract class CleanHeaderBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;
  @NonNull
  public final View dividerBannerAds;
  @NonNull
  public final FrameLayout bannerFrame;
  @NonNull
  public final ToolbarBinding headerCleanBinding;
  @Nullable
  public final ConstraintLayout contentLayout;
  @Nullable
  public final LinearLayout adsLayout;
  @NonNull
  public final TextView unitText;
  @NonNull
  public final TextView valueText;

  /**
   * localFieldCount is the number of observed slots the base class allocates; CleanProgressBinding
   * passes 1, used for its included header binding.
   */
  protected CleanHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount,
      LottieAnimationView animationView, View dividerBannerAds, FrameLayout bannerFrame,
      ToolbarBinding headerCleanBinding, ConstraintLayout contentLayout,
      LinearLayout adsLayout, TextView unitText, TextView valueText) {
    super(bindingComponent, root, localFieldCount);
    this.animationView = animationView;
    this.dividerBannerAds = dividerBannerAds;
    this.bannerFrame = bannerFrame;
    this.headerCleanBinding = headerCleanBinding;
    this.contentLayout = contentLayout;
    this.adsLayout = adsLayout;
    this.unitText = unitText;
    this.valueText = valueText;
  }
}
