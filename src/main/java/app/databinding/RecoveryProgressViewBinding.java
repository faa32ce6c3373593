/*
 * Binds the recovery progress layout, which has no layout variables, to the fields of
 * RecoveryProgressBinding. The constructor maps 11 slots, clears the mapping tags on the root and
 * on the frame that has no id, stores this binding on the root and schedules the first rebind. The
 * cycle afterwards only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class RecoveryProgressViewBinding extends RecoveryProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The view with id iclShimmer takes slot 2, which the constructor passes on as the line field.
    sViewsWithIds.put(R.id.iclShimmer, 2);
    sViewsWithIds.put(R.id.circularProgress, 3);
    sViewsWithIds.put(R.id.txtNumber, 4);
    sViewsWithIds.put(R.id.txtRecover, 5);
    sViewsWithIds.put(R.id.txtFolderName, 6);
    sViewsWithIds.put(R.id.txtPreparing, 7);
    sViewsWithIds.put(R.id.btnClose, 8);
    sViewsWithIds.put(R.id.llAds, 9);
    sViewsWithIds.put(R.id.divideBannerAds, 10);
  }

  /**
   * Slot 0, the layout's outermost ConstraintLayout; inside the constructor the bare name root
   * means the View parameter instead.
   */
  @NonNull
  private final ConstraintLayout root;
  private long mDirtyFlags = -1L;

  public RecoveryProgressViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private RecoveryProgressViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 has no id entry above, so mapBindings finds it by its binding tag; it becomes
    // frameAds.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[8]
        , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[3]
        , (android.view.View) bindings[10]
        , (android.widget.FrameLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    this.frameAds.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Uses the View parameter, which shares its name with the root field.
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
    // Locking on this binding keeps the flag write from interleaving with invalidateAll or
    // hasPendingBindings.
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
