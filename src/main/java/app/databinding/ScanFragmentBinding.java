/*
 * Binds a layout: mapBindings fills a fourteen-slot array, and the private constructor passes
 * typed views to ScanFragmentBindingBase and binds the included header through
 * HomeBarSecondaryBinding. There are no variables or observed fields, so mDirtyFlags is the only
 * state; invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.trustedapp.photo.video.recovery.R;

public class ScanFragmentBinding extends ScanFragmentBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 3 to 13; slot 0 is the root, slot 1 frameContainer and slot 2 the included
     * header, none of which appear here, so mapBindings has to fill them from the layout's binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Binding of the included header; null when slot 2 was not filled.
     */
    private final HomeBarSecondaryBinding headerInclude;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rlLayoutV1, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.viewHeader, 5);
        sViewsWithIds.put(R.id.imgScannedType, 6);
        sViewsWithIds.put(R.id.txtScannedType, 7);
        sViewsWithIds.put(R.id.txtFileType, 8);
        sViewsWithIds.put(R.id.txtTotalFile, 9);
        sViewsWithIds.put(R.id.btnRescan, 10);
        sViewsWithIds.put(R.id.tvScanMSG, 11);
        sViewsWithIds.put(R.id.rvFolder, 12);
        sViewsWithIds.put(R.id.bannerCompose, 13);
    }

    public ScanFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ScanFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes in as rootLayout and slot 1 as frameContainer; the remaining arguments
        // follow the base parameter order, not slot order, so any renumbering must be mirrored
        // here.
        super( bindingComponent, root, 0, (ComposeView) bindings[13], (LinearLayout) bindings[10], (ConstraintLayout) bindings[0], (FrameLayout) bindings[1], (ImageView) bindings[6], (RelativeLayout) bindings[3], (RecyclerView) bindings[12], (Toolbar) bindings[4], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9], (LinearLayout) bindings[5]);
        this.rootLayout.setTag(null);
        // Slot 1 must be present: clearing its tag throws a NullPointerException if mapBindings
        // left it null.
        this.frameContainer.setTag(null);
        this.headerInclude = bindings[2] != null ? HomeBarSecondaryBinding.bind((View) bindings[2]) : null;
        // Registers this binding on the root view, then invalidateAll schedules the first pass.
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
