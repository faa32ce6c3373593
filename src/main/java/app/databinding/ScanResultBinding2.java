/*
 * Binds a layout rooted in a ConstraintLayout that holds four id-bearing TextViews. It maps them
 * into a five-slot array and passes them, with the root, to SimpleTextBaseBinding, whose container
 * field receives the root. With no variables or observed fields, its only state is a dirty flag:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.view.View;

public class ScanResultBinding2 extends SimpleTextBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L at start, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the ids use slots 1 to 4.
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtTotalFile, 1);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtFileType, 2);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.btnScanAgain, 3);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.btnBackToHome, 4);
    }

    public ScanResultBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScanResultBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: slot 4, slot 3, the root from slot 0, slot 2,
        // then slot 1. Slot 0 is cast to ConstraintLayout and the rest to TextView, so a changed
        // view type in the layout throws here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // container is the slot-0 root, so its tag is cleared through that field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit. executeBindings() resets it to 0 under the same lock hasPendingBindings() reads
                // with.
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
        return false;
    }

}
