/*
 * Finds the folder-list views through a five-slot mapping and hands three of them to the parent.
 * The folder list and progress bar ids map to slots 3 and 4, while mapBindings fills slots 0, 1
 * and 2 without an id entry. With no variables, invalidating and rebinding only set or clear one
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.trustedapp.photo.video.recovery.R;

public class FolderListBindingImpl extends FolderListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final RelativeLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  private final HomeBarBinding homeBar;
  
  static {
    sIncludes = null;
    sViewsWithIds.put(R.id.gv_folder, 3);
    sViewsWithIds.put(R.id.cpbLoading, 4);
  }
  
  public FolderListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private FolderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes progressBar and slot 3 becomes rvFolders; the 0 is the field count passed to
    // ViewDataBinding, and onFieldChange never reacts to a field.
    super(bindingComponent, root, 0, (ContentLoadingProgressBar)bindings[4], (RecyclerView)bindings[3], (LinearLayout)bindings[1]);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    // Slot 2 may be empty in the inflated view, and homeBar then stays null, so any use of it must
    // check for null first.
    if (bindings[2] != null) {
      this.homeBar = HomeBarBinding.bind((View)bindings[2]);
    } else {
      this.homeBar = null;
    } 
    this.llRoot.setTag(null);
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
      // hasPendingBindings reports any nonzero value as pending, and executeBindings resets it to
      // 0.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
}
