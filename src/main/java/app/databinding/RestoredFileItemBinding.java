/*
 * Holds the thirteen views of a restored file list item and inflates R.layout.item_restored_file
 * into a binding. The fields are final and set once by a subclass constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public abstract class RestoredFileItemBinding extends ViewDataBinding {

    public final CheckBox checkbox;
    public final ImageView playIcon;
    public final ImageView deleteIcon;
    public final ImageView imgStarred;
    public final ImageView shareIcon;
    public final CardView cardIcon;
    public final CardView thumbnailContainer;
    public final TextView date;
    public final FrameLayout playIconBackground;
    public final ImageView thumbnail;
    public final ConstraintLayout rootLayout;
    public final TextView size;
    public final TextView title;

    /**
     * The constructor's order differs from the field order. A subclass must pass checkbox first,
     * then rootLayout, the two CardViews, thumbnail, play background and icon, share, delete and
     * star icons, and finally title, size and date.
     */
    protected RestoredFileItemBinding(Object _bindingComponent, View root, int localFieldCount
            , CheckBox checkbox
            , ConstraintLayout rootLayout, CardView thumbnailContainer
            , CardView cardIcon
            , ImageView thumbnail
            , FrameLayout playIconBackground
            , ImageView playIcon
            , ImageView shareIcon
            , ImageView deleteIcon
            , ImageView imgStarred
            , TextView title
            , TextView size
            , TextView date
    ) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, root, localFieldCount);
        this.checkbox = checkbox;
        this.rootLayout = rootLayout;
        this.thumbnailContainer = thumbnailContainer;
        this.cardIcon = cardIcon;
        this.thumbnail = thumbnail;
        this.playIconBackground = playIconBackground;
        this.playIcon = playIcon;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.imgStarred = imgStarred;
        this.title = title;
        this.size = size;
        this.date = date;
    }


    public static RestoredFileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the component, so this overload always binds with no component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RestoredFileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object component) {
        // When attachToRoot is true the item is added to root. When it is false, root only
        // supplies layout parameters for the item's root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_restored_file, root, attachToRoot, component);
    }
}
