/*
 * Holds twelve view references for subclasses, including a list, its container, several image
 * buttons, texts and a footer. Each is fixed by one constructor call and annotated nullable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainBaseBinding extends ViewDataBinding {

    /**
     * Every view field here is final and nullable, so a reference never changes after construction
     * and must be null-checked before use.
     */
    @Nullable
    public final View emptyView;

    @Nullable
    public final ImageView icon;

    @Nullable
    public final ConstraintLayout container;

    @Nullable
    public final ImageView closeButton;

    @Nullable
    public final ImageView actionButton;

    @Nullable
    public final ImageView shareButton;

    @Nullable
    public final LinearLayout listContainer;

    @Nullable
    public final RecyclerView recyclerView;

    @Nullable
    public final TextView titleText;

    @Nullable
    public final TextView subtitleText;

    @Nullable
    public final View dividerView;

    @Nullable
    public final LinearLayout footerLayout;

    /**
     * Stores the views in parameter order, so subclasses must match it exactly. Several positions
     * share a type: icon, closeButton, actionButton and shareButton are all ImageView, so a swap
     * there compiles without error.
     */
    protected MainBaseBinding(Object component, View root, int variableCount, @Nullable View emptyView, @Nullable ImageView icon, @Nullable ConstraintLayout container, @Nullable ImageView closeButton, @Nullable ImageView actionButton, @Nullable ImageView shareButton, @Nullable LinearLayout listContainer, @Nullable RecyclerView recyclerView, @Nullable TextView titleText, @Nullable TextView subtitleText, @Nullable View dividerView, @Nullable LinearLayout footerLayout) {
        super(component, root, variableCount);
        this.emptyView = emptyView;
        this.icon = icon;
        this.container = container;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.shareButton = shareButton;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
    }
}
