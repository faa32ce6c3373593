/*
 * A single-method callback, so a Kotlin or Java lambda can implement it.
 */
package app.listener;

/** Told the number of selected photos whenever the selection of the photo list changes. */
public interface SelectionListener {
    void onSelectionChanged(int count);
}
