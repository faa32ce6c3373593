/*
 * Concrete binding for the restored-files menu layout. A static table maps view ids to slot
 * numbers, and the constructor lets mapBindings fill a 15-slot array from the inflated hierarchy.
 * It then passes the slots to the parent constructor in the parent's parameter order. Dirty flags
 * gate rebinding, but executeBindings only clears them and touches no view. Construction ends with
 * invalidateAll, which sets one flag bit and schedules a rebind.
 */
package com.welrozo.melbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ads.control.databinding.LayoutBannerControlBinding;
import com.welrozo.melbenex.R;

public class ActivityMenuRestoredFilesBindingImpl extends ActivityMenuRestoredFilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so the banner include is found by its id like any
        // other view and wrapped separately in the constructor.
        sIncludes = null;
        // Each entry pairs a view id with its slot. Slot 0 is the root, and slot 1 belongs to
        // frAds, which has no entry here and is filled from its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads, 2);
        sViewsWithIds.put(R.id.clToolbar, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.llType, 6);
        sViewsWithIds.put(R.id.rowFirst, 7);
        sViewsWithIds.put(R.id.llImage, 8);
        sViewsWithIds.put(R.id.llVideo, 9);
        sViewsWithIds.put(R.id.rowSecond, 10);
        sViewsWithIds.put(R.id.llAudio, 11);
        sViewsWithIds.put(R.id.llDocument, 12);
        sViewsWithIds.put(R.id.tvtFileDoc, 13);
        sViewsWithIds.put(R.id.vSeparate, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMenuRestoredFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, frAds, and the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMenuRestoredFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example frAds is
        // third but reads slot 1, and txtTitle reads slot 5. Slot 2 holds the root of the included
        // banner layout, which is wrapped by that layout's bind when present; otherwise null is
        // passed.
        super(bindingComponent, root, 0
            , bindings[2] != null ? LayoutBannerControlBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[14]
            );
        // The tags used to find frAds and the root are cleared once the views are captured, and
        // setRootTag then stores this binding on the root so a later bind on that view returns
        // this object.
        this.frAds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer already set every flag bit; invalidateAll narrows this to 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, consistent with the 0 observed fields passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock the other methods use; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
