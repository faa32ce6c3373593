package app.databinding;

import android.view.View;

/**
 * Binding for a list row with a date label and a nested RecyclerView, rooted at a
 * ConstraintLayout.
 */
public class FileListItemBinding extends FileListBaseBinding2 {

    private static final androidx.databinding.g_2.i_2 sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtDate, 1);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.rvListFile, 2);
    }

    public FileListItemBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // Three slots: root 0, txtDate 1 and rvListFile 2.
        this(bindingComponent, root, androidx.databinding.g_2.s(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FileListItemBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // The RecyclerView is passed first to match the base parameter order, even though it is
        // slot 2.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        y(root);
        p();
    }

    @Override
    protected void g() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void p() {
        synchronized(this) {
                // 0x1 is the only dirty bit, cleared to 0 by g() under the same lock.
                mDirtyFlags = 0x1L;
        }
        v();
    }

    @Override
    public boolean n() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
