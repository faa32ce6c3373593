package cleaner;

/**
 * Key of the same view model in the activity's set of allowed view-model keys.
 */
public final class CleanerKey {
    public static final String KEY = CleanerViewModelKey.KEY;

    private CleanerKey() {}
}
