/*
 * Binds a small native ad layout whose root is a ShimmerFrameLayout. Eight mapped slots go to
 * NativeAdSmallBaseBinding's fields. No variables or observed fields exist, so a binding pass only
 * clears the dirty flag that invalidateAll sets and requestRebind schedules.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.trustedapp.photo.video.recovery.R;

public class NativeAdSmallBinding extends NativeAdSmallBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public NativeAdSmallBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the shimmer root. Slots 1 to 7 come from the ids registered below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NativeAdSmallBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Slots are passed in the base constructor's order. ad_advertiser (4) comes first,
        // ad_call_to_action (7) is cast to Button, ad_unit_content (1) is seventh and the root (0)
        // is last as shimmerContainer. A view of another type throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (Button) bindings[7]
                , (TextView) bindings[3]
                , (MediaView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (ShimmerFrameLayout) bindings[0]
        );
        // The value -1 marks every flag bit dirty until invalidateAll, at the end of the
        // constructor, sets it to 1.
        this.mDirtyFlags = -1L;
        // Because shimmerContainer is the root, this clears the root view's tag.
        this.shimmerContainer.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_unit_content, 1);
        sViewsWithIds.put(R.id.ad_app_icon, 2);
        sViewsWithIds.put(R.id.ad_headline, 3);
        sViewsWithIds.put(R.id.ad_advertiser, 4);
        sViewsWithIds.put(R.id.ad_body, 5);
        sViewsWithIds.put(R.id.ad_media, 6);
        sViewsWithIds.put(R.id.ad_call_to_action, 7);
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
            // The lock guards the long flag against concurrent reads in hasPendingBindings and
            // writes in invalidateAll.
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
