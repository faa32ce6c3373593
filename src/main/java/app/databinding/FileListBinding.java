/*
 * Binds the file list screen: one mapBindings pass fills a 4-slot array, and the constructor casts
 * the slots into FileListBaseBinding fields. There are no includes, variables or observed fields.
 * The dirty flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears a
 * flag, so the views' content is set elsewhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.trustedapp.photo.video.recovery.R;

/**
 * Binding class for the file list screen layout.
 */
public class FileListBinding extends FileListBaseBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // Ids fill slots 1 to 3 (title, total, list); slot 0 is the root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.txtTitle, 1);
    viewsWithIds.put(R.id.txtTotalFile, 2);
    viewsWithIds.put(R.id.rvListFile, 3);
  }

  /**
   * Starts at -1 so the binding reads as pending; it is accessed only under the instance lock.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout;

  @SuppressWarnings({"unchecked", "this-escape"})
  public FileListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private FileListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The list comes from slot 3 but is the first argument, matching the base constructor's order.
    super(bindingComponent, root, 0, (RecyclerView) bindings[3],
        (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
