/*
 * Wraps a small option row, a LinearLayout with an icon and a label, using plain view binding.
 * bind looks up both children under the given root and throws NullPointerException naming the
 * first missing id, so a returned binding always holds both views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.trustedapp.photo.video.recovery.R;

public final class OptionItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final TextView txtOption;

  private OptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOption,
      @NonNull TextView txtOption) {
    this.root = rootView;
    this.imgOption = imgOption;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgOption;
      ImageView imgOption = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.txtOption;
      TextView txtOption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      return new OptionItemBinding((LinearLayout) rootView, imgOption, txtOption);
    }
    // id still holds the lookup that failed, so the message names the image when both views are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
