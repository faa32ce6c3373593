/*
 * Holds the four views of a language or country row and inflates R.layout.item_language into a
 * binding. The public fields are set once by a subclass constructor, and CountryItemBinding is
 * such a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLanguageBinding extends ViewDataBinding {

    public final CircleImageView flagImg;
    public final ImageView imgSelect;
    public final TextView nameCountry;
    public final ConstraintLayout rootLayout;

    /**
     * The views are passed in the order rootLayout, flagImg, imgSelect, nameCountry. Subclasses
     * must keep this order.
     */
    protected ItemLanguageBinding(Object _bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , CircleImageView flagImg
            , ImageView imgSelect
            , TextView nameCountry
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.flagImg = flagImg;
        this.imgSelect = imgSelect;
        this.nameCountry = nameCountry;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The call goes to the overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is used as given; a null component binds with none.
     */
    public static ItemLanguageBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding. When attachToRoot is true the row is added
        // to root. When it is false, root only supplies layout parameters, and a null root means
        // the row's own layout_ attributes are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
    }
}
