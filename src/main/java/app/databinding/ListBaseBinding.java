/*
 * Holds the references a list screen needs for subclasses: a RecyclerView, two text views and a
 * divider. Each is set once at construction, and any of them may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    @Nullable
    public final RecyclerView recyclerView;

    @Nullable
    public final TextView titleText;

    @Nullable
    public final TextView subtitleText;

    @Nullable
    public final View dividerView;

    /**
     * Stores each view exactly as passed; titleText and subtitleText share a type, so a subclass
     * that swaps those two arguments would still compile.
     */
    protected ListBaseBinding(Object component, View root, int variableCount, @Nullable RecyclerView recyclerView, @Nullable TextView titleText, @Nullable TextView subtitleText, @Nullable View dividerView) {
        super(component, root, variableCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }
}
