package audio;

import model.RecoveryFile;

/** An audio file found by the scan or listed from the restore folder. */
public class AudioFile extends RecoveryFile {
    public AudioFile(String path, long lastModified, long size) {
        super(path, lastModified, size);
    }
}
