/*
 * Abstract holder for two views of a list layout, a RecyclerView and a date TextView. Both are set
 * once through the protected constructor, and FileListItemBinding supplies them from its mapped
 * slots.
 */
package app.databinding;

import android.view.View;

public abstract class FileListBaseBinding2 extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvListFile;
    public final android.widget.TextView txtDate;

    protected FileListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvListFile
            , android.widget.TextView txtDate
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvListFile = rvListFile;
        this.txtDate = txtDate;
    }

}
