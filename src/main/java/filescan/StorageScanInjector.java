/*
 * Declares the member-injection method that fills a ProtectFileActivity's fields from the activity
 * component.
 */
package filescan;

import com.welrozo.melbenex.ui.activity.protect_file.ProtectFileActivity;

/**
 * Implemented by the activity component; Hilt_ProtectFileActivity casts its component to this type.
 */
public interface StorageScanInjector {
    void injectProtectFileActivity(ProtectFileActivity activity);
}
