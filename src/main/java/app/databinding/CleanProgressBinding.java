/*
 * Builds the clean-progress screen's binding: mapBindings fills a 9-slot array from the root tag,
 * the id table and the included layout_header_clean, and the private constructor casts the slots
 * into the CleanHeaderBaseBinding fields. The included header is the only child binding.
 * Invalidation, execution, pending checks and the lifecycle owner each act on this binding's own
 * flag and then forward to that header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.trustedapp.photo.video.recovery.R;

/**
 * Binding class for the clean progress screen layout.
 */
public class CleanProgressBinding extends CleanHeaderBaseBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    // Slot 0 is the root, which holds the layout_header_clean include; its binding is stored in
    // slot 2 and cast to ToolbarBinding.
    includes.setIncludes(0, new String[] {"layout_header_clean"}, new int[] {2}, new int[] {R.layout.layout_header_clean});
    // Ids fill slots 3 to 8; slot 1 is not listed and comes from a tagged view.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.animationView, 3);
    viewsWithIds.put(R.id.linearLayout4, 4);
    viewsWithIds.put(R.id.txtValue, 5);
    viewsWithIds.put(R.id.txtUnit, 6);
    viewsWithIds.put(R.id.llAds, 7);
    viewsWithIds.put(R.id.divideBannerAds, 8);
  }

  /**
   * Starts at -1 so the binding reads as pending until the constructor's invalidateAll and a later
   * executeBindings reset it; it is accessed only under the instance lock.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  @SuppressWarnings({"unchecked", "this-escape"})
  public CleanProgressBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9,
        includes, viewsWithIds));
  }

  private CleanProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not the slot order: valueText is slot 5
    // (txtValue), unitText slot 6 (txtUnit), and bannerFrame slot 1.
    super(bindingComponent, root, 1,
        (com.airbnb.lottie.LottieAnimationView) bindings[3],
        (android.view.View) bindings[8],
        (android.widget.FrameLayout) bindings[1],
        (ToolbarBinding) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (android.widget.LinearLayout) bindings[7],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[5]);
    // Clears the lookup tag on the tagged banner frame once it has been mapped.
    this.bannerFrame.setTag(null);
    // Makes this binding the container of the header include, so the child's rebind requests go
    // through this parent.
    setContainedBinding(this.headerCleanBinding);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // No observable field is watched, so a change here never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the header's pending bindings after the flag is cleared under the lock, so a request
    // made during execution is not dropped.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerCleanBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Asked after the lock is released, so the header is never queried while this binding's lock
    // is held.
    if (headerCleanBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending; the header is invalidated before the rebind is
      // scheduled.
      dirtyFlags = 2L;
    }
    headerCleanBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the header binding shares this binding's lifecycle.
    headerCleanBinding.setLifecycleOwner(lifecycleOwner);
  }
}
