/*
 * Maps the views of activity_file_folder, wires two included layout bindings, and tracks their
 * changes in a dirty-flag word. mapBindings fills a 14-slot array: slot 0 is the root, slots 1 and
 * 2 are tagged frames, slots 3 and 4 are the included bindings, and slots 5 to 13 are views found
 * by id. Change notices from the included bindings set bits 0x1 and 0x2, and invalidateAll sets
 * 0x4. executeBindings clears the bits and runs the children's pending work, as this layout sets
 * no values itself.
 */
package com.welrozo.melbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrozo.melbenex.BR;

public class ActivityFileFolderBindingImpl extends ActivityFileFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) places the shimmer_native binding in slot 3, found under the frame
        // in slot 1, and setIncludes(2, ...) places activity_list_file in slot 4, under slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"shimmer_native"},
            new int[] {3},
            new int[] {com.welrozo.melbenex.R.layout.shimmer_native});
        sIncludes.setIncludes(2, 
            new String[] {"activity_list_file"},
            new int[] {4},
            new int[] {com.welrozo.melbenex.R.layout.activity_list_file});
        // For example, the view with id btnRestoreFile goes to bindings[12] and becomes the
        // btnRestoreFile field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welrozo.melbenex.R.id.clLayoutV1, 5);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.toolbar, 6);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.llSortBy, 7);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.txtTypeSort, 8);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.imgCloseSort, 9);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.rvListFile, 10);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.layoutContainerBtnRestore, 11);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.btnRestoreFile, 12);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.txtAdsReward, 13);
    }
    /**
     * The root ConstraintLayout in slot 0 has no public field, so it is kept here; clLayoutV1 is a
     * different ConstraintLayout, found by id in slot 5.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFileFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFileFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two cases of onFieldChange, and each cast must match the slot
        // assigned in the static tables.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.welrozo.melbenex.databinding.ShimmerNativeBinding) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.welrozo.melbenex.databinding.ActivityListFileBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Removes the mapping tags from the views that carried them, so the tags are not read as
        // binding markers later.
        this.ads.setTag(null);
        this.flLayoutV2.setTag(null);
        // Registers each included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.iclShimmer);
        setContainedBinding(this.includeLayoutV2);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the binding to its root view and leaves a full bind pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the full-refresh bit, then invalidates both
                // included bindings before scheduling one rebind.
                mDirtyFlags = 0x4L;
        }
        iclShimmer.invalidateAll();
        includeLayoutV2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if the own bits are non-zero or if either included binding still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iclShimmer.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutV2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down, so observers inside both included layouts follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        iclShimmer.setLifecycleOwner(lifecycleOwner);
        includeLayoutV2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is iclShimmer and 1 is includeLayoutV2; any other id yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIclShimmer((com.welrozo.melbenex.databinding.ShimmerNativeBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLayoutV2((com.welrozo.melbenex.databinding.ActivityListFileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIclShimmer(com.welrozo.melbenex.databinding.ShimmerNativeBinding IclShimmer, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true; a change to a single property is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayoutV2(com.welrozo.melbenex.databinding.ActivityListFileBinding IncludeLayoutV2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets every bit before delegating, so a change raised while the children bind leaves
        // new bits rather than being cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(iclShimmer);
        executeBindingsOn(includeLayoutV2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iclShimmer
        flag 1 (0x2L): includeLayoutV2
        flag 2 (0x4L): null
    flag mapping end*/
}
