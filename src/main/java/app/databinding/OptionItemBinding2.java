/*
 * Binds an option item whose root is a ConstraintLayout containing an ImageView and a TextView.
 * Lookups happen once, in the static bind factory; the result keeps the two child views in public
 * fields and returns the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.trustedapp.photo.video.recovery.R;

/**
 * ViewBinding for option item layout.
 */
public final class OptionItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView imgOption;
  @NonNull
  public final TextView txtOption;

  private OptionItemBinding2(@NonNull ConstraintLayout rootLayout,
                           @NonNull ImageView imgOption,
                           @NonNull TextView txtOption) {
    this.rootLayout = rootLayout;
    this.imgOption = imgOption;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Looks up R.id.imgOption, then R.id.txt_option, below rootView. The first missing child breaks
   * out of the labeled block with id still holding its resource id, which is turned into a
   * resource name for the NullPointerException message. A rootView that is not a ConstraintLayout
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static OptionItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgOption;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.txt_option;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      return new OptionItemBinding2((ConstraintLayout) rootView, imgOption, txtOption);
    }
    // Reached only through a break, so id is always the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
