/*
 * Holds a static provider that always returns true; the class cannot be instantiated.
 */
package filescan;

/**
 * Value bound with ScanResultViewModelKey: true marks StorageScanViewModel as a Hilt view model.
 */
public final class FileScanKeys {
    private FileScanKeys() {}

    public static boolean provide() {
        return true;
    }
}
