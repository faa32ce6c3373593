/*
 * Holds references to the views of a recovery progress screen: an ImageButton, a
 * CircularProgressIndicator, four TextViews, two plain Views, a FrameLayout and a LinearLayout. A
 * subclass finds these views and runs the binding cycle, while this class only stores what its
 * constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public abstract class RecoveryProgressBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnClose;
  @NonNull
  public final CircularProgressIndicator circularProgress;
  @NonNull
  public final View divideBannerAds;
  @NonNull
  public final FrameLayout frameAds;
  @NonNull
  public final View line;
  @NonNull
  public final LinearLayout llAds;
  @NonNull
  public final TextView txtFolderName;
  @NonNull
  public final TextView txtNumber;
  @NonNull
  public final TextView txtPreparing;
  @NonNull
  public final TextView txtRecover;

  /**
   * Each argument is stored in the field of the same name; the first three go to ViewDataBinding.
   */
  protected RecoveryProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton btnClose, CircularProgressIndicator circularProgress, View divideBannerAds
      , FrameLayout frameAds, View line, LinearLayout llAds, TextView txtFolderName
      , TextView txtNumber, TextView txtPreparing, TextView txtRecover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.circularProgress = circularProgress;
    this.divideBannerAds = divideBannerAds;
    this.frameAds = frameAds;
    this.line = line;
    this.llAds = llAds;
    this.txtFolderName = txtFolderName;
    this.txtNumber = txtNumber;
    this.txtPreparing = txtPreparing;
    this.txtRecover = txtRecover;
  }
}
