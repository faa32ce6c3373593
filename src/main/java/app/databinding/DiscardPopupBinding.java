/*
 * Exposes the views of the discard popup and the static helpers that inflate it. inflate and
 * inflateWithComponent both end in ViewDataBinding.inflateInternal, which builds the concrete
 * binding for layout_popup_discard and returns it. All fields are nullable, including
 * nativeAdContent, the binding of an included ad shimmer layout, so every field needs a null check
 * before use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trustedapp.photo.video.recovery.R;

/**
 * Binding class for the discard popup layout.
 */
public abstract class DiscardPopupBinding extends androidx.databinding.ViewDataBinding {
  @Nullable
  public final Button cancelButton;
  @Nullable
  public final Button confirmButton;
  @Nullable
  public final FrameLayout adFrame;
  @Nullable
  public final FrameLayout nativeAdFrame;
  @Nullable
  public final AdShimmerBinding nativeAdContent;
  @Nullable
  public final LinearLayout buttonsLayout;
  @Nullable
  public final LinearLayout contentLayout;
  @Nullable
  public final TextView titleText;
  @Nullable
  public final TextView messageText;

  protected DiscardPopupBinding(Object bindingComponent, View root, int localFieldCount,
      @Nullable Button cancelButton, @Nullable Button confirmButton,
      @Nullable FrameLayout adFrame, @Nullable FrameLayout nativeAdFrame,
      @Nullable AdShimmerBinding nativeAdContent, @Nullable LinearLayout buttonsLayout,
      @Nullable LinearLayout contentLayout, @Nullable TextView titleText,
      @Nullable TextView messageText) {
    // localFieldCount sizes the base class's table of observed fields.
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.adFrame = adFrame;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeAdContent = nativeAdContent;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Inflates layout_popup_discard with a null parent and attachToParent false, so the caller must
   * add the returned root to a window or container itself.
   */
  @NonNull
  public static DiscardPopupBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the layout resolves to a binding that is not a
    // DiscardPopupBinding.
    return (DiscardPopupBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_popup_discard,
        null, false, bindingComponent);
  }

  /**
   * Convenience entry that ends in inflateWithComponent with a null binding component.
   */
  @NonNull
  public static DiscardPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, null);
  }

}
