/*
 * Holds final, non-null references to a file list screen's RecyclerView and its title and
 * total-count labels, passed in once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding class for the file list screen layout.
 */
public abstract class FileListBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView fileList;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView totalFileText;

  protected FileListBaseBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView fileList, TextView titleText, TextView totalFileText) {
    // localFieldCount sizes the base class's table of observed fields; FileListBinding passes 0.
    super(bindingComponent, root, localFieldCount);
    this.fileList = fileList;
    this.titleText = titleText;
    this.totalFileText = totalFileText;
  }
}
