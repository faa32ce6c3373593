/*
 * Binds the recovery result screen: mapBindings fills a 14-slot array from tagged views, the id
 * table and the one included shimmer layout, and the private constructor casts the slots into the
 * ResultRecoveryBaseBinding fields. The included shimmer binding is the only child. Invalidation,
 * execution, pending checks and the lifecycle owner each act on this binding's own dirty flag and
 * then forward to that child. No variables or observed fields exist, so rebinding only clears
 * flags and refreshes the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.trustedapp.photo.video.recovery.R;

/**
 * Binding class for the recovery result screen layout.
 */
public class ResultRecoveryBinding extends ResultRecoveryBaseBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    // Sized to the 14 slots that mapBindings receives below, so the indices 0 to 13 fit the array.
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    // The view in slot 1 contains the shimmer_native_result_recovery include, whose binding goes
    // to slot 2 and is cast to ShimmerAdBindingBase.
    includes.setIncludes(1, new String[] {"shimmer_native_result_recovery"}, new int[] {2}, new int[] {R.layout.shimmer_native_result_recovery});
    // Ids fill slots 3 to 13; for example R.id.rvListItem fills slot 10, the result list. Slots 0
    // and 1 come from tagged views.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 3);
    viewsWithIds.put(R.id.imgBack, 4);
    viewsWithIds.put(R.id.imgHome, 5);
    viewsWithIds.put(R.id.linearLayoutCompat, 6);
    viewsWithIds.put(R.id.imgDone, 7);
    viewsWithIds.put(R.id.tvPath, 8);
    viewsWithIds.put(R.id.tvtTotalSize, 9);
    viewsWithIds.put(R.id.rvListItem, 10);
    viewsWithIds.put(R.id.llBtn, 11);
    viewsWithIds.put(R.id.rlShare, 12);
    viewsWithIds.put(R.id.rlOpen, 13);
  }

  /**
   * Starts at -1 so the binding reads as pending until the constructor's invalidateAll and a later
   * executeBindings reset it; it is accessed only under the instance lock.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  @SuppressWarnings({"unchecked", "this-escape"})
  public ResultRecoveryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14,
        includes, viewsWithIds));
  }

  private ResultRecoveryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved for the shimmer include. Arguments follow the base
    // constructor's order, so open is slot 13 but comes before share, which is slot 12.
    super(bindingComponent, root, 1,
        (android.widget.FrameLayout) bindings[1],
        (android.widget.ImageView) bindings[4],
        (com.airbnb.lottie.LottieAnimationView) bindings[7],
        (android.widget.ImageView) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
        (android.widget.LinearLayout) bindings[11],
        (android.widget.RelativeLayout) bindings[13],
        (android.widget.RelativeLayout) bindings[12],
        (androidx.recyclerview.widget.RecyclerView) bindings[10],
        (ShimmerAdBindingBase) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[9]);
    // Clears the lookup tags on the two tagged views, the container frame and the root, after
    // mapping.
    this.frameContainer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the container of the shimmer include, so the child's rebind requests go
    // through this parent.
    setContainedBinding(this.shimmerResultBinding);
    // Stores this binding on the root so it can be looked up from the view later.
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
    // No observable field is watched, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared under the lock before the include runs outside it; a rebind requested
    // meanwhile sets the flag again and is not lost.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.shimmerResultBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding's own flag is nonzero or, once the lock is released, if the shimmer
    // include still has work.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (shimmerResultBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending; the include is invalidated before the rebind is
      // scheduled.
      dirtyFlags = 2L;
    }
    shimmerResultBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwards the owner so the shimmer include shares this binding's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    shimmerResultBinding.setLifecycleOwner(lifecycleOwner);
  }
}
