/*
 * Holds references to the views of one file row: a CheckBox, a ConstraintLayout, a CardView with a
 * file-type ImageView, two more ImageViews and the name, size and last-modified TextViews. A
 * subclass locates the views and runs the binding cycle, so this class only stores what its
 * constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemBinding2 extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final CardView cardIcon;
  @NonNull
  public final ImageView imgFileType;
  @NonNull
  public final ImageView dot;
  @NonNull
  public final ImageView line2;
  @NonNull
  public final TextView tvFileName;
  @NonNull
  public final TextView tvFileSize;
  @NonNull
  public final TextView tvLastModified;

  /**
   * Each argument is stored in the field of the same name; the root argument is kept separately
   * from _root, which goes to ViewDataBinding with the other first two arguments.
   */
  protected FileItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , CheckBox checkBox, ConstraintLayout root, CardView cardIcon, ImageView imgFileType
      , ImageView dot, ImageView line2, TextView tvFileName, TextView tvFileSize
      , TextView tvLastModified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.root = root;
    this.cardIcon = cardIcon;
    this.imgFileType = imgFileType;
    this.dot = dot;
    this.line2 = line2;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvLastModified = tvLastModified;
  }
}
