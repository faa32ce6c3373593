/*
 * Holds final, typed references to a layout's views, among them a ComposeView, a Toolbar and a
 * RecyclerView; a concrete subclass finds the views, and the constructor only stores them after
 * passing the root and local field count to ViewDataBinding. rootLayout is one of these
 * references, so a subclass reaches the root through it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScanFragmentBindingBase extends ViewDataBinding {
    public final ComposeView bannerCompose;
    public final LinearLayout btnRescan;
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final ImageView imgScannedType;
    public final RelativeLayout rlLayoutV1;
    public final RecyclerView rvFolder;
    public final Toolbar toolbar;
    public final TextView tvScanMSG;
    public final TextView txtFileType;
    public final TextView txtScannedType;
    public final TextView txtTotalFile;
    public final LinearLayout viewHeader;

    /**
     * Thirteen views arrive in alphabetical order of their field names, except that rootLayout
     * comes third; four TextView parameters sit together, so a swap among them compiles but binds
     * the wrong view.
     */
    protected ScanFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ComposeView bannerCompose, LinearLayout btnRescan, ConstraintLayout rootLayout, FrameLayout frameContainer, ImageView imgScannedType, RelativeLayout rlLayoutV1, RecyclerView rvFolder, Toolbar toolbar, TextView tvScanMSG, TextView txtFileType, TextView txtScannedType, TextView txtTotalFile, LinearLayout viewHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCompose = bannerCompose;
        this.btnRescan = btnRescan;
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.imgScannedType = imgScannedType;
        this.rlLayoutV1 = rlLayoutV1;
        this.rvFolder = rvFolder;
        this.toolbar = toolbar;
        this.tvScanMSG = tvScanMSG;
        this.txtFileType = txtFileType;
        this.txtScannedType = txtScannedType;
        this.txtTotalFile = txtTotalFile;
        this.viewHeader = viewHeader;
    }
}
