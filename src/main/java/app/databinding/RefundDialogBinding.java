/*
 * Concrete data binding for a refund dialog with an image, a question text, a refund action and a
 * cancel action. mapBindings fills five slots: slots 1 to 4 go to HeaderBaseBinding, and slot 0 is
 * kept as the root ConstraintLayout. invalidateAll sets a single dirty flag and executeBindings
 * clears it, and hasPendingBindings checks only that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class RefundDialogBinding extends HeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The numbers are indexes into the array from mapBindings, and slot 0 is reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRefund, 1);
        sViewsWithIds.put(R.id.txtRefundQuest, 2);
        sViewsWithIds.put(R.id.txtRefund, 3);
        sViewsWithIds.put(R.id.txtCancel, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public RefundDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RefundDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in HeaderBaseBinding's order: the image (slot 1), then cancel (slot 4), refund
        // (slot 3) and the question (slot 2).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any non-zero value counts as pending.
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
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

}
