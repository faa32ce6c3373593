/*
 * Binds a layout made of a root ConstraintLayout and one FragmentContainerView, with no layout
 * variables. The constructor maps both into a 2-slot array, hands the container to
 * NavHostBaseBinding and keeps the root privately. The binding cycle then only sets and clears a
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class NavHostViewBinding extends NavHostBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navHostMain, 1);
  }

  /**
   * Shares its name with the constructor's View parameter, so inside that constructor the bare
   * name root means the parameter and this.root means this field.
   */
  @NonNull
  private final ConstraintLayout root;
  private long mDirtyFlags = -1L;

  public NavHostViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root and slot 1 the container, which gives the 2 slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private NavHostViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // The bare root here is the View parameter, not the field.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
