/*
 * Binds a layout by having mapBindings fill a nine-slot view array and handing the typed views to
 * FileItemBindingBase. With no variables or observed fields, the only state is mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reports and executeBindings clears without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class FileItemBinding extends FileItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is read as the root
     * layout, so these ids use slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so the binding counts as pending even before invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.cv_icon, 1);
        sViewsWithIds.put(R.id.imgFileType, 2);
        sViewsWithIds.put(R.id.line2, 3);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.content, 4);
        sViewsWithIds.put(R.id.tvFileName, 5);
        sViewsWithIds.put(R.id.tvLastModified, 6);
        sViewsWithIds.put(R.id.dot, 7);
        sViewsWithIds.put(R.id.tvFileSize, 8);
    }

    public FileItemBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 4
        // (R.id.content) becomes contentLayout and slot 1 becomes cvIcon; changing sViewsWithIds
        // means changing these indexes and casts too.
        super( bindingComponent, root, 0, (ConstraintLayout) bindings[4], (CardView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be fetched from that view, then
        // invalidateAll schedules the first pass.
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
