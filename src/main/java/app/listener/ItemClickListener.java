package app.listener;

/** The photo album adapters' name for listener.ItemClickListener. */
public interface ItemClickListener extends listener.ItemClickListener {
}
