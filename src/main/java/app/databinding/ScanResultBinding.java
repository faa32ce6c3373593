/*
 * Holds references for a scan result screen: a root ConstraintLayout, a FrameLayout, four nested
 * OptionItemBinding2 rows, a LottieAnimationView, an ImageView, a nested
 * NativeAdContentBindingBase and a header TextView. A subclass finds these and runs the binding
 * cycle, while this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ScanResultBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final FrameLayout frameAds;
  /**
   * The four option fields and adView hold bindings, not views, so their views are reached through
   * those bindings' own fields.
   */
  @NonNull
  public final OptionItemBinding2 optionFirst;
  @NonNull
  public final OptionItemBinding2 optionSecond;
  @NonNull
  public final OptionItemBinding2 optionThird;
  @NonNull
  public final OptionItemBinding2 optionFourth;
  @NonNull
  public final LottieAnimationView animation;
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final NativeAdContentBindingBase adView;
  @NonNull
  public final TextView txtHeader;

  /**
   * Each argument is stored in the field of the same name; the first three go to ViewDataBinding.
   */
  protected ScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout root, FrameLayout frameAds, OptionItemBinding2 optionFirst
      , OptionItemBinding2 optionSecond, OptionItemBinding2 optionThird
      , OptionItemBinding2 optionFourth, LottieAnimationView animation, ImageView imgBack
      , NativeAdContentBindingBase adView, TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.frameAds = frameAds;
    this.optionFirst = optionFirst;
    this.optionSecond = optionSecond;
    this.optionThird = optionThird;
    this.optionFourth = optionFourth;
    this.animation = animation;
    this.imgBack = imgBack;
    this.adView = adView;
    this.txtHeader = txtHeader;
  }
}
