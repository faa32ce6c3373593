/*
 * Declares the member-injection method for a CleanUpActivity's fields, called with the activity
 * instance.
 */
package injection;

import com.welrozo.melbenex.ui.fragment.clearcache.CleanUpActivity;

/**
 * Implemented by the activity component; Hilt_CleanUpActivity casts its component to this type.
 */
public interface CleanUpInjector {
    void injectActivity(CleanUpActivity activity);
}
