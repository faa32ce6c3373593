/*
 * Binds a native ad unit layout whose root ShimmerFrameLayout (slot 0) becomes iclShimmer in
 * AdShimmerBinding. One mapBindings pass fills a 9-slot array from the root tag and the id table,
 * and the constructor casts each slot to its widget type. There are no includes, variables or
 * observed fields. Rebinding only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.trustedapp.photo.video.recovery.R;

/**
 * Binding class for the native ad unit component.
 */
public class NativeAdUnitBinding extends AdShimmerBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 8; for example R.id.ad_call_to_action fills slot 8, which the
    // constructor casts to Button.
    viewsWithIds.put(R.id.ad_unit_content, 1);
    viewsWithIds.put(R.id.icon_ad, 2);
    viewsWithIds.put(R.id.layout_content, 3);
    viewsWithIds.put(R.id.ad_app_icon, 4);
    viewsWithIds.put(R.id.ad_headline, 5);
    viewsWithIds.put(R.id.ad_advertiser, 6);
    viewsWithIds.put(R.id.ad_body, 7);
    viewsWithIds.put(R.id.ad_call_to_action, 8);
  }

  /**
   * Starts at -1 so the binding reads as pending; it is accessed only under the instance lock.
   */
  private long dirtyFlags = -1;

  @SuppressWarnings({"unchecked", "this-escape"})
  public NativeAdUnitBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  private NativeAdUnitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow AdShimmerBinding's constructor order: advertiser (slot 6), icon (4), body
    // (7), call to action (8), headline (5), content (1), icon_ad (2), layout_content (3), shimmer
    // root (0).
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[6],
            (android.widget.ImageView) bindings[4],
            (android.widget.TextView) bindings[7],
            (android.widget.Button) bindings[8],
            (android.widget.TextView) bindings[5],
            (android.widget.RelativeLayout) bindings[1],
            (android.widget.TextView) bindings[2],
            (android.widget.LinearLayout) bindings[3],
            (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]);
    // iclShimmer is the root, so this clears the root's lookup tag after mapping.
    this.iclShimmer.setTag(null);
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
