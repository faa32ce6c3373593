/*
 * Abstract base that holds the home drawer screen's views as public final fields: containers,
 * rows, buttons, labels, icons and a progress bar. A subclass such as HomeBinding finds the views
 * in the inflated layout and passes them to the protected constructor, which only stores them.
 * Callers then read the fields directly. Each field is assigned exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class MainDrawerBinding extends ViewDataBinding {

    public final FrameLayout adsContainer;

    public final LinearLayout audioLayout;

    public final TextView audioText;

    public final LinearLayout buyProButton;

    public final ProgressBar circularProgress;

    /**
     * In HomeBinding this frame hosts the included shimmer_native layout.
     */
    public final FrameLayout contentFrame;

    public final LinearLayout documentLayout;

    public final TextView documentText;

    /**
     * In HomeBinding this is the root view of the whole layout.
     */
    public final DrawerLayout drawerLayout;

    public final LinearLayout firstRow;

    public final TextView fileDocumentText;

    public final ImageView gameIcon;

    public final LinearLayout imageLayout;

    public final TextView imageText;

    public final TextView appNameText;

    public final LinearLayout newFunctionLayout;

    public final LinearLayout oldFunctionLayout;

    public final LinearLayout secondRow;

    public final TextView numberText;

    /**
     * In HomeBinding this frame hosts the included shimmer_native_home_new layout.
     */
    public final FrameLayout topFrame;

    public final LinearLayout videoLayout;

    public final TextView videoText;

    public final TextView restoredFileButton;

    public final ImageView menuIcon;

    /**
     * The parameter order differs from the field declaration order. A subclass must pass views in
     * exactly this order, as HomeBinding does with slot numbers that are out of sequence.
     */
    protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView restoredFileButton, LinearLayout buyProButton, DrawerLayout drawerLayout,
            FrameLayout contentFrame, FrameLayout adsContainer, FrameLayout topFrame,
            ImageView gameIcon, ImageView menuIcon, LinearLayout audioLayout,
            LinearLayout documentLayout, LinearLayout newFunctionLayout,
            LinearLayout oldFunctionLayout, LinearLayout imageLayout,
            LinearLayout videoLayout, ProgressBar circularProgress,
            LinearLayout firstRow, LinearLayout secondRow, TextView fileDocumentText,
            TextView appNameText, TextView audioText, TextView documentText,
            TextView imageText, TextView numberText, TextView videoText) {
        // HomeBinding passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.restoredFileButton = restoredFileButton;
        this.buyProButton = buyProButton;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.adsContainer = adsContainer;
        this.topFrame = topFrame;
        this.gameIcon = gameIcon;
        this.menuIcon = menuIcon;
        this.audioLayout = audioLayout;
        this.documentLayout = documentLayout;
        this.newFunctionLayout = newFunctionLayout;
        this.oldFunctionLayout = oldFunctionLayout;
        this.imageLayout = imageLayout;
        this.videoLayout = videoLayout;
        this.circularProgress = circularProgress;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.fileDocumentText = fileDocumentText;
        this.appNameText = appNameText;
        this.audioText = audioText;
        this.documentText = documentText;
        this.imageText = imageText;
        this.numberText = numberText;
        this.videoText = videoText;
    }

}
