/*
 * Pairs a folder path with its files; the name is derived from the path on each call.
 */
package model;

import java.io.File;
import java.util.ArrayList;

/** One folder found by the scan (its absolute path) and the files of the scanned type in it. */
public class AlbumItem<T> {
    private final String path;
    private final ArrayList<T> files;

    public AlbumItem(String path, ArrayList<T> files) {
        this.path = path;
        this.files = files;
    }

    public String getPath() { return path; }

    /**
     * File.getName keeps the last path segment, for example "/sdcard/DCIM/Camera" gives "Camera".
     */
    public String getName() { return new File(path).getName(); }

    public ArrayList<T> getFiles() { return files; }
}
