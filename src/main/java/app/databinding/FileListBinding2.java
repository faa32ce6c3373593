/*
 * Binds an eleven-slot screen layout with no binding variables. A static table maps view ids to
 * slots, and mapBindings fills an array of views from the root. The constructor then hands slots 1
 * to 10 to the superclass and keeps slot 0 as the root RelativeLayout. The only mutable state is
 * dirtyFlags: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it,
 * each under the object's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class FileListBinding2 extends FileListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs each view id with its slot in the bindings array; for example R.id.rvListFile maps to
     * slot 7, which the constructor casts to RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings is true from construction onward, before
     * invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTopBar, 1);
                sViewsWithIds.put(R.id.btnBack, 2);
                sViewsWithIds.put(R.id.btnRescan, 3);
                sViewsWithIds.put(R.id.llCheckAll, 4);
                sViewsWithIds.put(R.id.cbAllFile, 5);
                sViewsWithIds.put(R.id.btnSortFile, 6);
                sViewsWithIds.put(R.id.rvListFile, 7);
                sViewsWithIds.put(R.id.txtRecover, 8);
                sViewsWithIds.put(R.id.bannerCompose, 9);
                sViewsWithIds.put(R.id.vWhite, 10);
            }

    public FileListBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must cover slot 0 (the root) plus every slot in the table, which runs from
        // 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FileListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9 (the
        // ComposeView) goes first and slot 1 (the top bar) goes sixth.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on the root once mapping is done; setRootTag then attaches this
        // binding to the view, and invalidateAll marks it dirty and schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so a bind pass only clears the flag;
                // hasPendingBindings then returns false until the next invalidateAll.
                dirtyFlags = 0;
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writes under the same lock that executeBindings and hasPendingBindings use, then
            // leaves the actual pass to requestRebind instead of binding inline.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    }
