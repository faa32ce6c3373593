/*
 * Maps the inflated activity_inapp view tree into a 26-slot array and hands the 25 id-bearing
 * views to the ActivityInappBaseBinding fields. The root ScrollView is kept privately. The layout
 * has no variables or observed fields, so the binding cycle is a single dirty flag: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it under
 * the same lock.
 */
package app.databinding;

import android.view.View;

public class ActivityInappBinding extends ActivityInappBaseBinding {

    /**
     * Null because no included layouts are bound for this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids use slots 1 to 25 and the array size passed to mapBindings is 26.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts as -1L with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view from slot 0; it is held only so its tag can be cleared.
     */
    private final android.widget.ScrollView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.layoutWeekly, 1);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvWeekly, 2);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvWeeklyFeature, 3);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvWeeklyCost, 4);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvPremiumAccess, 5);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imageView5, 6);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgExit, 7);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvSubscribe, 8);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgNoAds, 9);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgPowerful, 10);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.imgFaster, 11);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.textView12, 12);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvPowerFul, 13);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvFaster, 14);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.layoutMonthly, 15);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvMonthly, 16);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtMonthlyDesc, 17);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtMonthlyCostSale, 18);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtMonthlyCostOrigin, 19);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.btnContinue, 20);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtBilled, 21);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.line, 22);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvPrivacy, 23);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.tvTerm, 24);
        sViewsWithIds.put(com.trustedapp.photo.video.recovery.R.id.txtRefund, 25);
    }

    public ActivityInappBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 26-entry array, placing each view
        // at the slot sViewsWithIds gives its id. An id absent from the tree leaves its slot null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityInappBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // btnContinue's id maps to slot 20, so bindings[20] is the first view argument, and
        // layoutWeekly's slot 1 is the eighth. A cast throws ClassCastException if the view in
        // that slot has another type.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[20]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (View) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[25]
        );
        // Slot 0 is the root ScrollView; its tag is cleared before setRootTag stores this binding
        // on the root.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is accepted and the value is neither stored nor
        // applied.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all that is needed, because there are no expressions to evaluate;
        // afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit. hasPendingBindings() reports true until executeBindings() resets it.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
