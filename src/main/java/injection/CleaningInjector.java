/*
 * Declares the member-injection method for a CleaningActivity's fields, called with the activity
 * instance.
 */
package injection;

import com.welrozo.melbenex.ui.fragment.clearcache.CleaningActivity;

/**
 * Implemented by the activity component; Hilt_CleaningActivity casts its component to this type.
 */
public interface CleaningInjector {
    void injectActivity(CleaningActivity activity);
}
