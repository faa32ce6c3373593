/*
 * Maps the views of activity_album, wires its two included layout bindings, and keeps a dirty-flag
 * word that drives rebinding. The static tables tell mapBindings where each view goes in a 14-slot
 * array: slots 0 to 2 hold tagged views, 3 and 4 hold the included bindings, and 5 to 13 hold
 * views found by id. Bits 0x1 and 0x2 record changes in the two included bindings, and 0x4 records
 * a full invalidation. executeBindings clears the word and passes the work to the included
 * bindings, because this layout binds nothing of its own.
 */
package com.welrozo.melbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrozo.melbenex.BR;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 14 to match the slot count given to mapBindings; setIncludes(1, ...) places the
        // shimmer_native binding in slot 3, with its include found under the view in slot 1, and
        // activity_scan_result_v2 likewise goes to slot 4 under slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"shimmer_native"},
            new int[] {3},
            new int[] {com.welrozo.melbenex.R.layout.shimmer_native});
        sIncludes.setIncludes(2, 
            new String[] {"activity_scan_result_v2"},
            new int[] {4},
            new int[] {com.welrozo.melbenex.R.layout.activity_scan_result_v2});
        // Maps view ids to slots, so the view with id rvFolder lands in bindings[13] and becomes
        // the rvFolder field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welrozo.melbenex.R.id.rlLayoutV1, 5);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.toolbar, 6);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.viewHeader, 7);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.imgScannedType, 8);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.txtScannedType, 9);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.txtTotalFile, 10);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.txtFileType, 11);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.txtTotalFolder, 12);
        sViewsWithIds.put(com.welrozo.melbenex.R.id.rvFolder, 13);
    }

    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 covers the two included bindings, observed as local fields 0 and 1 that
        // onFieldChange switches on; each cast must agree with the slot layout of the static
        // tables.
        super(bindingComponent, root, 2
            , (com.welrozo.melbenex.databinding.ShimmerNativeBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.welrozo.melbenex.databinding.ActivityScanResultV2Binding) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Makes this binding the container of the included binding, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.ads);
        // Clears the tags the layout used to mark these views for mapping, so later lookups do not
        // treat them as binding markers.
        this.clRoot.setTag(null);
        this.flAdNative.setTag(null);
        this.frLayoutV2.setTag(null);
        setContainedBinding(this.includeLayoutV2);
        // Tags the root with this binding so it can later be recovered from the view.
        setRootTag(root);
        // Leaves the new binding with a full bind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, so earlier change bits give way to the 0x4
        // full-refresh bit; both included bindings are invalidated before requestRebind schedules
        // a pass.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        ads.invalidateAll();
        includeLayoutV2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flag word is read under the lock; a pending rebind in either included
        // layout also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ads.hasPendingBindings()) {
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
        // Hands the same owner to both included bindings, so any lifecycle-aware observers they
        // hold follow this one.
        super.setLifecycleOwner(lifecycleOwner);
        ads.setLifecycleOwner(lifecycleOwner);
        includeLayoutV2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is ads and 1 is includeLayoutV2; any other id returns false, which means
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAds((com.welrozo.melbenex.databinding.ShimmerNativeBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLayoutV2((com.welrozo.melbenex.databinding.ActivityScanResultV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAds(com.welrozo.melbenex.databinding.ShimmerNativeBinding Ads, int fieldId) {
        // Only the BR._all notification marks bit 0x1 and asks for a rebind; a change to one named
        // property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayoutV2(com.welrozo.melbenex.databinding.ActivityScanResultV2Binding IncludeLayoutV2, int fieldId) {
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
        // Clears all bits before the included bindings run, so a change that arrives meanwhile
        // sets fresh bits instead of being wiped afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(ads);
        executeBindingsOn(includeLayoutV2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ads
        flag 1 (0x2L): includeLayoutV2
        flag 2 (0x4L): null
    flag mapping end*/
}
