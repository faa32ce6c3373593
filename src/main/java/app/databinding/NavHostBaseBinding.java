/*
 * Holds the FragmentContainerView of a navigation host layout as a final public field, set once by
 * a subclass constructor such as NavHostBinding2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class NavHostBaseBinding extends ViewDataBinding {

    public final FragmentContainerView navHostMain;

    protected NavHostBaseBinding(Object _bindingComponent, View root, int localFieldCount
            , FragmentContainerView navHostMain
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.navHostMain = navHostMain;
    }
}
