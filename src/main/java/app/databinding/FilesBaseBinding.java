/*
 * Holds the views of a file list screen as final public fields set once by the constructor, plus a
 * nested FileListBindingBase for an included toolbar layout. A subclass supplies the views after
 * mapping its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilesBaseBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final ConstraintLayout container;
    public final RecyclerView fileList;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final RelativeLayout emptyLayout;
    public final LinearLayout sortLayout;
    /**
     * Holds a nested binding for an included layout, not a view.
     */
    public final FileListBindingBase toolbarInclude;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The parameter order differs from the field order. A subclass must pass values in parameter
     * order: for example, toolbarInclude is fifth and fileList is eighth.
     */
    protected FilesBaseBinding(Object _bindingComponent, View root, int localFieldCount
            , AppCompatButton actionButton
            , ConstraintLayout container
            , FrameLayout frameLayout
            , ImageView imageView
            , FileListBindingBase toolbarInclude
            , RelativeLayout emptyLayout
            , LinearLayout sortLayout
            , RecyclerView fileList
            , Toolbar toolbar
            , TextView titleText
            , TextView subtitleText
    ) {
        // localFieldCount is the number of observable fields the subclass will track, and
        // ViewDataBinding sizes its listeners from it.
        super(_bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.toolbarInclude = toolbarInclude;
        this.emptyLayout = emptyLayout;
        this.sortLayout = sortLayout;
        this.fileList = fileList;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
