/*
 * A photo type over RecoveryFile that only passes path, time and size up to it.
 */
package app.model;

import model.RecoveryFile;

/** A photo found by the scan or listed from the restore folder. */
public class PhotoFileItem extends RecoveryFile {
    public PhotoFileItem(String path, long lastModified, long size) {
        super(path, lastModified, size);
    }
}
