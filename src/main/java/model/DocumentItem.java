/*
 * A RecoveryFile subtype with no extra fields, told apart only by its type.
 */
package model;

/** A document found by the scan or listed from the restore folder. */
public class DocumentItem extends RecoveryFile {
    public DocumentItem(String path, long lastModified, long size) {
        super(path, lastModified, size);
    }
}
