/*
 * Adds no behaviour to CopyAudioTask.
 */
package task;

import android.app.Activity;

import java.util.List;

import app.copy.CopyAudioTask;
import listeners.ScanListener;

/** The audio screen's name for CopyAudioTask. */
public class RecoverAudioTask extends CopyAudioTask {
    public RecoverAudioTask(Activity activity, List<?> items, ScanListener listener) {
        // Uses the three-argument constructor, so the destination is the one CopyAudioTask picks
        // by itself.
        super(activity, items, listener);
    }
}
