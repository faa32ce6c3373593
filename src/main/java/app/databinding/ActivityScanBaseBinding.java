/*
 * Abstract holder for the views of the scan layout: a toolbar with a title and a back icon, and a
 * progress area. The progress area has a circular progress indicator, a progress image and a
 * Lottie animation view, along with status and folder texts, a cancel button and a FrameLayout.
 * Every field is final and is set only through the protected constructor. ActivityScanBinding
 * calls it after mapping the inflated tree and passes slot 0 as clRootLayout, so that field is the
 * layout's root.
 */
package app.databinding;

import android.view.View;

public abstract class ActivityScanBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button btnCancel;
    /**
     * Nothing in this class sets its progress; the class only keeps the reference.
     */
    public final antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator circularProgress;
    public final androidx.constraintlayout.widget.ConstraintLayout clRootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout clProgress;
    public final android.widget.FrameLayout frameScan;
    public final android.widget.ImageView imgBack;
    public final android.widget.ImageView imgProgress;
    public final com.airbnb.lottie.LottieAnimationView lavSearching;
    public final android.widget.LinearLayout layoutScan;
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    public final android.widget.TextView txtFolderScan;
    public final android.widget.TextView txtStatusScan;
    public final android.widget.TextView txtTitle;

    /**
     * Assigns arguments to fields in parameter order, with no checks. A null argument leaves that
     * field null, and the slot each view comes from is decided by the subclass.
     */
    protected ActivityScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnCancel
            , antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator circularProgress
            , androidx.constraintlayout.widget.ConstraintLayout clRootLayout
            , androidx.constraintlayout.widget.ConstraintLayout clProgress
            , android.widget.FrameLayout frameScan
            , android.widget.ImageView imgBack
            , android.widget.ImageView imgProgress
            , com.airbnb.lottie.LottieAnimationView lavSearching
            , android.widget.LinearLayout layoutScan
            , androidx.constraintlayout.widget.ConstraintLayout toolbar
            , android.widget.TextView txtFolderScan
            , android.widget.TextView txtStatusScan
            , android.widget.TextView txtTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.circularProgress = circularProgress;
        this.clRootLayout = clRootLayout;
        this.clProgress = clProgress;
        this.frameScan = frameScan;
        this.imgBack = imgBack;
        this.imgProgress = imgProgress;
        this.lavSearching = lavSearching;
        this.layoutScan = layoutScan;
        this.toolbar = toolbar;
        this.txtFolderScan = txtFolderScan;
        this.txtStatusScan = txtStatusScan;
        this.txtTitle = txtTitle;
    }

}
