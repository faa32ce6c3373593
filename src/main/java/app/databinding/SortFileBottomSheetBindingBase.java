/*
 * Abstract data-binding base for the layout_bottom_sheet_sort_file layout. It keeps final
 * references to six ImageView icons, six TextView labels and a top View, and offers static inflate
 * factories. SortFileBottomSheetBinding maps the views and calls the protected constructor;
 * callers use inflate and then read the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

public abstract class SortFileBottomSheetBindingBase extends ViewDataBinding {

    /**
     * Icons and labels pair by name prefix; for example, atoZIcon belongs with atoZText.
     */
    @NonNull
    public final ImageView atoZIcon;

    @NonNull
    public final ImageView latestIcon;

    @NonNull
    public final ImageView maxToMinIcon;

    @NonNull
    public final ImageView minToMaxIcon;

    @NonNull
    public final ImageView newestIcon;

    @NonNull
    public final ImageView ztoAIcon;

    @NonNull
    public final TextView atoZText;

    @NonNull
    public final TextView latestText;

    @NonNull
    public final TextView maxToMinText;

    @NonNull
    public final TextView minToMaxText;

    @NonNull
    public final TextView newestText;

    @NonNull
    public final TextView ztoAText;

    @NonNull
    public final View viewLineTop;

    /**
     * Six ImageView and six TextView parameters come in two same-typed groups, so swapping two
     * within a group, such as newestIcon and latestIcon, compiles but attaches each icon to the
     * wrong option.
     */
    protected SortFileBottomSheetBindingBase(Object _bindingComponent, View _root,
                                             int _localFieldCount,
                                             ImageView atoZIcon,
                                             ImageView latestIcon,
                                             ImageView maxToMinIcon,
                                             ImageView minToMaxIcon,
                                             ImageView newestIcon,
                                             ImageView ztoAIcon,
                                             TextView atoZText,
                                             TextView latestText,
                                             TextView maxToMinText,
                                             TextView minToMaxText,
                                             TextView newestText,
                                             TextView ztoAText,
                                             View viewLineTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atoZIcon = atoZIcon;
        this.latestIcon = latestIcon;
        this.maxToMinIcon = maxToMinIcon;
        this.minToMaxIcon = minToMaxIcon;
        this.newestIcon = newestIcon;
        this.ztoAIcon = ztoAIcon;
        this.atoZText = atoZText;
        this.latestText = latestText;
        this.maxToMinText = maxToMinText;
        this.minToMaxText = minToMaxText;
        this.newestText = newestText;
        this.ztoAText = ztoAText;
        this.viewLineTop = viewLineTop;
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root itself. The
     * cast assumes the binding registered for this layout extends this class, otherwise it throws
     * ClassCastException.
     */
    @NonNull
    public static SortFileBottomSheetBindingBase inflateWithComponent(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (SortFileBottomSheetBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.layout_bottom_sheet_sort_file,
                null, false, bindingComponent);
    }

    /**
     * Delegates with a null binding component.
     */
    @NonNull
    public static SortFileBottomSheetBindingBase inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }
}
