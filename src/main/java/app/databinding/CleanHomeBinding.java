/*
 * Builds the clean-cache result screen's binding from an inflated root. mapBindings walks the view
 * tree once and fills a 15-slot array from tagged views, the id table and the one included shimmer
 * layout; the private constructor then casts each slot into the ScanResultBinding fields. The only
 * dynamic part is the included native-ad binding (adView). Invalidating, executing, checking for
 * pending work and setting the lifecycle owner each update this binding's own dirty flag and then
 * forward to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.trustedapp.photo.video.recovery.R;

/**
 * Binding class for the clean cache result layout.
 */
public class CleanHomeBinding extends ScanResultBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    // Sized to the same 15 slots that mapBindings receives below, so the slot indices used here
    // and in the constructor (0 to 14) fit the array.
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    // The view in slot 3 contains the shimmer_native_result_clean_cache include, whose binding
    // object is stored in slot 10 and later cast to NativeAdContentBindingBase.
    includes.setIncludes(3, new String[] {"shimmer_native_result_clean_cache"}, new int[] {10}, new int[] {R.layout.shimmer_native_result_clean_cache});
    // Maps view ids to slots; for example R.id.iclPhoto fills slot 4, which the constructor wraps
    // with OptionItemBinding2.bind. Slots 0 to 3 are not listed here and come from tagged views
    // instead.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.iclPhoto, 4);
    viewsWithIds.put(R.id.iclVideos, 5);
    viewsWithIds.put(R.id.iclAudios, 6);
    viewsWithIds.put(R.id.iclDocument, 7);
    viewsWithIds.put(R.id.imgHome, 11);
    viewsWithIds.put(R.id.consInformation, 12);
    viewsWithIds.put(R.id.imgComplete, 13);
    viewsWithIds.put(R.id.txtTotalSize, 14);
  }

  /**
   * Starts at -1 so the binding reads as pending; the constructor's invalidateAll replaces it, and
   * executeBindings resets it to 0. Every read and write happens under this instance's lock.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout topLayout;
  @Nullable
  private final OptionItemBinding firstOptionItem;
  @Nullable
  private final OptionItemBinding secondOptionItem;
  @NonNull
  private final ConstraintLayout middleLayout;
  @NonNull
  private final LinearLayout bottomLayout;

  @SuppressWarnings({"unchecked", "this-escape"})
  public CleanHomeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Delegates with the slot array from one mapBindings pass, so the tree is walked only once per
    // binding.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }

  private CleanHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved for the included ad binding. Slots 6, 7, 4 and 5 are passed
    // in that order, each wrapped by OptionItemBinding2.bind, which throws if the view lacks its
    // image or text child; an empty slot passes null instead.
    super(bindingComponent, root, 1,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
        (android.widget.FrameLayout) bindings[3],
        (bindings[6] != null) ? OptionItemBinding2.bind((android.view.View) bindings[6]) : null,
            (bindings[7] != null) ? OptionItemBinding2.bind((android.view.View) bindings[7]) : null,
            (bindings[4] != null) ? OptionItemBinding2.bind((android.view.View) bindings[4]) : null,
            (bindings[5] != null) ? OptionItemBinding2.bind((android.view.View) bindings[5]) : null,
            (com.airbnb.lottie.LottieAnimationView) bindings[13],
            (android.widget.ImageView) bindings[11],
            (NativeAdContentBindingBase) bindings[10],
            (android.widget.TextView) bindings[14]);
    // Clears the tag that mapBindings used to find this view; the three layouts below were found
    // the same way and get the same treatment.
    this.frameAds.setTag(null);
    this.topLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.topLayout.setTag(null);
    this.middleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.middleLayout.setTag(null);
    this.bottomLayout = (android.widget.LinearLayout) bindings[2];
    this.bottomLayout.setTag(null);
    // Slots 8 and 9 use OptionItemBinding rather than OptionItemBinding2 and leave the field null
    // when the slot is empty.
    this.firstOptionItem = (bindings[8] != null) ? OptionItemBinding.bind((android.view.View) bindings[8]) : null;
    this.secondOptionItem = (bindings[9] != null) ? OptionItemBinding.bind((android.view.View) bindings[9]) : null;
    // Makes this binding the container of the ad include, so a rebind the child requests is routed
    // through this parent.
    setContainedBinding(this.adView);
    // Stores this binding on the root so it can later be looked up from the view.
    setRootTag(root);
    // Sets the dirty flag, invalidates the include and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true for any variable id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared under the lock before the include runs, outside it; a rebind requested
    // meanwhile sets the flag again instead of being lost.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.adView);
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding's own flag is nonzero or, checked after the lock is released, if the
    // ad include still has work.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (adView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending in hasPendingBindings; the include is invalidated
      // before the rebind is scheduled.
      dirtyFlags = 2L;
    }
    adView.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the ad include so both bindings share one lifecycle.
    adView.setLifecycleOwner(lifecycleOwner);
  }
}
