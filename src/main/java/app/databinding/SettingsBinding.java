/*
 * Binds a seventeen-slot settings screen. A static table maps sixteen view ids to slots 1 to 16,
 * and mapBindings fills the array from the root. The constructor hands those views to
 * HomeScreenBindingBase in that class's parameter order and keeps slot 0 as the root
 * ConstraintLayout. There are no variables or observed fields; one dirty flag, guarded by the
 * object's lock, tracks whether a bind pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public class SettingsBinding extends HomeScreenBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must be unique and below the count passed to mapBindings; for example
        // btnFeedback is slot 15 and bannerCompose slot 16.
        sViewsWithIds.put(R.id.toolbar, 1);
                sViewsWithIds.put(R.id.txtTitle, 2);
                sViewsWithIds.put(R.id.imgBack, 3);
                sViewsWithIds.put(R.id.clContent, 4);
                sViewsWithIds.put(R.id.llMyPremium, 5);
                sViewsWithIds.put(R.id.layoutSetting, 6);
                sViewsWithIds.put(R.id.btnPrivacy, 7);
                // The fully qualified R here is the same class as the imported R, so these four
                // divider entries resolve to ordinary ids.
                sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.line, 8);
                sViewsWithIds.put(R.id.btnLanguage, 9);
                sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.line1, 10);
                sViewsWithIds.put(R.id.btnMoreApp, 11);
                sViewsWithIds.put(R.id.line2, 12);
                sViewsWithIds.put(R.id.btnShare, 13);
                sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.line3, 14);
                sViewsWithIds.put(R.id.btnFeedback, 15);
                sViewsWithIds.put(R.id.bannerCompose, 16);
            }

    public SettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 covers the root at slot 0 plus the sixteen table slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the superclass, not by slot. Slot 16 (the ComposeView) goes first
        // and slot 15 second, the dividers at slots 8, 10, 12 and 14 come in a run, and slot 2
        // (the title text) goes last. Many arguments share LinearLayout or View types, so a
        // reordering would compile.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept here rather than passed up; its plain tag is cleared before setRootTag
        // attaches this binding to it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so the pass only clears the flag.
                dirtyFlags = 0;
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag inside the lock keeps it consistent with hasPendingBindings;
            // requestRebind then schedules the pass instead of running it now.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    }
