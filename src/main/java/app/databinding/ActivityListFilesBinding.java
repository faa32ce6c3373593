package app.databinding;

import android.view.View;

/**
 * Binding for a screen rooted at a ConstraintLayout with an included layout at slot 2. That
 * included binding is kept as a child, so its dirty state and lifecycle owner follow this one.
 */
public class ActivityListFilesBinding extends FilesBaseBinding {

    private static final androidx.databinding.g_2.i_2 sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // The size 12 must cover every slot used here, 0 through 11. Change it together with the
        // count of 12 passed in the constructor.
        sIncludes = new androidx.databinding.g_2.i_2(12);
        // activity_list_file is included into the view at index 1 and bound at index 2
        sIncludes.a(
                1
                , new java.lang.String[]{"activity_list_file"}
                , new int[]{2}
                , new int[]{com.trustedapp.photo.video.recovery.R.layout.activity_list_file});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an index into the bindings array that the constructor casts. Renumbering
        // here without matching the casts hands the wrong view to a field.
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

    public ActivityListFilesBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.g_2.s(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityListFilesBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // The third argument of 1 is the local field count. Arguments follow the base
        // constructor's parameter order, not slot order.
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
        this.flAdContainer.setTag(null);
        w(toolbarInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        y(root);
        p();
    }

    @Override
    protected void g() {
        synchronized(this) {
            // Flags are reset under the same lock that n() reads them with.
            mDirtyFlags = 0L;
        }
        androidx.databinding.g_2.i(toolbarInclude);
    }

    @Override
    public void p() {
        synchronized(this) {
                // 0x2 marks only this binding dirty. The included binding resets its own flags in
                // the p() call that follows.
                mDirtyFlags = 0x2L;
        }
        this.toolbarInclude.p();
        v();
    }

    @Override
    public boolean n() {
        synchronized(this) {
            // Pending work is reported if either this binding or the included binding has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.n()) {
            return true;
        }
        return false;
    }

    @Override
    public void x(androidx.lifecycle.w_2 owner) {
        super.x(owner);
        toolbarInclude.x(owner);
    }

}
