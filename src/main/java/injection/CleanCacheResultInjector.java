/*
 * Declares the member-injection method for a CleanCacheResultActivity's fields, called with the
 * activity instance.
 */
package injection;

import com.welrozo.melbenex.ui.fragment.clearcache.CleanCacheResultActivity;

/**
 * Implemented by the activity component; Hilt_CleanCacheResultActivity casts its component to this type.
 */
public interface CleanCacheResultInjector {
    void injectActivity(CleanCacheResultActivity activity);
}
