/*
 * Gives typed access to the views of an ad placeholder layout: a label, option icon and text, an
 * action button, a headline, a body, the layouts that hold them and a ShimmerFrameLayout. A
 * concrete subclass finds these views, passes them to the constructor and runs the binding cycle,
 * while this class only stores them so callers can read a view from a field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AdShimmerBinding extends ViewDataBinding {

  @NonNull
  public final TextView txtAdLabel;
  @NonNull
  public final ImageView imgOption;
  @NonNull
  public final TextView txtOption;
  @NonNull
  public final Button btnAction;
  @NonNull
  public final TextView txtHeadline;
  @NonNull
  public final RelativeLayout adContainer;
  @NonNull
  public final TextView txtBody;
  @NonNull
  public final LinearLayout llAds;
  @NonNull
  public final ShimmerFrameLayout iclShimmer;

  /**
   * Expects non-null views of the listed types, already located by the subclass; the first three
   * arguments pass to ViewDataBinding unchanged.
   */
  protected AdShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView txtAdLabel, ImageView imgOption, TextView txtOption, Button btnAction
      , TextView txtHeadline, RelativeLayout adContainer, TextView txtBody, LinearLayout llAds
      , ShimmerFrameLayout iclShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAdLabel = txtAdLabel;
    this.imgOption = imgOption;
    this.txtOption = txtOption;
    this.btnAction = btnAction;
    this.txtHeadline = txtHeadline;
    this.adContainer = adContainer;
    this.txtBody = txtBody;
    this.llAds = llAds;
    this.iclShimmer = iclShimmer;
  }
}
