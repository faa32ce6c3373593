package app.copy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.trustedapp.photo.video.recovery.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

import listeners.ScanListener;

import app.ads4.MediaFileScanner;
import app.ads4.FileFormatUtils;

import model.RecoveryFile;

/**
 * Copies each selected file into its type's restore folder (audio here; the photo, video and
 * document tasks pass theirs) on a background thread and reports progress after every successful
 * copy. It calls onComplete only after two 2000 ms waits. The items are model.RecoveryFile; the
 * list is untyped because the screens pass the adapters' raw lists.
 */
public class CopyAudioTask extends AsyncTask<String, Integer, String> {
    private final String tag = getClass().getName();

    private Activity activity;
    private List<?> items;
    private final int folderRes;
    private ScanListener listener;
    /**
     * This field is static, so every instance of the task shares it. It holds the source path of
     * the most recent file and is read in onProgressUpdate.
     */
    public static String currentFilePath;
    int copiedCount = 0;

    public CopyAudioTask(Activity activity, List<?> items, ScanListener listener) {
        this(activity, items, listener, R.string.restore_folder_path_audio);
    }

    protected CopyAudioTask(Activity activity, List<?> items, ScanListener listener, int folderRes) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.folderRes = folderRes;
    }

    @Override
    protected String doInBackground(String... strings) {
        for (int i = 0; i < items.size(); i++) {
            final File source = new File(((RecoveryFile) items.get(i)).getPath());
            currentFilePath = source.getAbsolutePath();
            final File pictureFolder = new File(FileFormatUtils.toFullPath(activity.getString(folderRes)));
            // The destination keeps only the source's file name. Two sources with the same name in
            // different folders map to the same destination, and the later copy replaces the
            // earlier one.
            final String path = FileFormatUtils.toFullPath(activity.getString(folderRes)) + File.separator + getFileName(((RecoveryFile) items.get(i)).getPath());
            final File destination = new File(path);
            try {
                // The folder is created only when the destination file is missing. An existing
                // file implies the folder already exists.
                if (!destination.exists()) {
                    pictureFolder.mkdirs();
                }
                copyFile(source, destination);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(destination);
                intent.setData(contentUri);
                activity.sendBroadcast(intent);
                new MediaFileScanner(activity, destination);
                // The count is the loop position, not the number of successes. If file 2 fails and
                // file 3 succeeds, the count becomes 3.
                copiedCount = i + 1;
                publishProgress(copiedCount);
            } catch (IOException e) {
                // A failed file is only logged, and the loop moves on to the next file.
                e.printStackTrace();
            }
        }
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If there is no "/", lastIndexOf returns -1, so the whole string is returned.
     */
    public String getFileName(final String file) {
        int index = file.lastIndexOf("/");
        return file.substring(index + 1);
    }

    /**
     * The whole source is copied in one transferTo call from position 0. FileOutputStream creates
     * the destination or truncates an existing one.
     */
    public void copyFile(File source, File destination) throws IOException {
        FileChannel inChannel = new FileInputStream(source).getChannel();
        FileChannel outChannel = new FileOutputStream(destination).getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inChannel.close();
        if (outChannel != null)
            outChannel.close();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The listener may be null. Start and completion notices are then skipped.
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        finishWithDelay();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // values[0] is the copied count; the percentage is worked out from it here, since a
        // field set by the copy loop may already hold a later file's value. The cast truncates
        // it: 3 of 8 files gives 37.5, which becomes 37.
        double progress = (int) (((double) values[0] / items.size()) * 100);
        if (listener != null) {
            listener.onProgress(values[0], currentFilePath, progress, items.size());
        }
    }

    private void notifyComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * onPostExecute runs on the main thread, so the 2000 ms wait is posted rather than slept, and
     * the screen keeps drawing meanwhile.
     */
    private void finishWithDelay() {
        final int finishDelayMs = 2000;
        new Handler(Looper.getMainLooper()).postDelayed(this::notifyComplete, finishDelayMs);
    }
}
