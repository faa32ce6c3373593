/*
 * Declares the views of a file-type screen that a subclass fills in: a toolbar with a back image
 * and title, a container of image, video, audio and document rows, a separator, and an ad frame
 * with an included shimmer binding. Every reference is final and assigned once in the constructor,
 * so the subclass must find each view before calling it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FileTypeBinding extends androidx.databinding.ViewDataBinding {
    public final NativeAdsShimmerBinding includedAds;
    public final ConstraintLayout clToolbar;
    public final FrameLayout flAdContainer;
    public final ImageView imgBack;
    public final LinearLayout llAudio;
    public final LinearLayout llDocument;
    public final LinearLayout llImage;
    public final LinearLayout llType;
    public final LinearLayout llVideo;
    public final TextView txtTitle;
    public final View vSeparate;
    
    /**
     * The arguments after the first three are the found views in field order, and includedAds is a
     * nested binding rather than a view.
     */
    protected FileTypeBinding(final Object o, final View view, final int n, final NativeAdsShimmerBinding includedAds, final ConstraintLayout clToolbar, final FrameLayout flAdContainer, final ImageView imgBack, final LinearLayout llAudio, final LinearLayout llDocument, final LinearLayout llImage, final LinearLayout llType, final LinearLayout llVideo, final TextView txtTitle, final View vSeparate) {
        super(o, view, n);
        this.includedAds = includedAds;
        this.clToolbar = clToolbar;
        this.flAdContainer = flAdContainer;
        this.imgBack = imgBack;
        this.llAudio = llAudio;
        this.llDocument = llDocument;
        this.llImage = llImage;
        this.llType = llType;
        this.llVideo = llVideo;
        this.txtTitle = txtTitle;
        this.vSeparate = vSeparate;
    }
}
