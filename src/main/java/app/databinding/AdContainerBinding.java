/*
 * Holds the views of an ad container: a frame for the ad content, a label and three plain views,
 * each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class AdContainerBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout flContainer;
    public final TextView txtAdLabel;
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;
    
    /**
     * The first three arguments go unchanged to ViewDataBinding, and a subclass must find every
     * view before calling it.
     */
    protected AdContainerBinding(final Object o, final View view, final int n, final FrameLayout flContainer, final TextView txtAdLabel, final View viewOne, final View viewTwo, final View viewThree) {
        super(o, view, n);
        this.flContainer = flContainer;
        this.txtAdLabel = txtAdLabel;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
    }
}
