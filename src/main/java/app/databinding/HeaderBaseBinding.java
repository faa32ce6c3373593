/*
 * Holds four header view references for subclasses: an icon and three text views. Each is set once
 * by the constructor and is never replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    @Nullable
    public final ImageView icon;

    @Nullable
    public final TextView titleText;

    @Nullable
    public final TextView subtitleText;

    @Nullable
    public final TextView detailText;

    /**
     * Passes the variable count up unchanged and stores each view as given; a null argument leaves
     * that field null for the object's lifetime, so readers must null-check.
     */
    protected HeaderBaseBinding(Object component, View root, int variableCount, @Nullable ImageView icon, @Nullable TextView titleText, @Nullable TextView subtitleText, @Nullable TextView detailText) {
        super(component, root, variableCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
