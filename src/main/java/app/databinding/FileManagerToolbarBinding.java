/*
 * Binds the file manager toolbar screen. Twelve mapped slots are handed to
 * ComposeScreenBaseBinding as eleven views, including a ComposeView, and the ConstraintLayout root
 * is kept here. There are no variables or observed fields, so a scheduled binding pass only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class FileManagerToolbarBinding extends ComposeScreenBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public FileManagerToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The array has twelve slots: slot 0 is the root, and slots 1 to 11 come from the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FileManagerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ComposeScreenBaseBinding's parameter order, not slot order. For
        // example, imgSort is mapped to 4 and goes in as the eighth view argument, cast to
        // ImageButton, while bannerCompose (11) goes first. A mismatched cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ComposeView) bindings[11]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (FrameLayout) bindings[10]
                , (ImageButton) bindings[2]
                , (ImageView) bindings[8]
                , (ImageButton) bindings[4]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        // The value -1 marks everything dirty until invalidateAll at the end sets the flag to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view, leaving the tag free for other uses.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clToolbar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.imgSort, 4);
        sViewsWithIds.put(R.id.editFileToolbar, 5);
        sViewsWithIds.put(R.id.btnShowTab, 6);
        sViewsWithIds.put(R.id.tvTotalFileSelected, 7);
        sViewsWithIds.put(R.id.imgDeleteFile, 8);
        sViewsWithIds.put(R.id.relativeLayout, 9);
        sViewsWithIds.put(R.id.frMedia, 10);
        sViewsWithIds.put(R.id.bannerCompose, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The local field count passed to super is 0, so no observable field is tracked and no field
     * change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The long flag is read and written only under this lock, so hasPendingBindings and
        // invalidateAll called from another thread see a whole, current value.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
