/*
 * Binds a layout rooted in a ConstraintLayout that includes activity_list_file inside a
 * FrameLayout, and exposes the included binding as toolbarInclude. The constructor registers that
 * child with setContainedBinding. Each hook then handles this binding's own flag and forwards to
 * the child. invalidateAll dirties both, executeBindings clears its flag and then runs the child's
 * bindings, hasPendingBindings checks both, and setLifecycleOwner hands the owner down.
 */
package app.databinding;

import android.view.View;

public class ActivityListFilesBinding extends FilesBaseBinding {

    /**
     * Describes which slot hosts an include and which slot receives the child binding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Sized to 12, the same count as the bindings array, because include data is indexed by
        // the slot of the view that hosts the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // activity_list_file is included into the view at index 1 and bound at index 2
        sIncludes.setIncludes(
                1
                , new java.lang.String[]{"activity_list_file"}
                , new int[]{2}
                , new int[]{com.trustedapp.photo.video.recovery.R.layout.activity_list_file});
        // Ids fill slots 3 to 11. Slot 0 is the root, slot 1 the FrameLayout hosting the include
        // and slot 2 the included binding, so none of these three needs an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.clLayoutV1, 3);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.toolbar, 4);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.llSortBy, 5);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtTypeSort, 6);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgCloseSort, 7);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.rvListFile, 8);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.layoutContainerBtnRestore, 9);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.btnRestoreFile, 10);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtAdsReward, 11);
    }

    public ActivityListFilesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots from both maps, so slot 2 receives a child binding object
        // rather than a view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityListFilesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one local field slot in ViewDataBinding. Slot 2 is cast to
        // FileListBindingBase because it holds a binding, not a view, and any cast throws if its
        // slot holds another type.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (FileListBindingBase) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tag on the FrameLayout that hosts the include.
        this.frameLayout.setTag(null);
        // Links the child to this binding so that its rebind requests are routed through this one.
        setContainedBinding(toolbarInclude);
        // Root view from slot 0, kept only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            // Flags are reset under the same lock that hasPendingBindings() reads them with.
            mDirtyFlags = 0L;
        }
        // Runs after this binding's own reset, so the child is brought up to date in the same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks only this binding dirty. The included binding resets its own flags in
                // the invalidateAll() call that follows.
                mDirtyFlags = 0x2L;
        }
        // The child is dirtied before requestRebind, so the single pass requested next finds both
        // bindings dirty.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; a dirty child alone still makes
        // the pair report pending.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner down lets the included binding observe with the same lifecycle as this
        // one.
        toolbarInclude.setLifecycleOwner(owner);
    }

}
