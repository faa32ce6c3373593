/*
 * Holds one file's fixed path, time and size plus a changeable selection flag. Every alias getter
 * reads the same field, and the name is computed from the path.
 */
package model;

import java.io.File;

/**
 * One file the recovery screens list: path, modification time, size and selection. The getters
 * come under each name the screens and adapters use (path/pathPhoto/pathDocument,
 * lastModified/dateModified/date, selected/checked).
 */
public class RecoveryFile {
    private final String path;
    private final long lastModified;
    private final long size;
    /**
     * The only mutable state. setSelected and setChecked both write it, so the selected and
     * checked views of selection never disagree.
     */
    private boolean selected;

    public RecoveryFile(String path, long lastModified, long size) {
        this.path = path;
        this.lastModified = lastModified;
        this.size = size;
    }

    public String getPath() { return path; }

    public String getPathPhoto() { return path; }

    public String getPathDocument() { return path; }

    /**
     * Takes the last path segment on each call, for example "/storage/DCIM/a.jpg" gives "a.jpg".
     */
    public String getName() { return new File(path).getName(); }

    public long getSize() { return size; }

    public long size() { return size; }

    public long getLastModified() { return lastModified; }

    public long getDateModified() { return lastModified; }

    public long getDate() { return lastModified; }

    public long date() { return lastModified; }

    public boolean isSelected() { return selected; }

    public boolean getSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }

    public boolean isChecked() { return selected; }

    public void setChecked(boolean checked) { this.selected = checked; }
}
