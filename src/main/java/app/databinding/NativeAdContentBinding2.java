/*
 * Concrete binding, with no variables or expressions, for a layout whose root is a
 * ShimmerFrameLayout around ad content views. mapBindings fills a seven-slot array from the root
 * (slot 0) and the ids in viewIds (slots 1 to 6), and the constructor casts these into
 * NativeAdContentBindingBase's fields. The remaining overrides only keep a dirty flag so the
 * normal rebind cycle completes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.trustedapp.photo.video.recovery.R;

public class NativeAdContentBinding2 extends NativeAdContentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The layout has no includes, so no include table is passed to mapBindings.
        bindingInfo = null;
        viewIds = new SparseIntArray();
        // Slot numbers tie ids to constructor arguments: ad_unit_content at 1 becomes
        // contentLayout, and ad_app_icon at 3 becomes appIcon.
        viewIds.put(R.id.ad_unit_content, 1);
        viewIds.put(R.id.cvImg, 2);
        viewIds.put(R.id.ad_app_icon, 3);
        viewIds.put(R.id.ad_headline, 4);
        viewIds.put(R.id.ad_body, 5);
        viewIds.put(R.id.ad_call_to_action, 6);
    }

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 1.
     */
    private long dirtyFlags = -1;

    public NativeAdContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 7 must cover the root plus the six ids in viewIds, the highest being slot
        // 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, bindingInfo, viewIds));
    }

    private NativeAdContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero local field slots, since nothing observable is bound; the cast order follows the
        // base parameters, not the slot numbers (slot 3 first, slot 0 last).
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (CardView) bindings[2]
                , (ShimmerFrameLayout) bindings[0]
        );

        // shimmerLayout is the root (slot 0); its mapping tag is cleared before this binding is
        // stored on the root.
        this.shimmerLayout.setTag(null);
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
            // With no expressions, executing only clears the flags, which makes hasPendingBindings
            // return false.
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
            // With no local field slots, bit 0 (value 1) alone marks full invalidation.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
