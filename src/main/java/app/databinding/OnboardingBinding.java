/*
 * Binds an onboarding screen that has an included layout, two FrameLayouts and a native ad
 * placeholder bound through NativeAdContentBinding. The constructor maps 9 slots, wraps the
 * placeholder with NativeAdContentBinding.bind, registers the included binding as contained and
 * schedules the first rebind. Each later cycle step runs on this binding's own dirty flag and is
 * then forwarded to the included binding, slidePager.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.trustedapp.photo.video.recovery.R;

public class OnboardingBinding extends HomeBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The FrameLayout in slot 1 contains the include tagged layout_indicator_onboarding, whose
    // binding is placed in slot 4.
    sIncludes.setIncludes(1, new String[] {"layout_indicator_onboarding"}, new int[] {4}, new int[] {R.layout.layout_indicator_onboarding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iclShimmer, 3);
    sViewsWithIds.put(R.id.imgBack, 5);
    sViewsWithIds.put(R.id.imgContent, 6);
    sViewsWithIds.put(R.id.txtHeader, 7);
    sViewsWithIds.put(R.id.txtDescription, 8);
  }

  private long mDirtyFlags = -1L;

  public OnboardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 holds a plain view, not a data binding, so it is wrapped with
    // NativeAdContentBinding.bind when present and passed as null when the layout lacks it; bind
    // throws if any of its required children is missing.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (AdContainerBinding) bindings[4]
        , bindings[3] != null ? NativeAdContentBinding.bind((View) bindings[3]) : null
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // Slots 0 to 2 were found through their mapping tags, which are cleared before setRootTag
    // reuses the root's tag.
    this.rootLayout.setTag(null);
    this.flBanner.setTag(null);
    this.flNative.setTag(null);
    setContainedBinding(slidePager);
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
    // Runs the included binding's pending work in the same pass as this one.
    ViewDataBinding.executeBindingsOn(slidePager);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // A dirty included binding keeps this one pending even when its own flag is clear.
    if (slidePager.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    slidePager.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Shares the lifecycle owner with the included binding.
    this.slidePager.setLifecycleOwner(lifecycleOwner);
  }
}
