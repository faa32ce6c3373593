/*
 * Concrete data binding for the home screen. Its DrawerLayout root holds the app name, a
 * pro-purchase row, game and menu icons, two sets of image, video, audio and document entries, a
 * restored-files button, an ads container and a progress bar. mapBindings fills a 26-slot array,
 * in which the FrameLayouts at slots 1 and 2 each include a shimmer layout whose bindings land in
 * slots 3 and 4. The constructor passes views to MainDrawerBinding in that class's parameter
 * order, then registers the two child bindings. From then on, invalidation, pending state,
 * execution and the lifecycle owner all reach both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class HomeBinding extends MainDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 26 slots hold the root at 0, the two include hosts at 1 and 2, their child bindings
        // at 3 and 4, and id-mapped views at 5 to 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1, which becomes contentFrame, includes shimmer_native, and that layout's binding
        // goes to slot 3.
        sIncludes.setIncludes(1, new String[] {"shimmer_native"},
                new int[] {3}, new int[] {R.layout.shimmer_native});
        // Slot 2, which becomes topFrame, includes shimmer_native_home_new, and that layout's
        // binding goes to slot 4.
        sIncludes.setIncludes(2, new String[] {"shimmer_native_home_new"},
                new int[] {4}, new int[] {R.layout.shimmer_native_home_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtAppName, 5);
        sViewsWithIds.put(R.id.buyProApp, 6);
        sViewsWithIds.put(R.id.imgGame, 7);
        sViewsWithIds.put(R.id.imgMenuAlt, 8);
        sViewsWithIds.put(R.id.txtNumber, 9);
        sViewsWithIds.put(R.id.llFunctionOld, 10);
        sViewsWithIds.put(R.id.rowFirst, 11);
        sViewsWithIds.put(R.id.llImage, 12);
        sViewsWithIds.put(R.id.llVideo, 13);
        sViewsWithIds.put(R.id.rowTwo, 14);
        sViewsWithIds.put(R.id.llAudio, 15);
        sViewsWithIds.put(R.id.llDocument, 16);
        sViewsWithIds.put(R.id.tvtFileDoc, 17);
        sViewsWithIds.put(R.id.llFunctionNew, 18);
        sViewsWithIds.put(R.id.txtImage, 19);
        sViewsWithIds.put(R.id.txtVideo, 20);
        sViewsWithIds.put(R.id.txtAudio, 21);
        sViewsWithIds.put(R.id.txtDocument, 22);
        sViewsWithIds.put(R.id.btnRestoredFile, 23);
        sViewsWithIds.put(R.id.frAdsContainer, 24);
        // Written with a fully qualified name, but this is the same R class as the import.
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.progress_circular, 25);
    }

    /**
     * Child binding for the layout included in contentFrame, taken from slot 3.
     */
    private final app.databinding.AdShimmerBinding emptyFileShimmerBinding;

    /**
     * Child binding for the layout included in topFrame, taken from slot 4.
     */
    private final app.databinding.NativeAdBaseBinding2 homeShimmerBinding;

    /**
     * Starts at -1, so everything reads as dirty until invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers jump around because the arguments follow MainDrawerBinding's order. For
        // example, slot 23 (btnRestoredFile) comes first as restoredFileButton, and slot 0, the
        // root, comes third as drawerLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags of the root and both include hosts. The root is the DrawerLayout itself,
        // so no separate root field is kept.
        this.drawerLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.topFrame.setTag(null);
        // Casts each slot to its child binding type, and setContainedBinding links it to this
        // binding.
        this.emptyFileShimmerBinding = (app.databinding.AdShimmerBinding) bindings[3];
        setContainedBinding(this.emptyFileShimmerBinding);
        this.homeShimmerBinding = (app.databinding.NativeAdBaseBinding2) bindings[4];
        setContainedBinding(this.homeShimmerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Both children are invalidated with this binding, so a full rebind reaches the included
        // shimmer layouts.
        emptyFileShimmerBinding.invalidateAll();
        homeShimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding stays pending while either child has work. The children are checked after
        // this binding's own flag.
        if (emptyFileShimmerBinding.hasPendingBindings()) {
            return true;
        }
        if (homeShimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    

    /**
     * Stores nothing and returns true for any id and value.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the children in slot order, starting with the layout in contentFrame.
        executeBindingsOn(emptyFileShimmerBinding);
        executeBindingsOn(homeShimmerBinding);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so both included layouts follow this screen's lifecycle.
        emptyFileShimmerBinding.setLifecycleOwner(lifecycleOwner);
        homeShimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

}
