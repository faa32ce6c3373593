/*
 * Concrete binding for the activity_scan_file_v1 screen. mapBindings sorts the view tree into
 * fifteen slots, and the constructor hands the typed slots to the base class while keeping the two
 * nested bindings of the included layouts privately. It has no bound expressions or observed
 * fields, so its state is one dirty-flag word. invalidateAll sets that word, executeBindings
 * clears it and runs each nested binding's pending work, and hasPendingBindings reports it
 * together with both nested bindings. Lifecycle owner and invalidation are passed down to both
 * nested bindings.
 */
package com.welrozo.melbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrozo.melbenex.R;

public class ActivityScanFileV1BindingImpl extends ActivityScanFileV1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots. Slot 0 is the root, slots 1 and 2 are the ad containers, slots 3 and 4
        // are the bindings of the layouts they include, and slots 5 to 14 are the views with ids
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"load_fb_ads_native"},
            new int[] {3},
            new int[] {R.layout.load_fb_ads_native});
        // Second include: frAdsNew in slot 2 holds shimmer_native_home_new, whose binding goes in
        // slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"shimmer_native_home_new"},
            new int[] {4},
            new int[] {R.layout.shimmer_native_home_new});
        // Places slots 5 to 14 by view id. The lower slots are the root, the two containers and
        // their includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.imgBack, 7);
        sViewsWithIds.put(R.id.layoutScan, 8);
        sViewsWithIds.put(R.id.clProgress, 9);
        sViewsWithIds.put(R.id.circularProgress, 10);
        sViewsWithIds.put(R.id.imgProgress, 11);
        sViewsWithIds.put(R.id.txtStatusScan, 12);
        sViewsWithIds.put(R.id.txtFolderScan, 13);
        sViewsWithIds.put(R.id.btnCancel, 14);
    }
    @Nullable
    private final com.welrozo.melbenex.databinding.LoadFbAdsNativeBinding mboundView1;
    @Nullable
    private final com.welrozo.melbenex.databinding.ShimmerNativeHomeNewBinding mboundView2;

    /**
     * All bits are set at first. The constructor's invalidateAll then sets the word to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanFileV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityScanFileV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: unlike the scan-file binding, no nested binding is tracked as an
        // observed field, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // The root and the two containers had tags for mapping, and those tags are cleared once
        // the slots are filled.
        this.clContainer.setTag(null);
        this.frAds.setTag(null);
        this.frAdsNew.setTag(null);
        this.mboundView1 = (com.welrozo.melbenex.databinding.LoadFbAdsNativeBinding) bindings[3];
        // Makes this binding the container of each nested binding, so their rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.welrozo.melbenex.databinding.ShimmerNativeHomeNewBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only flag, and it stands for whole-binding invalidation.
                mDirtyFlags = 0x1L;
        }
        // Both nested bindings are invalidated too, so the next pass refreshes them.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts. These checks run outside the lock.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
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
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first. Then each nested binding runs its own pending work, the ad
            // include before the shimmer include.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
