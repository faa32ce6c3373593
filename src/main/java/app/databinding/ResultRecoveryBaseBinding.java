/*
 * Holds final references to the recovery result screen's views: a toolbar with back and home
 * images, a done animation, path and total-size labels, a result list, share and open buttons, and
 * a container frame. It also keeps shimmerResultBinding, the binding of an included ad shimmer
 * layout, which a subclass registers as a child binding. Only the first four fields are annotated
 * non-null; the others carry no annotation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding class for the recovery result screen layout.
 */
public abstract class ResultRecoveryBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final LottieAnimationView imgDone;
  @NonNull
  public final ImageView imgHome;
  public final ConstraintLayout contentLayout;
  public final LinearLayout buttonsLayout;
  public final RelativeLayout openLayout;
  public final RelativeLayout shareLayout;
  public final RecyclerView listItems;
  public final ShimmerAdBindingBase shimmerResultBinding;
  public final ConstraintLayout toolbarLayout;
  public final TextView pathText;
  public final TextView totalSizeText;

  protected ResultRecoveryBaseBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout frameContainer, ImageView imgBack, LottieAnimationView imgDone,
      ImageView imgHome, ConstraintLayout contentLayout, LinearLayout buttonsLayout,
      RelativeLayout openLayout, RelativeLayout shareLayout, RecyclerView listItems,
      ShimmerAdBindingBase shimmerResultBinding, ConstraintLayout toolbarLayout,
      TextView pathText, TextView totalSizeText) {
    // localFieldCount sizes the base class's table of observed fields; ResultRecoveryBinding
    // passes 1 for the included shimmer binding.
    super(bindingComponent, root, localFieldCount);
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.imgHome = imgHome;
    this.contentLayout = contentLayout;
    this.buttonsLayout = buttonsLayout;
    this.openLayout = openLayout;
    this.shareLayout = shareLayout;
    this.listItems = listItems;
    this.shimmerResultBinding = shimmerResultBinding;
    this.toolbarLayout = toolbarLayout;
    this.pathText = pathText;
    this.totalSizeText = totalSizeText;
  }
}
