/*
 * Concrete binding for the premium screen. Each of the 11 child views has an id entry that gives
 * it a slot from 1 to 11, while slot 0 is the root. mapBindings fills a 12-slot array, and the
 * constructor forwards the slots to the parent in its parameter order. The dirty flag is set once
 * at construction, and executeBindings clears it without changing any view.
 */
package com.welrozo.melbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrozo.melbenex.R;

public class ActivityMyPremiumBindingImpl extends ActivityMyPremiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot comes from the id table or the root.
        sIncludes = null;
        // Slot numbers here set which array index each constructor argument reads below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTopBar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.llMyPremium, 3);
        sViewsWithIds.put(R.id.txtPremiumType, 4);
        sViewsWithIds.put(R.id.imgNoAds, 5);
        sViewsWithIds.put(R.id.imgPowerful, 6);
        sViewsWithIds.put(R.id.imgFaster, 7);
        sViewsWithIds.put(R.id.textView12, 8);
        sViewsWithIds.put(R.id.tvPowerFul, 9);
        sViewsWithIds.put(R.id.tvFaster, 10);
        sViewsWithIds.put(R.id.btnRefund, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMyPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot numbers; for example btnRefund comes
        // first but reads slot 11, and llTopBar reads slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // The root is slot 0; its lookup tag is cleared, and setRootTag then records this binding
        // on it so a later bind on the view finds this object.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a rebind.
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
            // Stays true from invalidation until executeBindings clears the flags.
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
        // Never reports a change, matching the 0 observed fields passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
