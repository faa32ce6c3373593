/*
 * Builds the full-screen shimmer binding from a two-slot mapping with no id table and no includes.
 * Slot 0 is the ShimmerFrameLayout root, and slot 1 is an optional view wrapped as
 * NativeAdIconBinding. There are no variables or observed fields, so a rebind only clears one
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class NativeAdsFsnShimmerBindingImpl extends NativeAdsFsnShimmerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final NativeAdIconBinding nativeAdIcon;
  
  public NativeAdsFsnShimmerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  private NativeAdsFsnShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ShimmerFrameLayout)bindings[0]);
    // Slot 1 can be empty in the inflated view, in which case nativeAdIcon is null and callers
    // must check it.
    if (bindings[1] != null) {
      this.nativeAdIcon = NativeAdIconBinding.bind((View)bindings[1]);
    } else {
      this.nativeAdIcon = null;
    } 
    this.shimmerContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind only after every field is set.
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 is a nonzero marker, and hasPendingBindings reports true until executeBindings sets the
      // flag back to 0.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  static {
    // With no id table, mapBindings finds both slots without any id lookup.
    sViewsWithIds = null;
  }
}
