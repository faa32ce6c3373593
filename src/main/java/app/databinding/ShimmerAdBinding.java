/*
 * Binds a seven-slot placeholder ad layout. A static table maps six child ids to slots 1 to 6,
 * mapBindings fills the array, and every slot, the root at slot 0 included, goes to
 * ShimmerAdBindingBase. Unlike the other data bindings, no separate root field is kept here. A
 * dirty flag set by invalidateAll and cleared by executeBindings is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class ShimmerAdBinding extends ShimmerAdBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the count of 7 passed to mapBindings; slot 0 is reserved
        // for the root.
        sViewsWithIds.put(R.id.ad_unit_content, 1);
                sViewsWithIds.put(R.id.cvImg, 2);
                sViewsWithIds.put(R.id.ad_app_icon, 3);
                sViewsWithIds.put(R.id.ad_headline, 4);
                sViewsWithIds.put(R.id.ad_body, 5);
                sViewsWithIds.put(R.id.ad_call_to_action, 6);
            }

    public ShimmerAdBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShimmerAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the superclass, not by slot: body (slot 5) comes before headline
        // (slot 4), and the root at slot 0, cast to ShimmerFrameLayout, is passed last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // Clears the plain tag on the inherited shimmerLayout view; setRootTag then attaches this
        // binding to root so it can be found from the view.
        shimmerLayout.setTag(null);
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
                // Nothing to bind, so the pass only clears the flag.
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
            // Marks a pending bind under the lock; requestRebind then schedules executeBindings to
            // run later.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    }
