/*
 * Copies selected documents by reusing CopyAudioTask with a different destination.
 */
package task;

import android.app.Activity;

import com.trustedapp.photo.video.recovery.R;

import java.util.List;

import app.copy.CopyAudioTask;
import listeners.ScanListener;

/** Copies the selected documents into the documents restore folder (see CopyAudioTask). */
public class DocumentScanTask extends CopyAudioTask {
    public DocumentScanTask(Activity activity, List<?> items, ScanListener listener) {
        // The string resource names the destination folder. ScanVideoTask and tasks.ScanTask
        // differ from this class only in that id.
        super(activity, items, listener, R.string.restore_folder_path_document);
    }
}
