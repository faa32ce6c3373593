/*
 * Abstract data-binding base that holds final, typed references to the views of the
 * activity_list_file layout and offers static factories that inflate that layout and return its
 * binding. A concrete subclass maps the inflated view tree and hands each view to the protected
 * constructor. That constructor forwards the root and local field count to ViewDataBinding and
 * then stores the references. Callers obtain the binding through inflate or inflateWithComponent
 * and read the public fields, which nothing here changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.trustedapp.photo.video.recovery.R;

public abstract class FileListBindingBase extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final ImageButton selectButton;

    @NonNull
    public final RelativeLayout bottomBarLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView fileRecyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final View divider;

    /**
     * The parameter order is the contract with the subclass: each argument must be the view mapped
     * for that slot, because the fields are final and assigned only here.
     */
    protected FileListBindingBase(Object _bindingComponent, View _root,
                                  int _localFieldCount,
                                  ComposeView composeView,
                                  ImageButton backButton,
                                  LinearLayout headerLayout,
                                  ImageButton moreButton,
                                  ImageButton selectButton,
                                  RelativeLayout bottomBarLayout,
                                  LinearLayout contentLayout,
                                  RecyclerView fileRecyclerView,
                                  TextView emptyText,
                                  View divider) {
        // ViewDataBinding records the root and reserves _localFieldCount observable slots before
        // the view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.moreButton = moreButton;
        this.selectButton = selectButton;
        this.bottomBarLayout = bottomBarLayout;
        this.contentLayout = contentLayout;
        this.fileRecyclerView = fileRecyclerView;
        this.emptyText = emptyText;
        this.divider = divider;
    }

    @NonNull
    public static FileListBindingBase inflateWithComponent(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (FileListBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_list_file,
                null, false, bindingComponent);
    }

    @NonNull
    public static FileListBindingBase inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }
}
