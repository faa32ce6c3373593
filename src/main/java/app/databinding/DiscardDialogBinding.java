/*
 * Binds the discard dialog, whose layout includes shimmer_native as a nested AdShimmerBinding. Ten
 * slots are mapped, and nine views plus the nested binding go to DiscardPopupBinding.
 * Invalidation, execution, pending checks and the lifecycle owner are each passed on to the
 * contained binding nativeAdContent, so the include always moves in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.trustedapp.photo.video.recovery.R;

public class DiscardDialogBinding extends DiscardPopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public DiscardDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slot 2 holds the binding of the included layout. The other slots
        // are views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DiscardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[7]
                , (Button) bindings[6]
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[1]
                , (AdShimmerBinding) bindings[2]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.nativeAdFrame.setTag(null);
        // Registers nativeAdContent as a binding contained in this one, before the first
        // invalidateAll reaches it.
        setContainedBinding(this.nativeAdContent);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The view in slot 1 hosts the include named shimmer_native, inflated from
        // R.layout.shimmer_native, and its binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
                , new String[]{"shimmer_native"}
                , new int[]{2}
                , new int[]{R.layout.shimmer_native});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtWarning, 4);
        sViewsWithIds.put(R.id.llButton, 5);
        sViewsWithIds.put(R.id.btnDiscard, 6);
        sViewsWithIds.put(R.id.btnContinue, 7);
        sViewsWithIds.put(R.id.llAds, 8);
        sViewsWithIds.put(R.id.flContainerNative, 9);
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
            this.mDirtyFlags = 0L;
        }
        // The flag is cleared under the lock first. The nested binding then runs its own pending
        // pass outside the lock.
        ViewDataBinding.executeBindingsOn(nativeAdContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too. A caller that waits on
        // this binding therefore also waits on the include.
        if (this.nativeAdContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty, and hasPendingBindings only tests for
            // nonzero.
            this.mDirtyFlags = 2L;
        }
        // The nested binding is marked dirty before the rebind is requested. The scheduled pass,
        // which ends in executeBindingsOn, then finds it dirty and rebinds it.
        this.nativeAdContent.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        this.nativeAdContent.setLifecycleOwner(lifecycleOwner);
    }
}
