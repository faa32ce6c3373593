package cleaner;

/**
 * Value bound with CleanerKey: true marks CleanerViewModel as a Hilt view model.
 */
public final class CleanerKeys {
    private CleanerKeys() {}

    public static boolean provide() {
        return true;
    }
}
