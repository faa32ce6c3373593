package app.files;

/**
 * Read-only view of one file: its name, path, size and modification time.
 */
public interface GalraVelItem {
    public long getDateModified();

    public String getName();

    public String getPath();

    public long getSize();
}
