/*
 * Reuses StorageScanViewModelKey.KEY, so both keys name the same class and always change together.
 */
package filescan;

/**
 * Key of the same view model in the activity's set of allowed view-model keys.
 */
public final class ScanResultViewModelKey {
    public static final String KEY = StorageScanViewModelKey.KEY;

    private ScanResultViewModelKey() {}
}
