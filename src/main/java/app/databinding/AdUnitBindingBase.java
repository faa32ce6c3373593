/*
 * Holds typed references to the views of a native ad card so code can fill them without looking
 * them up by id. The constructor only stores what it is given: a subclass passes the inflated
 * views, and _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base for layout_load_custom_item_native: the ad unit views, with the shimmer as the root.
 */
public abstract class AdUnitBindingBase extends ViewDataBinding {
  /**
   * The fields are public and final, set once in the constructor and read directly by callers.
   */
  public final ImageView adAppIcon;
  public final TextView adBody;
  public final Button adCallToAction;
  public final TextView adHeadline;
  public final RelativeLayout adUnitContent;
  public final ProgressBar progressBarAds;
  public final ShimmerFrameLayout shimmerLayout;

  protected AdUnitBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView adAppIcon, TextView adBody, Button adCallToAction, TextView adHeadline
      , RelativeLayout adUnitContent, ProgressBar progressBarAds, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adUnitContent = adUnitContent;
    this.progressBarAds = progressBarAds;
    this.shimmerLayout = shimmerLayout;
  }
}
