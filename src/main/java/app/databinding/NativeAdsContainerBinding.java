/*
 * Binds an eleven-slot native ad layout whose root is a NativeAdView. A static table maps ten
 * child ids to slots 1 to 10, and mapBindings fills the array. The constructor passes those views
 * to NativeAdBaseBinding4 and keeps slot 0 as root. With no variables or observed fields, the only
 * state is a dirty flag that invalidateAll sets and executeBindings clears, both under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.trustedapp.photo.video.recovery.R;

public class NativeAdsContainerBinding extends NativeAdBaseBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NativeAdView root;

    /**
     * Starts at -1, so a pending bind is reported from construction onward; invalidateAll then
     * sets it to 1.
     */
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the table, not the constructor: for example nativeAds is slot 1 here but is
        // passed as the eighth view, the FrameLayout adFrame.
        sViewsWithIds.put(R.id.nativeAds, 1);
                sViewsWithIds.put(R.id.shimmer_container_native, 2);
                sViewsWithIds.put(R.id.cv_ad_media, 3);
                sViewsWithIds.put(R.id.ad_media, 4);
                sViewsWithIds.put(R.id.cv_ad_app_icon, 5);
                sViewsWithIds.put(R.id.ad_app_icon, 6);
                sViewsWithIds.put(R.id.txtAd, 7);
                sViewsWithIds.put(R.id.ad_headline, 8);
                sViewsWithIds.put(R.id.ad_body, 9);
                sViewsWithIds.put(R.id.ad_call_to_action, 10);
            }

    public NativeAdsContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slot 0 (the root) plus slots 1 to 10 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NativeAdsContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow NativeAdBaseBinding4's parameter order: icon, then headline, call to
        // action and body. The two CardViews are swapped relative to the slot order, with slot
        // 5 as iconCard and slot 3 as mediaCard.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the inflated root; its plain tag is cleared, then setRootTag attaches this
        // binding so it can be looked up from the view.
        this.root = (com.google.android.gms.ads.nativead.NativeAdView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any nonzero value, including the initial -1, counts as pending.
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    }
