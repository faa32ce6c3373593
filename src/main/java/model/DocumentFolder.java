/*
 * An AlbumItem fixed to DocumentItem files, with no state or behaviour of its own.
 */
package model;

import java.util.ArrayList;

/** The album of the document scan, under the name the folder adapter uses. */
public class DocumentFolder extends AlbumItem<DocumentItem> {
    public DocumentFolder(String path, ArrayList<DocumentItem> files) {
        super(path, files);
    }
}
