/*
 * Binds the scan screen. Eleven slots are mapped, and ten views plus a NativeAdFullBinding wrapped
 * around the icShimmer view go to ScanBaseBinding. No variables or observed fields exist, so the
 * binding pass that invalidateAll schedules only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.trustedapp.photo.video.recovery.R;

public class ScanBinding extends ScanBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public ScanBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slots 2 to 10 come from the ids below. Slot 1 is not in the id
        // table, so frameTop is filled from its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ScanBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        // The icShimmer view in slot 2 is wrapped with NativeAdFullBinding.bind, or null when that
        // slot is empty. The other slots are cast in the base constructor's order: for example,
        // txtFolderScan (10) comes before txtStatusScan (9), and txtTitle (4) comes last.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[6]
                , bindings[2] != null ? NativeAdFullBinding.bind((View) bindings[2]) : null
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (LottieAnimationView) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
        );
        // The value -1 marks every bit dirty until invalidateAll, at the end, sets it to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Both tagged views, the root and frameTop, have their tags cleared once they are mapped.
        this.frameTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // No include table is used; the included shimmer is found by the id icShimmer and bound by
        // hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icShimmer, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.frIconType, 6);
        sViewsWithIds.put(R.id.imgProgress, 7);
        sViewsWithIds.put(R.id.lavSearching, 8);
        sViewsWithIds.put(R.id.txtStatusScan, 9);
        sViewsWithIds.put(R.id.txtFolderScan, 10);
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
            // The lock keeps the long flag consistent with hasPendingBindings and invalidateAll on
            // other threads.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
