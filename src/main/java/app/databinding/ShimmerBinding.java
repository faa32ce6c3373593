/*
 * Binds a layout whose root is a ShimmerFrameLayout and whose slot 1 holds an included layout
 * bound through NativeAdMediaBinding2. It has no variables or observed fields, so mDirtyFlags is
 * its only state: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding extends NativeAdsShimmerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is mapped by id; both slots of the two-slot array have to come from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final NativeAdMediaBinding2 includedLoading;

    public ShimmerBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0, (ShimmerFrameLayout) bindings[0]);
        // The include is optional: when slot 1 is empty, includedLoading stays null instead of
        // failing in bind.
        this.includedLoading = bindings[1] != null ? NativeAdMediaBinding2.bind((View) bindings[1]) : null;
        this.shimmerContainer.setTag(null);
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
