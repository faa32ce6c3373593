/*
 * Holds three image and text pairs for one scanned-file item, with static inflate helpers that
 * create the item's view and its binding together. The fields are filled through the constructor
 * by a subclass, while callers get an instance from inflate instead of constructing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public abstract class FileItemScannedBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgFirst;
  @NonNull
  public final ImageView imgSecond;
  @NonNull
  public final ImageView imgThird;
  @NonNull
  public final TextView txtFirst;
  @NonNull
  public final TextView txtSecond;
  @NonNull
  public final TextView txtThird;

  protected FileItemScannedBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView imgFirst, ImageView imgSecond, ImageView imgThird, TextView txtFirst
      , TextView txtSecond, TextView txtThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
    this.txtThird = txtThird;
  }

  @NonNull
  public static FileItemScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FileItemScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds the layout in one step, with root and attachToRoot keeping their
    // LayoutInflater meaning; the cast succeeds only when the binding class built for
    // item_file_scanned_v1 extends this one.
    return (FileItemScannedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_file_scanned_v1, root, attachToRoot, component);
  }

}
