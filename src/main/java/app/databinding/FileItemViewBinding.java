/*
 * Binds one file row layout without layout variables. The constructor maps the row's views into a
 * 10-slot array, passes nine of them to FileItemBinding2 and keeps the slot-0 root as root3. After
 * that the binding cycle only sets and clears a dirty flag, and executeBindings writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class FileItemViewBinding extends FileItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_icon, 1);
    sViewsWithIds.put(R.id.imgFileType, 2);
    // This id is written with its full package name, which resolves to the same R class that
    // supplies the other ids.
    sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.content, 3);
    sViewsWithIds.put(R.id.tvFileName, 4);
    sViewsWithIds.put(R.id.tvLastModified, 5);
    sViewsWithIds.put(R.id.dot, 6);
    sViewsWithIds.put(R.id.tvFileSize, 7);
    sViewsWithIds.put(R.id.checkBox, 8);
    sViewsWithIds.put(R.id.line2, 9);
  }

  /**
   * Slot 0, the layout's outermost ConstraintLayout; the inherited root field instead holds slot
   * 3, the view with the content id.
   */
  @NonNull
  private final ConstraintLayout root3;
  private long mDirtyFlags = -1L;

  public FileItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FileItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the FileItemBinding2 constructor, not slot order: checkBox comes from
    // slot 8, root from slot 3, cardIcon from slot 1 and so on.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    this.root3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root before setRootTag stores this binding
    // there.
    this.root3.setTag(null);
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
