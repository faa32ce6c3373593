/*
 * Concrete binding, with no variables, for a shimmer placeholder layout: a root ShimmerFrameLayout
 * in slot 0 and four id-mapped views in slots 1 to 4. The constructor casts these into
 * ShimmerAdBaseBinding's constructor, clears the root tag, stores the binding on the root and
 * schedules the first rebind. The other overrides only track a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.trustedapp.photo.video.recovery.R;

public class ShimmerNativeAdBinding extends ShimmerAdBaseBinding {

    /**
     * No includes, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots drive the casts: native_ad_icon_load at 1 becomes an ImageView, and
        // ad_choices_container_load at 4 becomes a LinearLayout.
        viewIds.put(R.id.native_ad_icon_load, 1);
        viewIds.put(R.id.native_ad_title, 2);
        viewIds.put(R.id.native_ad_sponsored_label_load, 3);
        viewIds.put(R.id.ad_choices_container_load, 4);
    }

    /**
     * All bits start set until invalidateAll in the constructor sets 1.
     */
    private long dirtyFlags = -1L;

    public ShimmerNativeAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, bindingInfo, viewIds));
    }

    private ShimmerNativeAdBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Zero local field slots. The base parameters take slot 4 first and the root
        // ShimmerFrameLayout from slot 0 last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ShimmerFrameLayout) bindings[0]
        );
        // shimmerContainer is the base field that received slot 0, the root.
        this.shimmerContainer.setTag(null);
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
        synchronized (this) {
            // Nothing to bind, so executing only clears the flags.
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
            // With no local field slots, bit 0 (value 1) marks full invalidation.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
