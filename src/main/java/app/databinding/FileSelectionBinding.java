/*
 * Concrete data binding for a file-selection screen. It covers a toolbar, an edit-mode toolbar
 * with a selected-count label and a delete icon, a file list, a separator, an ads view, and a
 * footer that includes an empty-file layout. mapBindings fills a 14-slot array: slots 1, 2 and 4
 * to 13 become MainBaseBinding's fields, slot 0 is the root layout, and slot 3 holds the included
 * layout's own binding. Invalidation, pending checks, execution and the lifecycle owner are all
 * passed through to that child binding. The screen therefore counts as dirty while either it or
 * the child is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class FileSelectionBinding extends MainBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 14 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The footer in slot 1 includes view_empty_file, and the binding for that layout is placed
        // in slot 3.
        sIncludes.setIncludes(1, new String[] {"view_empty_file"},
                new int[] {3}, new int[] {R.layout.view_empty_file});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads, 2);
        sViewsWithIds.put(R.id.clToolbar, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.imgSort, 7);
        sViewsWithIds.put(R.id.llEditFileToolbar, 8);
        sViewsWithIds.put(R.id.btnShowTab, 9);
        sViewsWithIds.put(R.id.tvTotalFileSelected, 10);
        sViewsWithIds.put(R.id.imgDeleteFile, 11);
        sViewsWithIds.put(R.id.rcFiles, 12);
        sViewsWithIds.put(R.id.vSeparate, 13);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final app.databinding.LinearContainerBaseBinding emptyFileBinding;
    private long mDirtyFlags = -1L;

    public FileSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FileSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow MainBaseBinding's parameter order. For example, the ads view in
        // slot 2 comes first and the footer in slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included layout's binding is typed as LinearContainerBaseBinding.
        // setContainedBinding registers it as a child of this binding.
        this.emptyFileBinding = (app.databinding.LinearContainerBaseBinding) bindings[3];
        setContainedBinding(this.emptyFileBinding);
        // The footer hosts the include and also has its tag cleared, like the root layout.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so a full rebind also reaches the included layout.
        emptyFileBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if the child still has work, even when this binding's own flag is clear.
        if (emptyFileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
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
            mDirtyFlags = 0;
        }
        // This class binds nothing of its own. The child's pending bindings run here, after the
        // flag is cleared.
        executeBindingsOn(emptyFileBinding);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout follows the same lifecycle as this screen.
        emptyFileBinding.setLifecycleOwner(lifecycleOwner);
    }

}
