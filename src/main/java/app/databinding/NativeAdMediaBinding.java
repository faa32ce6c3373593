/*
 * Binds a native ad layout that includes a media view, using one mapBindings pass over an 8-slot
 * array. Slot 0, the root, is a ShimmerFrameLayout and becomes shimmerContainer; there is no
 * separate root field. There are no includes, variables or observed fields, so the dirty-flag
 * cycle only tracks whether a rebind is pending and never changes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.trustedapp.photo.video.recovery.R;

/**
 * Binding class for native ad media component.
 */
public class NativeAdMediaBinding extends NativeAdBaseBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 7; for example R.id.ad_media fills slot 6, which is cast to MediaView.
    viewsWithIds.put(R.id.ad_unit_content, 1);
    viewsWithIds.put(R.id.top_layout, 2);
    viewsWithIds.put(R.id.ad_app_icon, 3);
    viewsWithIds.put(R.id.ad_headline, 4);
    viewsWithIds.put(R.id.ad_advertiser, 5);
    viewsWithIds.put(R.id.ad_media, 6);
    viewsWithIds.put(R.id.ad_call_to_action, 7);
  }

  /**
   * Starts at -1 so the binding reads as pending; it is accessed only under the instance lock.
   */
  private long dirtyFlags = -1;

  @SuppressWarnings({"unchecked", "this-escape"})
  public NativeAdMediaBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private NativeAdMediaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order: advertiser (slot 5), icon (3), call to action
    // (7), headline (4), media (6), content (1), shimmer root (0), top layout (2).
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[5],
            (android.widget.ImageView) bindings[3],
            (androidx.appcompat.widget.AppCompatTextView) bindings[7],
            (android.widget.TextView) bindings[4],
            (com.google.android.gms.ads.nativead.MediaView) bindings[6],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
            (com.facebook.shimmer.ShimmerFrameLayout) bindings[0],
            (android.widget.LinearLayout) bindings[2]);
    // shimmerContainer is the root, so this clears the root's lookup tag after mapping.
    this.shimmerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true for any variable id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Nonzero means pending until the scheduled executeBindings resets it to 0.
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
