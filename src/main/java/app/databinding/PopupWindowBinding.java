/*
 * Holds the four views of the sort popup and inflates R.layout.layout_popup_window into a binding.
 * The fields are set once by a subclass constructor, and SortPopupBinding is such a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public abstract class PopupWindowBinding extends ViewDataBinding {

    public final ImageView imgSortDateType;
    public final ImageView imgSortSizeType;
    public final LinearLayout llSortBySize;
    public final LinearLayout llSortByTime;

    /**
     * The order is date icon, size icon, size row, time row, and subclasses must pass views in
     * this order.
     */
    protected PopupWindowBinding(Object _bindingComponent, View root, int localFieldCount
            , ImageView imgSortDateType
            , ImageView imgSortSizeType
            , LinearLayout llSortBySize
            , LinearLayout llSortByTime
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.imgSortDateType = imgSortDateType;
        this.imgSortSizeType = imgSortSizeType;
        this.llSortBySize = llSortBySize;
        this.llSortByTime = llSortByTime;
    }

    public static PopupWindowBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the component, so the layout is inflated with no binding component.
        return inflate(inflater, null);
    }

    public static PopupWindowBinding inflate(LayoutInflater inflater
            , Object component) {
        // No parent is given and attachToRoot is false, so the popup view stays detached and its
        // root's layout_ attributes are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_popup_window, null, false, component);
    }
}
