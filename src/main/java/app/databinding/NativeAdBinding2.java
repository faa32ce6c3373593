/*
 * Binds a native ad layout whose root is a ShimmerFrameLayout. Eight mapped slots go to
 * NativeAdBaseBinding2's fields. There are no variables or observed fields, so each scheduled pass
 * only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.trustedapp.photo.video.recovery.R;

public class NativeAdBinding2 extends NativeAdBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public NativeAdBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the shimmer root, and slots 1 to 7 are the ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NativeAdBinding2(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Slots are reordered to the base constructor's parameters. ad_app_icon (4) is first,
        // ad_body (6) second and ad_call_to_action (2) third, while the root in slot 0 goes in as
        // shimmerContainer. A view of another type than its cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (MediaView) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (ShimmerFrameLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // The value -1 marks every bit dirty until invalidateAll, at the end, sets it to 1.
        this.mDirtyFlags = -1L;
        // shimmerContainer is the root, so this clears the root view's tag.
        this.shimmerContainer.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 1);
        sViewsWithIds.put(R.id.ad_call_to_action, 2);
        sViewsWithIds.put(R.id.constraintLayout3, 3);
        sViewsWithIds.put(R.id.ad_app_icon, 4);
        sViewsWithIds.put(R.id.ad_headline, 5);
        sViewsWithIds.put(R.id.ad_body, 6);
        sViewsWithIds.put(R.id.ad_media, 7);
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
            // The lock keeps the long flag consistent with hasPendingBindings and invalidateAll on
            // other threads.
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
