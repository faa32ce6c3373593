package cleaner;

/**
 * Map key of app.cleaner.CleanerViewModel in the view-model provider map; LazyClassKeyMap matches
 * it against the requested class's name.
 */
public final class CleanerViewModelKey {
    public static final String KEY = "app.cleaner.CleanerViewModel";

    private CleanerViewModelKey() {}
}
