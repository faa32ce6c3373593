/*
 * Adds format and duration strings to RecoveryFile; both are stored as passed and are never
 * checked or derived.
 */
package model;

/** A video found by the scan or listed from the restore folder; format is the extension. */
public class FileItem extends RecoveryFile {
    private final String format;
    private final String duration;

    public FileItem(String path, long lastModified, long size, String format, String duration) {
        super(path, lastModified, size);
        this.format = format;
        this.duration = duration;
    }

    public String getFormat() { return format; }

    public String getDuration() { return duration; }
}
