/*
 * Binds the home screen layout to the views declared in HomeLayoutBinding. A static table gives
 * each view id a slot from 3 to 27, and one included shimmer layout takes slot 7 inside the frame
 * at slot 2. mapBindings fills a 28-slot array, which the constructor casts and passes up. The
 * four option rows in slots 3 to 6 are wrapped as OptionItemBinding2 objects, while the shimmer
 * binding is the one nested binding kept in step: invalidation, rebinding, pending checks and the
 * lifecycle owner all reach it too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.trustedapp.photo.video.recovery.R;

public class HomeFragmentBinding extends HomeLayoutBinding {
    /**
     * Records where included layouts sit, for mapBindings to read.
     */
    private static final ViewDataBinding.IncludedLayouts includeStates;
    private static final SparseIntArray viewIdMap;
    /**
     * Any nonzero value means a rebind is pending; -1 holds until invalidateAll sets 2, and
     * executeBindings sets 0.
     */
    private long pendingFlags = -1L;
    private final RelativeLayout rootLayout;
    private final ConstraintLayout toolbarLayout;
    
    static {
        // The shimmer_native_home layout is included at binding index 7 inside the view at index 2.
        (includeStates = new ViewDataBinding.IncludedLayouts(28)).setIncludes(2, new String[] { "shimmer_native_home" }, new int[] { 7 }, new int[] { R.layout.shimmer_native_home });
        viewIdMap = new SparseIntArray();
        HomeFragmentBinding.viewIdMap.put(R.id.viewPhoto, 3);
        HomeFragmentBinding.viewIdMap.put(R.id.viewVideos, 4);
        HomeFragmentBinding.viewIdMap.put(R.id.viewAudios, 5);
        HomeFragmentBinding.viewIdMap.put(R.id.viewDocument, 6);
        HomeFragmentBinding.viewIdMap.put(com.trustedapp.photo.video.recovery.R.id.scrollView, 8);
        HomeFragmentBinding.viewIdMap.put(R.id.tvRestored, 9);
        HomeFragmentBinding.viewIdMap.put(R.id.imgSub, 10);
        HomeFragmentBinding.viewIdMap.put(R.id.imgMenuAlt, 11);
        HomeFragmentBinding.viewIdMap.put(R.id.txtAppName, 12);
        HomeFragmentBinding.viewIdMap.put(R.id.llFunctionNew, 13);
        HomeFragmentBinding.viewIdMap.put(R.id.rlCleanUp, 14);
        HomeFragmentBinding.viewIdMap.put(R.id.llTitle, 15);
        HomeFragmentBinding.viewIdMap.put(R.id.imgCleanup, 16);
        HomeFragmentBinding.viewIdMap.put(R.id.tvCleanFileTitle, 17);
        HomeFragmentBinding.viewIdMap.put(R.id.txtClearCache, 18);
        HomeFragmentBinding.viewIdMap.put(R.id.rl_Progress, 19);
        HomeFragmentBinding.viewIdMap.put(R.id.circularProgress, 20);
        HomeFragmentBinding.viewIdMap.put(R.id.txtInternalUsedSpace, 21);
        HomeFragmentBinding.viewIdMap.put(R.id.txtInternalTotalSpace, 22);
        HomeFragmentBinding.viewIdMap.put(R.id.llProtectFile, 23);
        HomeFragmentBinding.viewIdMap.put(R.id.imgProtech, 24);
        HomeFragmentBinding.viewIdMap.put(R.id.ivNext, 25);
        HomeFragmentBinding.viewIdMap.put(R.id.bannerCompose, 26);
        HomeFragmentBinding.viewIdMap.put(com.trustedapp.photo.video.recovery.R.id.progress_circular, 27);
    }
    
    public HomeFragmentBinding(final DataBindingComponent bindingComponent, final View view) {
        // 28 must equal the slot count given to includeStates, which covers slots 0 to 27.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 28, HomeFragmentBinding.includeStates, HomeFragmentBinding.viewIdMap));
    }
    
    private HomeFragmentBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments are cast by slot, not in field order: for example, slot 26 becomes
        // bannerCompose, 20 circularProgress, 2 progressContainer and 7 shimmerNativeHome. The
        // option rows in slots 5, 6, 3 and 4 become viewAudios, viewDocument, viewPhoto and
        // viewVideos, and each is null when its slot is empty.
        super(bindingComponent, view, 1, (ComposeView)array[26], (CircularProgressBar)array[20], (FrameLayout)array[2], (NativeAdBaseBinding)array[7], (ImageView)array[16], (ImageView)array[11], (ImageView)array[24], (ImageView)array[10], (ImageView)array[25], (LinearLayout)array[13], (LinearLayout)array[23], (LinearLayout)array[15], (ProgressBar)array[27], (RelativeLayout)array[14], (RelativeLayout)array[19], (ScrollView)array[8], (TextView)array[17], (TextView)array[9], (TextView)array[12], (TextView)array[18], (TextView)array[22], (TextView)array[21], (array[5] != null) ? OptionItemBinding2.bind((View)array[5]) : null, (array[6] != null) ? OptionItemBinding2.bind((View)array[6]) : null, (array[3] != null) ? OptionItemBinding2.bind((View)array[3]) : null, (array[4] != null) ? OptionItemBinding2.bind((View)array[4]) : null);
        // Clears the tags on the three views found without an id entry: the frame at slot 2, the
        // root at slot 0 and the toolbar at slot 1.
        this.progressContainer.setTag((Object)null);
        // Must follow super, because the parent constructor is what assigns shimmerNativeHome.
        this.setContainedBinding(this.shimmerNativeHome);
        (this.rootLayout = (RelativeLayout)array[0]).setTag((Object)null);
        (this.toolbarLayout = (ConstraintLayout)array[1]).setTag((Object)null);
        // Attaches this binding to the root view before the first rebind is requested.
        this.setRootTag(view);
        // Runs last so the first rebind sees every field in place, including the root and toolbar.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing, since this binding holds no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is changed under the lock, and the shimmer rebind runs after the lock
            // is released.
            this.pendingFlags = 0L;
        }
        executeBindingsOn(this.shimmerNativeHome);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        // A pending rebind inside the shimmer binding makes this binding pending too, even when
        // its own flag is 0.
        if (this.shimmerNativeHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is a nonzero marker that hasPendingBindings reads as pending until executeBindings
            // resets it.
            this.pendingFlags = 2L;
        }
        this.shimmerNativeHome.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The shimmer binding gets the same owner, so any observing it does follows this screen's
        // lifecycle.
        this.shimmerNativeHome.setLifecycleOwner(lifecycleOwner);
    }
}
