/*
 * Binds a layout to AdContainerBinding, the type HomeBindingBase uses for slidePager: mapBindings
 * fills a five-slot array and the typed views go to the base constructor. With no variables or
 * observed fields, mDirtyFlags is the only state; invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class SlideBinding extends AdContainerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root FrameLayout, so the ids here use slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.viewDotSlide1, 1);
        sViewsWithIds.put(R.id.viewDotSlide2, 2);
        sViewsWithIds.put(R.id.viewDotSlide3, 3);
        sViewsWithIds.put(R.id.tvAction, 4);
    }

    public SlideBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three dot views in slots 1 to 3 are passed as plain Views after tvAction from slot
        // 4, so reordering sViewsWithIds must be mirrored in these indexes.
        super( bindingComponent, root, 0, (FrameLayout) bindings[0], (TextView) bindings[4], (View) bindings[1], (View) bindings[2], (View) bindings[3]);
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
