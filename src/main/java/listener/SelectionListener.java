/*
 * A single callback that receives the selected-file count after each change.
 */
package listener;

/** Told the number of selected files whenever the selection of a file list changes. */
public interface SelectionListener {
    void onSelectionCountChanged(int count);
}
