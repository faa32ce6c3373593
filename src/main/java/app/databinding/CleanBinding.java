/*
 * Binds the cleaning screen layout, whose root ConstraintLayout contains one included header
 * layout bound as a nested ToolbarBinding. Construction maps the views and the header into a
 * 12-slot array, registers the header as a contained binding and schedules the first rebind. Each
 * later step of the cycle (executing, checking for pending work, invalidating and setting a
 * lifecycle owner) is forwarded to the header after this binding handles its own dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.trustedapp.photo.video.recovery.R;

public class CleanBinding extends JunkScanBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Declares that the view in slot 0 holds one include tagged layout_header_clean, whose binding
    // goes to slot 2 and is inflated from R.layout.layout_header_clean.
    sIncludes.setIncludes(0, new String[] {"layout_header_clean"}, new int[] {2}, new int[] {R.layout.layout_header_clean});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ctlCleaning, 3);
    sViewsWithIds.put(R.id.imageView8, 4);
    sViewsWithIds.put(R.id.linearLayout4, 5);
    sViewsWithIds.put(R.id.txtValue, 6);
    sViewsWithIds.put(R.id.txtUnit, 7);
    sViewsWithIds.put(R.id.txtJunkFile, 8);
    sViewsWithIds.put(R.id.txtScanStatus, 9);
    sViewsWithIds.put(R.id.llAds, 10);
    sViewsWithIds.put(R.id.divideBannerAds, 11);
  }

  /**
   * The root ConstraintLayout in slot 0, kept apart from the inherited root field, which receives
   * slot 5.
   */
  @NonNull
  private final ConstraintLayout root2;
  private long mDirtyFlags = -1L;

  public CleanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.view.View) bindings[11]
        , (android.widget.FrameLayout) bindings[1]
        , (ToolbarBinding) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.frame.setTag(null);
    // Makes the header route its rebind requests through this binding, so both are refreshed in
    // the same pass.
    setContainedBinding(header);
    this.root2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root2.setTag(null);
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
    // Runs the header's pending bindings after this flag is cleared, since the header's rebind
    // requests arrive here as a contained binding.
    ViewDataBinding.executeBindingsOn(header);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // A dirty header keeps this binding pending even when its own flag is clear.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // Invalidating this binding also invalidates the header, so the requestRebind call below
    // refreshes both.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the header, so its LiveData observations follow the same lifecycle
    // as this binding.
    this.header.setLifecycleOwner(lifecycleOwner);
  }
}
