/*
 * Concrete binding for the scan-file screen. It sorts the inflated view tree into an array of
 * slots, hands the typed slots to the base class, and keeps the nested ad-placeholder binding in
 * step with its own state. A dirty-flag word records pending work: invalidateAll and changes
 * reported for the nested binding set bits, and executeBindings clears them and then runs the
 * nested binding's pending work. The screen has no bound expressions of its own, so each rebind
 * only forwards to the nested binding. Reads and writes of the flag word are synchronized on this
 * object.
 */
package com.welrozo.melbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrozo.melbenex.R;

public class ActivityScanFileBindingImpl extends ActivityScanFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. Slots 0 and 1 are the root and the LinearLayout container, slot 2 is the
        // included layout inside slot 1, and slots 3 to 10 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1 holds the load_fb_ads_native include, and its binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"load_fb_ads_native"},
            new int[] {2},
            new int[] {R.layout.load_fb_ads_native});
        // Maps view ids to slot indexes, so mapBindings can place each view it finds with one of
        // these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.constrainLayout, 4);
        sViewsWithIds.put(R.id.circularProgress, 5);
        sViewsWithIds.put(R.id.tvtProgress, 6);
        sViewsWithIds.put(R.id.tvtFileFound, 7);
        sViewsWithIds.put(R.id.tvtStatusScan, 8);
        sViewsWithIds.put(R.id.btnScanNow, 9);
        sViewsWithIds.put(R.id.fr_ads, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then replaces this value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-element array, indexed as laid out in sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityScanFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested binding is tracked as field 0, which is the only case
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (com.welrozo.melbenex.databinding.LoadFbAdsNativeBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag set on each mapped container once its slot is filled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the nested binding, so the nested binding's rebind
        // requests go through this one.
        setContainedBinding(this.shimmerContainerNative);
        // Stores this binding on the root view's tag, so the binding can later be found from the
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks the whole binding invalid. Assigning instead of OR-ing drops
                // any field bit, since everything will be rebuilt anyway.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, because its views are refreshed as part of
        // this screen's rebind.
        shimmerContainerNative.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x2 after invalidateAll, means work is pending. Otherwise the
            // answer depends on the nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerContainerNative.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested binding observes the same lifecycle.
        shimmerContainerNative.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerContainerNative((com.welrozo.melbenex.databinding.LoadFbAdsNativeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmerContainerNative(com.welrozo.melbenex.databinding.LoadFbAdsNativeBinding ShimmerContainerNative, int fieldId) {
        // Only fieldId 0 sets flag 0 (0x1) and asks for a rebind by returning true; other field
        // ids are ignored. Example: after invalidateAll the flags are 0x2, a fieldId 0 change
        // makes them 0x3, and executeBindings resets them to 0.
        if (fieldId == 0) {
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
            // Flags are cleared before the nested work runs. A change that arrives during that
            // work sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings as part of this pass.
        executeBindingsOn(shimmerContainerNative);
    }
    /* flag mapping
        flag 0 (0x1L): shimmerContainerNative
        flag 1 (0x2L): null
    flag mapping end*/
}
