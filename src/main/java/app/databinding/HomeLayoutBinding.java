/*
 * Declares every view reference the home screen exposes: a storage section with a circular
 * progress and used and total space texts, a cleanup row, a protect-file row, four option rows as
 * OptionItemBinding2 objects, a banner ComposeView, toolbar images and a title, a scroll view and
 * a progress bar. Every reference is final and set once by the protected constructor, so a
 * subclass such as HomeFragmentBinding must find each view before calling super and cannot replace
 * one later. Nothing here reads or changes view state; callers use the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class HomeLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final ComposeView bannerCompose;
    public final CircularProgressBar circularProgress;
    public final FrameLayout progressContainer;
    /**
     * A nested binding, not a view, which HomeFragmentBinding keeps in step with its own
     * invalidation and rebinds.
     */
    public final NativeAdBaseBinding shimmerNativeHome;
    public final ImageView imgCleanup;
    public final ImageView imgMenuAlt;
    public final ImageView imgProtect;
    public final ImageView imgSub;
    public final ImageView ivNext;
    public final LinearLayout llFunctionNew;
    public final LinearLayout llProtectFile;
    public final LinearLayout llTitle;
    public final ProgressBar progressCircular;
    public final RelativeLayout rlCleanUp;
    public final RelativeLayout rlProgress;
    public final ScrollView scrollView;
    public final TextView tvCleanFileTitle;
    public final TextView tvRestored;
    public final TextView txtAppName;
    public final TextView txtClearCache;
    public final TextView txtInternalTotalSpace;
    public final TextView txtInternalUsedSpace;
    /**
     * HomeFragmentBinding passes null for an option row whose slot is empty, so any of these four
     * may be null.
     */
    public final OptionItemBinding2 viewAudios;
    public final OptionItemBinding2 viewDocument;
    public final OptionItemBinding2 viewPhoto;
    public final OptionItemBinding2 viewVideos;
    
    /**
     * The parameter order is fixed and differs from the slot order used by HomeFragmentBinding, so
     * a new view must be added at the same position here, in the field list and in the subclass
     * call.
     */
    protected HomeLayoutBinding(final Object o, final View view, final int n, final ComposeView bannerCompose, final CircularProgressBar circularProgress, final FrameLayout progressContainer, final NativeAdBaseBinding shimmerNativeHome, final ImageView imgCleanup, final ImageView imgMenuAlt, final ImageView imgProtect, final ImageView imgSub, final ImageView ivNext, final LinearLayout llFunctionNew, final LinearLayout llProtectFile, final LinearLayout llTitle, final ProgressBar progressCircular, final RelativeLayout rlCleanUp, final RelativeLayout rlProgress, final ScrollView scrollView, final TextView tvCleanFileTitle, final TextView tvRestored, final TextView txtAppName, final TextView txtClearCache, final TextView txtInternalTotalSpace, final TextView txtInternalUsedSpace, final OptionItemBinding2 viewAudios, final OptionItemBinding2 viewDocument, final OptionItemBinding2 viewPhoto, final OptionItemBinding2 viewVideos) {
        super(o, view, n);
        this.bannerCompose = bannerCompose;
        this.circularProgress = circularProgress;
        this.progressContainer = progressContainer;
        this.shimmerNativeHome = shimmerNativeHome;
        this.imgCleanup = imgCleanup;
        this.imgMenuAlt = imgMenuAlt;
        this.imgProtect = imgProtect;
        this.imgSub = imgSub;
        this.ivNext = ivNext;
        this.llFunctionNew = llFunctionNew;
        this.llProtectFile = llProtectFile;
        this.llTitle = llTitle;
        this.progressCircular = progressCircular;
        this.rlCleanUp = rlCleanUp;
        this.rlProgress = rlProgress;
        this.scrollView = scrollView;
        this.tvCleanFileTitle = tvCleanFileTitle;
        this.tvRestored = tvRestored;
        this.txtAppName = txtAppName;
        this.txtClearCache = txtClearCache;
        this.txtInternalTotalSpace = txtInternalTotalSpace;
        this.txtInternalUsedSpace = txtInternalUsedSpace;
        this.viewAudios = viewAudios;
        this.viewDocument = viewDocument;
        this.viewPhoto = viewPhoto;
        this.viewVideos = viewVideos;
    }
}
