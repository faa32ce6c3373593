/*
 * Concrete binding, with no variables, for a screen layout that includes two nested layouts,
 * layout_scan_result_empty and shimmer_native. mapBindings fills a 13-slot array: the root at 0, a
 * tagged LinearLayout at 1, the two include bindings at 2 and 3, and id-mapped views at 4 to 12.
 * The constructor casts these into ActivityRecoveryBaseBinding's constructor, registers both
 * included bindings as children and schedules the first rebind. Execution, pending checks,
 * invalidation and the lifecycle owner are all passed on to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.trustedapp.photo.video.recovery.R;

public class ScanResultBinding3 extends ActivityRecoveryBaseBinding {

    @NonNull
    private static final ViewDataBinding.IncludedLayouts bindingInfo;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // setIncludes(0, ...) puts the layout_scan_result_empty include inside the root with its
        // binding in slot 2; setIncludes(1, ...) puts shimmer_native inside the slot-1 view with
        // its binding in slot 3.
        bindingInfo = new ViewDataBinding.IncludedLayouts(13);
        bindingInfo.setIncludes(0, new String[]{"layout_scan_result_empty"}, new int[]{2}, new int[]{R.layout.layout_scan_result_empty});
        bindingInfo.setIncludes(1, new String[]{"shimmer_native"}, new int[]{3}, new int[]{R.layout.shimmer_native});

        viewIds = new SparseIntArray();
        // Ids map to slots 4 to 12; for example, R.id.rvListFolder goes to slot 11, which the
        // constructor casts to RecyclerView.
        viewIds.put(R.id.rlTopBar, 4);
        viewIds.put(R.id.btnBack, 5);
        viewIds.put(R.id.btnRecoverAll, 6);
        viewIds.put(R.id.txtRecoverAll, 7);
        viewIds.put(R.id.showReslut, 8);
        viewIds.put(R.id.txtTotalFile, 9);
        viewIds.put(R.id.txtFileType, 10);
        viewIds.put(R.id.rvListFolder, 11);
        viewIds.put(R.id.frAds, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits start set; the constructor's invalidateAll replaces this with 4.
     */
    private long dirtyFlags = -1;

    public ScanResultBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the tagged view, two include bindings and nine id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, bindingInfo, viewIds));
    }

    private ScanResultBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local field slots are reserved. The casts follow the base constructor's order: slot
        // 3 (AdShimmerBinding) is first and slot 2 (SimpleTextBaseBinding) is fifth.
        super(bindingComponent, root, 2,
                (AdShimmerBinding) bindings[3],
                (ImageButton) bindings[5],
                (ConstraintLayout) bindings[6],
                (FrameLayout) bindings[12],
                (SimpleTextBaseBinding) bindings[2],
                (LinearLayout) bindings[1],
                (ConstraintLayout) bindings[4],
                (RecyclerView) bindings[11],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[9]);

        // Both nested bindings, held in base class fields, are registered as children so they are
        // rebound through this binding.
        this.setContainedBinding(includedToolbar);
        this.setContainedBinding(includedScanResult);
        // Clears the mapping tag on the base class's llSortBy view.
        this.llSortBy.setTag(null);

        // Slot 0 is the root ConstraintLayout, kept privately.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 0;
        }
        // Own flags are reset first; the layout has no expressions of its own, so the work is
        // running both included bindings.
        ViewDataBinding.executeBindingsOn(includedScanResult);
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks own flags, then each included binding, returning on the first one with work.
        if (includedScanResult.hasPendingBindings()) {
            return true;
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The two local field slots use bits 0 and 1 (values 1 and 2), so 4 sets bit 2 for
            // full invalidation; both children are invalidated before the rebind request.
            dirtyFlags = 4;
        }
        this.includedScanResult.invalidateAll();
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included layouts share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedScanResult.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }
}
