/*
 * Holds final references to the views of a screen that hosts a ComposeView alongside classic views
 * such as a back and home button, path and size labels and an ad frame. A subclass constructor
 * locates the views and passes them in once. Only composeView and topImage are annotated non-null;
 * the other fields carry no annotation and are stored exactly as received.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base binding class for Compose screen layout.
 */
public abstract class ComposeScreenBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final ImageView topImage;
  public final ConstraintLayout contentLayout;
  public final LinearLayout bottomLayout;
  public final FrameLayout adFrame;
  public final ImageButton backButton;
  public final ImageView doneImage;
  public final ImageButton homeButton;
  public final RelativeLayout pathLayout;
  public final TextView pathText;
  public final TextView totalSizeText;

  protected ComposeScreenBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ComposeView composeView, ImageView topImage, ConstraintLayout contentLayout,
      LinearLayout bottomLayout, FrameLayout adFrame, ImageButton backButton,
      ImageView doneImage, ImageButton homeButton, RelativeLayout pathLayout,
      TextView pathText, TextView totalSizeText) {
    // localFieldCount is handed to the base class, which uses it to size its table of observed
    // fields.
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
