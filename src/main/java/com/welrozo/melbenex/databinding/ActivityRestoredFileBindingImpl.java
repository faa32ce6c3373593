/*
 * Concrete binding for the restored-file layout. One mapBindings pass fills fourteen slots, the
 * constructor casts them into the base fields, and a one-bit dirty flag records whether a bind is
 * pending. With no includes, no observed fields and no stored variables, a bind pass has nothing
 * to update, so it only clears the flag.
 */
package com.welrozo.melbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrozo.melbenex.R;

public class ActivityRestoredFileBindingImpl extends ActivityRestoredFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the banner is bound directly from its slot rather than through an include
        // record.
        sIncludes = null;
        // Maps each resource id to its slot, for example R.id.frMedia to 12; slots 0 and 1, the
        // root and frAds, are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ads, 2);
        sViewsWithIds.put(R.id.clToolbar, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.imgSort, 6);
        sViewsWithIds.put(R.id.editFileToolbar, 7);
        sViewsWithIds.put(R.id.btnShowTab, 8);
        sViewsWithIds.put(R.id.tvTotalFileSelected, 9);
        sViewsWithIds.put(R.id.imgDeleteFile, 10);
        sViewsWithIds.put(R.id.relativeLayout, 11);
        sViewsWithIds.put(R.id.frMedia, 12);
        sViewsWithIds.put(R.id.vSeparate, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRestoredFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indexed 0 to 13, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRestoredFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed. Slot 2 is checked before
        // LayoutBannerControlBinding.bind is called, so a layout without the ads view yields a
        // null field rather than a failed bind.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.ads.control.databinding.LayoutBannerControlBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            );
        // The root and frAds were located through their tags, so those tags are cleared after
        // capture.
        this.frAds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No child bindings exist, so the flag alone decides the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so no change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view in this layout takes values from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
