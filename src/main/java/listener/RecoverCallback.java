package listener;

/** The audio screen's name for listeners.ScanListener. */
public interface RecoverCallback extends listeners.ScanListener {
}
