/*
 * Base data-binding class for a layout whose one declared view is a TextView, exposed as the
 * public text field. The static inflate helpers inflate the RateLayoutIds.item_options layout and
 * cast the generic binding to this type, and subclasses such as ItemOptionsBinding supply the view
 * through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.RateLayoutIds;

public abstract class AbstractTextBinding extends ViewDataBinding {

    public final TextView text;

    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView text
    ) {
        super(bindingComponent, root, localFieldCount);

        this.text = text;
    }

    public static AbstractTextBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AbstractTextBinding)ViewDataBinding.inflateInternal(inflater, RateLayoutIds.item_options
            , root, attachToRoot, bindingComponent);
    }

    public static AbstractTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component's return value is not used; inflation goes on with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

}
