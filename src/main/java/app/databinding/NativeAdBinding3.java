/*
 * Concrete data binding for a native ad layout whose root is a NativeAdView. mapBindings fills
 * nine slots: the ad view at slot 0, and the content container, top row, icon, headline,
 * advertiser, media, body and call-to-action at slots 1 to 8. Slots 1 to 8 are handed to
 * FacebookNativeAdBinding's fields. A single dirty flag tracks pending work, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class NativeAdBinding3 extends FacebookNativeAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_unit_content, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.ad_app_icon, 3);
        sViewsWithIds.put(R.id.ad_headline, 4);
        sViewsWithIds.put(R.id.ad_advertiser, 5);
        sViewsWithIds.put(R.id.ad_media, 6);
        sViewsWithIds.put(R.id.ad_body, 7);
        sViewsWithIds.put(R.id.ad_call_to_action, 8);
    }

    /**
     * The ad view in slot 0 is kept here because the superclass has no field for the root.
     */
    private final com.google.android.gms.ads.nativead.NativeAdView adView;

    /**
     * Starts at -1 so the binding reads as dirty until invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;
    public NativeAdBinding3(DataBindingComponent bindingComponent, View root) {
        // Nine slots are the root plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NativeAdBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow FacebookNativeAdBinding's parameter order. For example, slot 5
        // (ad_advertiser) is passed first and slot 1 (ad_unit_content) is passed seventh.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root must be a NativeAdView, otherwise this cast throws ClassCastException.
        this.adView = (com.google.android.gms.ads.nativead.NativeAdView) bindings[0];
        this.adView.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Guarded by the same lock as the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

}
