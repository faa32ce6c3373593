/*
 * Concrete binding for the restore-result layout: it resolves the layout's views into numbered
 * slots in one pass, passes them to the base class fields, and tracks a small set of dirty flags.
 * The only object it observes is the included shimmer binding. For that reason invalidating,
 * checking for pending work, setting the lifecycle owner and executing bindings all forward to
 * that child. No view property is set from data here; a bind pass clears the flags and runs the
 * child's pending work.
 */
package com.welrozo.melbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrozo.melbenex.BR;
import com.welrozo.melbenex.R;

public class ActivityRestoreResultBindingImpl extends ActivityRestoreResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"shimmer_native_result_recovery"},
            new int[] {2},
            new int[] {R.layout.shimmer_native_result_recovery});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.imgHome, 5);
        sViewsWithIds.put(R.id.linearLayoutCompat, 6);
        sViewsWithIds.put(R.id.imgDone, 7);
        sViewsWithIds.put(R.id.tvPath, 8);
        sViewsWithIds.put(R.id.tvtTotalSize, 9);
        sViewsWithIds.put(R.id.rvListItem, 10);
        sViewsWithIds.put(R.id.llBtn, 11);
        sViewsWithIds.put(R.id.rlShare, 12);
        sViewsWithIds.put(R.id.rlOpen, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRestoreResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 14-entry array, so every view is found
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRestoreResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, which onFieldChange treats as index 0 for
        // shimmerLoading.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.welrozo.melbenex.databinding.ShimmerNativeResultRecoveryBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root and frAds, in slots 0 and 1, were found through their tags, so those tags are
        // cleared once the views are captured.
        this.frAds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding, so that rebind requests from it are routed through this
        // binding.
        setContainedBinding(this.shimmerLoading);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2. The child is invalidated
                // separately below so that its own views rebind as well.
                mDirtyFlags = 0x2L;
        }
        shimmerLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
        if (shimmerLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so that both bindings work under one lifecycle.
        shimmerLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only observed object; any other index falls through and returns
                // false.
                return onChangeShimmerLoading((com.welrozo.melbenex.databinding.ShimmerNativeResultRecoveryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmerLoading(com.welrozo.melbenex.databinding.ShimmerNativeResultRecoveryBinding ShimmerLoading, int fieldId) {
        // Only a whole-object change of the child sets bit 0x1; a change to a single field returns
        // false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before doing the work, so bits set after this point
            // remain for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's work as part of this pass.
        executeBindingsOn(shimmerLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shimmerLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
