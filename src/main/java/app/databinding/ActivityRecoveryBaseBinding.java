/*
 * Abstract holder for the views of a screen layout: a back button, a sort bar, a RecyclerView, an
 * empty-state panel with its texts, an ad FrameLayout and two nested bindings (AdShimmerBinding
 * and SimpleTextBaseBinding). It has no inflate or binding logic of its own. A subclass must
 * supply every reference through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRecoveryBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AdShimmerBinding includedToolbar;
    public final ImageButton btnBack;
    public final ConstraintLayout clRoot;
    public final FrameLayout flAdContainer;
    public final SimpleTextBaseBinding includedScanResult;
    public final LinearLayout llSortBy;
    public final ConstraintLayout clLayout;
    public final RecyclerView rvRecovered;
    public final ConstraintLayout clEmpty;
    public final TextView txtEmpty;
    public final TextView txtRecoverTitle;
    public final TextView txtRecoverSize;

    /**
     * Stores each argument unchanged in its final field. The nested bindings are kept as binding
     * objects, so their views are reached through them, for example through includedScanResult's
     * own fields. A null argument leaves that field null.
     */
    protected ActivityRecoveryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AdShimmerBinding includedToolbar
            , ImageButton btnBack
            , ConstraintLayout clRoot
            , FrameLayout flAdContainer
            , SimpleTextBaseBinding includedScanResult
            , LinearLayout llSortBy
            , ConstraintLayout clLayout
            , RecyclerView rvRecovered
            , ConstraintLayout clEmpty
            , TextView txtEmpty
            , TextView txtRecoverTitle
            , TextView txtRecoverSize
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedToolbar = includedToolbar;
        this.btnBack = btnBack;
        this.clRoot = clRoot;
        this.flAdContainer = flAdContainer;
        this.includedScanResult = includedScanResult;
        this.llSortBy = llSortBy;
        this.clLayout = clLayout;
        this.rvRecovered = rvRecovered;
        this.clEmpty = clEmpty;
        this.txtEmpty = txtEmpty;
        this.txtRecoverTitle = txtRecoverTitle;
        this.txtRecoverSize = txtRecoverSize;
    }

}
