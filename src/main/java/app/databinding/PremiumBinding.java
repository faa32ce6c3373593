/*
 * Binds a layout by having mapBindings fill a twelve-slot view array and passing the typed views
 * to PremiumBindingBase. No variables or observed fields exist, so mDirtyFlags is the only state:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without updating a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class PremiumBinding extends PremiumBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers mapBindings uses for each id; slot 0 is taken by the root ConstraintLayout, so
     * these run from 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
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

    public PremiumBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order: slot 11 (btnRefund) comes
        // first and slot 1 (llTopBar) seventh, so renumbering sViewsWithIds requires updating the
        // matching index and cast here.
        super( bindingComponent, root, 0, (AppCompatButton) bindings[11], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A long write is not guaranteed atomic in Java, so every access to mDirtyFlags takes this
        // object's lock.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
