/*
 * Binds a list-item layout whose root is a CardView. Thirteen id-bearing views are mapped into a
 * 14-slot array and passed to the RestoredFileItemBinding constructor: a CheckBox, a
 * ConstraintLayout, two CardViews, a FrameLayout, five ImageViews and three TextViews. There are
 * no variables or observed fields, so the binding cycle reduces to one dirty flag. invalidateAll
 * sets that flag, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

public class FileItemBinding4 extends RestoredFileItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root CardView from slot 0, held only so its tag can be cleared.
     */
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * -1L at start, so the item counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 13 in the order of these entries; slot 0 is the root and needs no id.
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.checkBox, 1);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.frIcon, 2);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.cv_icon, 3);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgFile, 4);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgPlay, 5);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.cvIconDoc, 6);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgDoc, 7);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.content, 8);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvFileName, 9);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvLastModified, 10);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.dot, 11);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvFileSize, 12);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgDelete, 13);
    }

    public FileItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus the 13 mapped ids. An id missing from the inflated tree leaves
        // its slot null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FileItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which differs from slot order.
        // For example, slot 8 (id content, a ConstraintLayout) comes second and slot 3 (cv_icon)
        // third. Swapping two entries would throw ClassCastException or, for two views of the same
        // type, bind the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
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
                // 0x1 is the only flag bit here. hasPendingBindings() reports pending work until executeBindings() clears it back
                // to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1L counts as pending as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
