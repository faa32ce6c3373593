/*
 * Maps the file-type layout's views into numbered slots and passes them to the parent constructor.
 * A static table pairs view ids with slots 3 to 11 and records the included shimmer layout at slot
 * 2, inside slot 1. mapBindings fills a 12-slot array from the root. The layout has no variables,
 * so a rebind only clears the dirty flag and forwards to the included ad binding, which also
 * receives each invalidation and the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.trustedapp.photo.video.recovery.R;

public class FileTypeBindingImpl extends FileTypeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final LinearLayout mboundView0;
  
  private long mDirtyFlags = -1L;
  
  static {
    // 12 is the total slot count (slots 0 to 11) and must match the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The include sits inside slot 1, the ad container frame, and its binding is stored at slot 2.
    sIncludes.setIncludes(1, new String[] { "native_ads_with_media_shimmer" }, new int[] { 2 }, new int[] { R.layout.native_ads_with_media_shimmer });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clToolbar, 3);
    sViewsWithIds.put(R.id.imgBack, 4);
    sViewsWithIds.put(R.id.txtTitle, 5);
    sViewsWithIds.put(R.id.llType, 6);
    sViewsWithIds.put(R.id.llImage, 7);
    sViewsWithIds.put(R.id.llVideo, 8);
    sViewsWithIds.put(R.id.llAudio, 9);
    sViewsWithIds.put(R.id.llDocument, 10);
    sViewsWithIds.put(R.id.vSeparate, 11);
  }
  
  public FileTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  private FileTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast by position, not in field order: slot 1 becomes flAdContainer, 2 includedAds,
    // 9 llAudio, 10 llDocument, and so on.
    super(bindingComponent, root, 1, (NativeAdsShimmerBinding)bindings[2], (ConstraintLayout)bindings[3], (FrameLayout)bindings[1], (ImageView)bindings[4], (LinearLayout)bindings[9], (LinearLayout)bindings[10], (LinearLayout)bindings[7], (LinearLayout)bindings[6], (LinearLayout)bindings[8], (TextView)bindings[5], (View)bindings[11]);
    // Registers the included binding as a child so it takes part in this binding's rebinds.
    setContainedBinding(this.includedAds);
    this.flAdContainer.setTag(null);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the first requested rebind sees every field already assigned.
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and ignores the value, because this binding stores none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared under the lock, while the child rebind runs after the lock is released.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    executeBindingsOn(this.includedAds);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the included ad binding also counts as pending here.
    if (this.includedAds.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // hasPendingBindings treats any nonzero value as pending, and 2 is the value this class uses
      // for a full invalidation.
      this.mDirtyFlags = 2L;
    } 
    this.includedAds.invalidateAll();
    requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedAds.setLifecycleOwner(lifecycleOwner);
  }
}
