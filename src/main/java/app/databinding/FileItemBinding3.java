/*
 * Binds one file row in a list to its ImageView and TextView fields, found by a single mapBindings
 * pass over a 7-slot array. There are no includes, no variables and no observed fields.
 * Invalidation only sets a flag and schedules a rebind, and executeBindings only clears that flag,
 * so the binding never changes the views; callers set their content directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.trustedapp.photo.video.recovery.R;

/**
 * Binding class for the file item layout.
 */
public class FileItemBinding3 extends FileItemScannedBinding {
  /**
   * Null because the row has no included layouts.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.imgFileType, 1);
    viewsWithIds.put(R.id.imgPlayVideo, 2);
    viewsWithIds.put(R.id.tvFileName, 3);
    viewsWithIds.put(R.id.tvLastModified, 4);
    viewsWithIds.put(R.id.dot, 5);
    viewsWithIds.put(R.id.tvFileSize, 6);
  }

  /**
   * Starts at -1 so the binding reads as pending; invalidateAll sets 1 and executeBindings sets 0,
   * always under the instance lock.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  @SuppressWarnings({"unchecked", "this-escape"})
  public FileItemBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private FileItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are reserved. Arguments follow the base constructor's order: slot 5
    // (R.id.dot) comes first, then slots 1, 2, 3, 6 and 4.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the lookup tag left on the root after mapping.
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
    // Nothing is observed, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag; there are no expressions to evaluate.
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
      // Any nonzero value makes hasPendingBindings return true until the scheduled executeBindings
      // runs.
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
