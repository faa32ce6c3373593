/*
 * Holds the single string key naming the storage-scan view model. It must stay equal to that
 * class's fully qualified name, or the lookup finds no entry.
 */
package filescan;

/**
 * Map key of app.filescan.StorageScanViewModel in the view-model provider map; LazyClassKeyMap
 * matches it against the requested class's name.
 */
public final class StorageScanViewModelKey {
    public static final String KEY = "app.filescan.StorageScanViewModel";

    private StorageScanViewModelKey() {}
}
