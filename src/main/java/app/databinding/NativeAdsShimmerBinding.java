/*
 * Declares a binding that exposes one ShimmerFrameLayout and inflates it from the
 * native_ads_with_media_shimmer layout, the same layout FileTypeBindingImpl includes as its ad
 * placeholder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.trustedapp.photo.video.recovery.R;

public abstract class NativeAdsShimmerBinding extends androidx.databinding.ViewDataBinding {
    public final ShimmerFrameLayout shimmerContainer;
    
    protected NativeAdsShimmerBinding(final Object o, final View view, final int n, final ShimmerFrameLayout shimmerContainer) {
        super(o, view, n);
        this.shimmerContainer = shimmerContainer;
    }
    
    /**
     * The three-argument form continues with a null component, and when b is true the new root is
     * attached to viewGroup.
     */
    public static NativeAdsShimmerBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, b, null);
    }
    
    public static NativeAdsShimmerBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // Returns the binding that ViewDataBinding's inflateInternal builds for this layout id.
        return inflateInternal(layoutInflater, R.layout.native_ads_with_media_shimmer, viewGroup, b, o);
    }
}
