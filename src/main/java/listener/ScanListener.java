package listener;

/** The document screen's name for listeners.ScanListener. */
public interface ScanListener extends listeners.ScanListener {
}
