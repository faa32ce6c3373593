/*
 * Binds the sort popup, whose root is a FrameLayout. Five mapped slots fill PopupWindowBinding's
 * four fields, and the root is kept privately. With no variables or observed fields, the pass
 * scheduled by invalidateAll only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class SortPopupBinding extends PopupWindowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    public SortPopupBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root; slots 1 to 4 hold llSortByTime, imgSortDateType, llSortBySize and
        // imgSortSizeType.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SortPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PopupWindowBinding's parameters: imgSortDateType (2), imgSortSizeType
        // (4), llSortBySize (3), llSortByTime (1). A view of another type throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
        );
        // The value -1 marks every bit dirty until invalidateAll at the end sets the flag to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSortByTime, 1);
        sViewsWithIds.put(R.id.imgSortDateType, 2);
        sViewsWithIds.put(R.id.llSortBySize, 3);
        sViewsWithIds.put(R.id.imgSortSizeType, 4);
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
            // The lock keeps the long flag consistent across threads calling hasPendingBindings or
            // invalidateAll.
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
