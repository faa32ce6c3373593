package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base binding class for Compose screen layout.
 */
public abstract class ComposeScreenBaseBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Only the compose view and top image exist in every variant.
   */
  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final ImageView topImage;
  @Nullable
  public final ConstraintLayout contentLayout;
  @Nullable
  public final LinearLayout bottomLayout;
  /**
   * The remaining fields are nullable because some layout variants omit them.
   */
  @Nullable
  public final FrameLayout adFrame;
  @Nullable
  public final ImageButton backButton;
  @Nullable
  public final ImageView doneImage;
  @Nullable
  public final ImageButton homeButton;
  @Nullable
  public final RelativeLayout pathLayout;
  @Nullable
  public final TextView pathText;
  @Nullable
  public final TextView totalSizeText;

  /**
   * Subclasses must pass views in this parameter order.
   */
  protected ComposeScreenBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ComposeView composeView, ImageView topImage, ConstraintLayout contentLayout,
      LinearLayout bottomLayout, FrameLayout adFrame, ImageButton backButton,
      ImageView doneImage, ImageButton homeButton, RelativeLayout pathLayout,
      TextView pathText, TextView totalSizeText) {
    super(bindingComponent, root, localFieldCount);
    this.composeView = composeView;
    this.topImage = topImage;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.adFrame = adFrame;
    this.backButton = backButton;
    this.doneImage = doneImage;
    this.homeButton = homeButton;
    this.pathLayout = pathLayout;
    this.pathText = pathText;
    this.totalSizeText = totalSizeText;
  }
}
