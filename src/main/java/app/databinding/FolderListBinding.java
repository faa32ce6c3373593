/*
 * Declares the folder-list screen's views: a loading progress bar, a RecyclerView of folders and a
 * root LinearLayout, each final and supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FolderListBinding extends androidx.databinding.ViewDataBinding {
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView rvFolders;
    public final LinearLayout llRoot;
    
    /**
     * The views arrive already found, and the first three arguments go unchanged to
     * ViewDataBinding.
     */
    protected FolderListBinding(final Object o, final View view, final int n, final ContentLoadingProgressBar progressBar, final RecyclerView rvFolders, final LinearLayout llRoot) {
        super(o, view, n);
        this.progressBar = progressBar;
        this.rvFolders = rvFolders;
        this.llRoot = llRoot;
    }
}
