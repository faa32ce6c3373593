/*
 * Maps the inflated scan layout into a 14-slot array and passes 13 views to
 * ActivityScanBaseBinding. It also wraps the view in slot 2 as a NativeAdFullBinding when that
 * slot is filled. With no variables or observed fields, its binding cycle is one dirty flag:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.view.View;

public class ActivityScanBinding extends ActivityScanBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L at start, so the binding reports pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Binding for the view in slot 2, or null when mapBindings left that slot empty;
     * executeBindings does not touch it.
     */
    private final NativeAdFullBinding mboundView2;

    static {
        sIncludes = null;
        // Ids start at slot 3 because slot 0 is the root ConstraintLayout, slot 1 the FrameLayout
        // and slot 2 the view wrapped as a native ad binding. None of these three is listed by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.toolbar, 3);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtTitle, 4);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgBack, 5);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.layoutScan, 6);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.clProgress, 7);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.circularProgress, 8);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgProgress, 9);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.lavSearching, 10);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtStatusScan, 11);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtFolderScan, 12);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.btnCancel, 13);
    }

    public ActivityScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus slots 1 to 13, the highest index in use.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clRootLayout takes slot 0, so that base field is also the root; frameScan takes slot 1.
        // Each cast throws if its slot holds another type.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[13]
                , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
        );
        // Tags are cleared on slots 0 and 1, the two views this class found without an id entry.
        this.clRootLayout.setTag(null);
        this.frameScan.setTag(null);
        // The null check skips the wrap when slot 2 is empty, so mboundView2 may be null after
        // construction.
        this.mboundView2 = (bindings[2] != null) ? NativeAdFullBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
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
                // 0x1 is the single dirty bit, cleared by executeBindings().
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1L also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
