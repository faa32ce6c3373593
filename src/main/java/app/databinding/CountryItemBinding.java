/*
 * Binds one country row. The view tree is mapped into an array, four of its views go to
 * ItemLanguageBinding's public fields, and the CardView root is kept here. The layout has no
 * variables or observed fields, so a binding pass only clears the dirty flag that invalidateAll
 * sets and requestRebind schedules.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CountryItemBinding extends ItemLanguageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a five-slot array: slot 0 is the root view, and slots 1 to 4 hold
        // the views whose ids sViewsWithIds maps to those numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slots go in ItemLanguageBinding's parameter order, so bg_layout (1), countryImage (2),
        // imgSelect (4) and tvtNameCountry (3) become rootLayout, flagImg, imgSelect and
        // nameCountry. A cast throws ClassCastException if the layout's view has another type.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (CircleImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
        );
        // The value -1 marks every flag bit dirty until invalidateAll, at the end of the
        // constructor, replaces it with 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    private final CardView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_layout, 1);
        sViewsWithIds.put(R.id.countryImage, 2);
        sViewsWithIds.put(R.id.tvtNameCountry, 3);
        sViewsWithIds.put(R.id.imgSelect, 4);
    }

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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
