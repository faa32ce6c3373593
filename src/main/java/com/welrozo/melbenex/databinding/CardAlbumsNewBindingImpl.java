/*
 * Implements the card_albums_new binding. The layout has no variables or observed fields, so
 * binding work reduces to dirty-flag bookkeeping. The constructor maps the view tree into an array
 * using a static ID-to-index table and passes the entries to the superclass fields. It then marks
 * everything dirty and requests a rebind. executeBindings only clears the flags, and
 * hasPendingBindings reports whether that has happened yet.
 */
package com.welrozo.melbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.melbenex.R;

public class CardAlbumsNewBindingImpl extends CardAlbumsNewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view ID to its slot in the array that mapBindings fills. Slot 0 is left for
     * the root, so tvtTitle is 1 and recycler_view_list is 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a rebind is pending. All access goes through synchronized blocks on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * No fields are observed, so no change ever triggers a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * There are no variables to store. Any variable ID is accepted and ignored.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvtTitle, 1);
        sparseIntArray.put(R.id.txtTotalFile, 2);
        sparseIntArray.put(R.id.viewLine, 3);
        sparseIntArray.put(R.id.recycler_view_list, 4);
    }

    public CardAlbumsNewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots cover the root plus the four mapped children. sIncludes is null because the
        // layout includes no other bindings.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CardAlbumsNewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[4], (TextView) objArr[1], (TextView) objArr[2], (View) objArr[3]);
        // All bits are set until invalidateAll narrows this to 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
