/*
 * Declares a binding whose only exposed view is a ShimmerFrameLayout, with inflate helpers that
 * build it from the native_ads_with_media_fsn_shimmer layout through ViewDataBinding's
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.trustedapp.photo.video.recovery.R;

public abstract class NativeAdsFsnShimmerBinding extends androidx.databinding.ViewDataBinding {
    public final ShimmerFrameLayout shimmerContainer;
    
    protected NativeAdsFsnShimmerBinding(final Object o, final View view, final int n, final ShimmerFrameLayout shimmerContainer) {
        super(o, view, n);
        this.shimmerContainer = shimmerContainer;
    }
    
    public static NativeAdsFsnShimmerBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        DataBindingUtil.getDefaultComponent();
        // Continues with a null binding component object.
        return inflate(layoutInflater, viewGroup, b, null);
    }
    
    public static NativeAdsFsnShimmerBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // When b is true the inflated root is attached to viewGroup, and the result is the binding
        // that inflateInternal builds for this layout.
        return inflateInternal(layoutInflater, R.layout.native_ads_with_media_fsn_shimmer, viewGroup, b, o);
    }
}
