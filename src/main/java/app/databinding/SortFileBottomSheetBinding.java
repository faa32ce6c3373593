/*
 * Concrete binding, with no variables, for a bottom sheet layout with a ConstraintLayout root, six
 * TextView/ImageView pairs and a separator View. mapBindings fills 14 slots, the root at 0 and the
 * ids in viewIds at 1 to 13. The constructor casts these into SortFileBottomSheetBindingBase's
 * fields. The remaining overrides only keep a dirty flag for the rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class SortFileBottomSheetBinding extends SortFileBottomSheetBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The layout has no includes.
        bindingInfo = null;
        viewIds = new SparseIntArray();
        // Ids pair up, a TextView at an even slot and its ImageView at the next odd slot; for
        // example, txtAtoZ is 6 and imgAtoZSelected is 7.
        viewIds.put(R.id.viewLineTop, 1);
        viewIds.put(R.id.txtNewest, 2);
        viewIds.put(R.id.imgNewestSelected, 3);
        viewIds.put(R.id.txtLatest, 4);
        viewIds.put(R.id.imgLatestSelected, 5);
        viewIds.put(R.id.txtAtoZ, 6);
        viewIds.put(R.id.imgAtoZSelected, 7);
        viewIds.put(R.id.txtZtoA, 8);
        viewIds.put(R.id.imgZtoASelected, 9);
        viewIds.put(R.id.txtMinToMax, 10);
        viewIds.put(R.id.imgMinToMaxSelected, 11);
        viewIds.put(R.id.txtMaxToMin, 12);
        viewIds.put(R.id.imgMaxToMinSelected, 13);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits start set until the constructor's invalidateAll sets 1.
     */
    private long dirtyFlags = -1;

    public SortFileBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen ids, the highest being slot 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, bindingInfo, viewIds));
    }

    private SortFileBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The base takes all icons first, then all texts, then the line, so the slot order is not
        // sequential. Slot 7 (imgAtoZSelected) becomes atoZIcon, and slot 2 (txtNewest) becomes
        // newestText.
        super(bindingComponent, root, 0,
                (ImageView) bindings[7],
                (ImageView) bindings[5],
                (ImageView) bindings[13],
                (ImageView) bindings[11],
                (ImageView) bindings[3],
                (ImageView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[2],
                (TextView) bindings[8],
                (View) bindings[1]);

        // Slot 0 is the root ConstraintLayout, kept privately.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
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
        synchronized (this) {
            // No expressions exist, so executing only clears the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With zero local field slots, bit 0 (value 1) marks full invalidation.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
