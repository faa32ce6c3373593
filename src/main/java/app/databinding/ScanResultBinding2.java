package app.databinding;

import android.view.View;

/**
 * Binding for a scan result panel. The root at slot 0 is passed to the base and appears there as
 * the container field.
 */
public class ScanResultBinding2 extends SimpleTextBaseBinding {

    private static final androidx.databinding.g_2.i_2 sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtTotalFile, 1);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtFileType, 2);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.btnScanAgain, 3);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.btnBackToHome, 4);
    }

    public ScanResultBinding2(androidx.databinding.e_2 bindingComponent, View root) {
        // Five slots: root 0 plus the four ids mapped above.
        this(bindingComponent, root, androidx.databinding.g_2.s(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScanResultBinding2(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.container.setTag(null);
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
                // 0x1 is the only dirty bit. g() resets it to 0 under the same lock n() reads
                // with.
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
