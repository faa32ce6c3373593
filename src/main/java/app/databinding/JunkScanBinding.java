/*
 * Holds references to the views of a junk-scan screen: two ConstraintLayouts, a FrameLayout, a
 * divider View, an ImageView, a LinearLayout, four TextViews, and an included header kept as a
 * nested ToolbarBinding. CleanBinding is a subclass that supplies these views and forwards its
 * binding cycle to the header.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class JunkScanBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final View divider;
  @NonNull
  public final FrameLayout frame;
  /**
   * Unlike the other fields this one holds a binding, not a view, so its views are reached through
   * that binding's own fields or getRoot.
   */
  @NonNull
  public final ToolbarBinding header;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ConstraintLayout ctlCleaning;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final TextView txtJunkFile;
  @NonNull
  public final TextView txtScanStatus;
  @NonNull
  public final TextView txtUnit;
  @NonNull
  public final TextView txtValue;

  protected JunkScanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout root, View divider, FrameLayout frame, ToolbarBinding header
      , ImageView imageView, ConstraintLayout ctlCleaning, LinearLayout linearLayout
      , TextView txtJunkFile, TextView txtScanStatus, TextView txtUnit, TextView txtValue
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.divider = divider;
    this.frame = frame;
    this.header = header;
    this.imageView = imageView;
    this.ctlCleaning = ctlCleaning;
    this.linearLayout = linearLayout;
    this.txtJunkFile = txtJunkFile;
    this.txtScanStatus = txtScanStatus;
    this.txtUnit = txtUnit;
    this.txtValue = txtValue;
  }
}
