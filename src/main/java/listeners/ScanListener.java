/*
 * Three callbacks that report a copy task's start, the progress of each copied file, and
 * completion.
 */
package listeners;

/** Progress of a copy task: start, one call per copied file (count, source path, percent, total), end. */
public interface ScanListener {
    void onStart();

    void onProgress(int count, String path, double percent, int total);

    void onComplete();
}
