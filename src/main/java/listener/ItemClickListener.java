/*
 * A single-method click callback carrying one int position; listeners.ItemClickListener extends
 * it.
 */
package listener;

/** Click on an album row or one of its previews; the position is the album's. */
public interface ItemClickListener {
    void onItemClick(int position);
}
