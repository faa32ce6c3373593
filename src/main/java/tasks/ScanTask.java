/*
 * Copies selected photos through CopyAudioTask. Despite the shared name, it is unrelated to
 * scanner.ScanTask, which scans storage.
 */
package tasks;

import android.app.Activity;

import com.trustedapp.photo.video.recovery.R;

import java.util.List;

import app.copy.CopyAudioTask;
import listeners.ScanListener;

/** Copies the selected photos into the photos restore folder (see CopyAudioTask). */
public class ScanTask extends CopyAudioTask {
    public ScanTask(Activity activity, List<?> items, ScanListener listener) {
        // The photo folder resource sets where the copies go.
        super(activity, items, listener, R.string.restore_folder_path_photo);
    }
}
