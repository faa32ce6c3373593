/*
 * Holds a ConstraintLayout and four text views of a simple text layout as final public fields, set
 * once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBaseBinding extends ViewDataBinding {

    public final TextView countText;
    public final TextView detailText;
    public final TextView subtitleText;
    public final ConstraintLayout container;
    public final TextView titleText;

    /**
     * The order is count, subtitle, container, title, detail. It differs from the field order, so
     * subclasses must follow the parameters.
     */
    protected SimpleTextBaseBinding(Object _bindingComponent, View root, int localFieldCount
            , TextView countText
            , TextView subtitleText
            , ConstraintLayout container
            , TextView titleText
            , TextView detailText
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.titleText = titleText;
    }

}
