/*
 * Gives subclasses a single nullable LinearLayout field, fixed at construction, alongside the
 * variable count passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBaseBinding extends ViewDataBinding {

    @Nullable
    public final LinearLayout container;

    protected LinearContainerBaseBinding(Object component, View root, int variableCount, @Nullable LinearLayout container) {
        super(component, root, variableCount);
        this.container = container;
    }
}
