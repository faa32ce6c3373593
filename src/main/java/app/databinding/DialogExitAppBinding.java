/*
 * Binds the exit dialog layout, whose root is a RelativeLayout holding two buttons. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each button by id, then
 * either builds the binding or throws an exception naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.trustedapp.photo.video.recovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogExitAppBinding implements ViewBinding {
    private final RelativeLayout rootView;

  public final AppCompatButton btnNo;

  public final AppCompatButton btnYes;

  private DialogExitAppBinding(RelativeLayout rootView, AppCompatButton btnNo,
      AppCompatButton btnYes) {
        this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
      }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  public static DialogExitAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExitAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching, and any attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogExitAppBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogExitAppBinding((RelativeLayout) rootView, btnNo, btnYes);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, it
    // holds the yes button's id when the no button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
