/*
 * Abstract data-binding base that keeps final references to the views of a screen layout. These
 * are a ComposeView, several LinearLayout and ConstraintLayout rows, an ImageView, four divider
 * Views and a title TextView. It has no inflation or binding logic of its own: a concrete subclass
 * resolves the views and passes them to the protected constructor, and code using the binding
 * reads the public fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeScreenBindingBase extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final ConstraintLayout sixthRow;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout seventhRow;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final LinearLayout eighthRow;

    @NonNull
    public final ConstraintLayout ninthRow;

    @NonNull
    public final TextView titleText;

    /**
     * Each of the sixteen view parameters is assigned to the field of the same name. Several share
     * a type: firstRow to fifthRow and eighthRow are LinearLayout, and the four dividers are plain
     * View. A subclass that passes two of them in swapped order still compiles but binds, for
     * example, secondDivider to the firstDivider field.
     */
    protected HomeScreenBindingBase(Object _bindingComponent, View _root,
                                    int _localFieldCount,
                                    ComposeView composeView,
                                    LinearLayout firstRow,
                                    LinearLayout secondRow,
                                    LinearLayout thirdRow,
                                    LinearLayout fourthRow,
                                    LinearLayout fifthRow,
                                    ConstraintLayout sixthRow,
                                    ImageView iconView,
                                    ConstraintLayout seventhRow,
                                    View firstDivider,
                                    View secondDivider,
                                    View thirdDivider,
                                    View fourthDivider,
                                    LinearLayout eighthRow,
                                    ConstraintLayout ninthRow,
                                    TextView titleText) {
        // ViewDataBinding receives the component, the root and the number of observable slots
        // before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.iconView = iconView;
        this.seventhRow = seventhRow;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.titleText = titleText;
    }
}
