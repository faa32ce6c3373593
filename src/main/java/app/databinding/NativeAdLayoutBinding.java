/*
 * Binds a native ad layout whose root is a shimmer container. Seven id-bearing views are mapped
 * into an 8-slot array and passed to NativeAdBaseBinding3, with slot 0 becoming shimmerContainer.
 * There are no variables or observed fields, so a single dirty flag is the whole binding state,
 * set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

public class NativeAdLayoutBinding extends NativeAdBaseBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L at start, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids use slots 1 to 7; slot 0 is the root and needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.textView4, 1);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.ad_call_to_action, 2);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.constraintLayout3, 3);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.ad_app_icon, 4);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.ad_headline, 5);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.ad_body, 6);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.ad_media, 7);
    }

    public NativeAdLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NativeAdLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: slot 4 (ad_app_icon) comes first and slot 0
        // seventh, as shimmerContainer. Because no separate root field exists, that base field is
        // the root view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.gms.ads.nativead.MediaView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // The root's tag is cleared through the base field, which holds the same view as slot 0.
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit, reset to 0 by executeBindings().
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
