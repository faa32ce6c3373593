/*
 * Concrete binding for a language screen layout that declares no variables or expressions, so its
 * work is keeping dirty state and driving one included layout. The static tables tell
 * ViewDataBinding.mapBindings where each view lands in a ten-slot array: the root at 0, a tagged
 * LinearLayout at 1, the shimmer_native_language include at 2, and id-mapped views at 3 to 9. The
 * private constructor casts those slots into the base class fields, attaches the included binding,
 * clears tags and schedules a first rebind. After that, executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner each also act on the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.firstopen.view.FOLanguageRecyclerView;
import com.trustedapp.photo.video.recovery.R;

public class LanguageScreenBinding extends LanguageScreenBindingBase {

    @NonNull
    private static final ViewDataBinding.IncludedLayouts bindingInfo;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The include table is sized for the ten binding slots; setIncludes says the view in slot
        // 1 contains one include of shimmer_native_language whose binding is stored in slot 2.
        bindingInfo = new ViewDataBinding.IncludedLayouts(10);
        bindingInfo.setIncludes(1, new String[]{"shimmer_native_language"}, new int[]{2}, new int[]{R.layout.shimmer_native_language});

        // Each entry maps a view id to its slot; for example, R.id.recyclerView goes to slot 8,
        // which the constructor casts to FOLanguageRecyclerView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.constraintLayout, 3);
        viewIds.put(R.id.imgBack, 4);
        viewIds.put(R.id.tvtTitle, 5);
        viewIds.put(R.id.imgDone, 6);
        viewIds.put(R.id.txtDone, 7);
        viewIds.put(R.id.recyclerView, 8);
        viewIds.put(R.id.fr_ads, 9);
    }

    @NonNull
    private final NestedScrollView rootScrollView;
    /**
     * All bits start set; the constructor's invalidateAll replaces this with 2, so the binding
     * reports pending work until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public LanguageScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the ten-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, bindingInfo, viewIds));
    }

    private LanguageScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One local field slot is reserved. The casts must follow the base constructor's parameter
        // order: slot 9 is the ads FrameLayout and slot 2 is the included
        // NativeAdSmallBaseBinding.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[3],
                (FrameLayout) bindings[9],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (NativeAdSmallBaseBinding) bindings[2],
                (FOLanguageRecyclerView) bindings[8],
                (LinearLayout) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[7]);

        // Registers the included binding as a child of this one, so it is rebound as part of this
        // binding's passes.
        this.setContainedBinding(shimmerLanguage);

        // Slot 0 is the layout root, a NestedScrollView, kept privately rather than through the
        // base class.
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Mapped views carry data-binding tags used only to locate them during mapBindings; they
        // are cleared once the views are resolved.
        this.rootScrollView.setTag(null);

        this.headerLayout.setTag(null);

        // Stores this binding on the root view so it can later be retrieved from that view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them; nothing in this binding reads variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset under the lock before the child runs. An invalidateAll that
            // arrives during the child's pass therefore leaves a non-zero value and a new rebind
            // request.
            dirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work is running the included
        // binding.
        ViewDataBinding.executeBindingsOn(shimmerLanguage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's own flags are non-zero, or else if the included binding
            // still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerLanguage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With one local field slot occupying bit 0 (value 1), the value 2 sets the next bit
            // for full invalidation. The child is invalidated too before a rebind is requested.
            dirtyFlags = 2;
        }
        this.shimmerLanguage.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so any lifecycle-aware observation inside it
        // follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerLanguage.setLifecycleOwner(lifecycleOwner);
    }
}
