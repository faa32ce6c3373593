/*
 * Adds folder clicks to the position click, so implementers must handle both.
 */
package listeners;

/** The document folder adapter's listener: a row click and a click on a folder (with its name). */
public interface ItemClickListener extends listener.ItemClickListener {
    void onFolderClick(int position, String folderName);
}
