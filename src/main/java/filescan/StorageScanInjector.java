package filescan;

import com.welrozo.melbenex.ui.activity.protect_file.GalraVelActivity;

/**
 * Implemented by the activity component; Hilt_GalraVelActivity casts its component to this type.
 */
public interface StorageScanInjector {
    void injectGalraVelActivity(GalraVelActivity activity);
}
