package cleaner;

import com.welrozo.melbenex.ui.activity.cleaner.CleanerActivity;

/**
 * Implemented by the activity component; Hilt_CleanerActivity casts its component to this type.
 */
public interface CleanerInjector {
    void injectCleanerActivity(CleanerActivity activity);
}
