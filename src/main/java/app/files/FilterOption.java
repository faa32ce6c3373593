/*
 * Enumerates four media filters, VIDEO, PHOTO, AUDIO and FILES, each carrying the string resource
 * used as its title.
 */
package app.files;

import com.trustedapp.photo.video.recovery.R;

public enum FilterOption {

    VIDEO(R.string.videos),
    PHOTO(R.string.photos),
    AUDIO(R.string.audios),
    FILES(R.string.files);

    private final int titleRes;

    public final int getTitleRes() {
        return titleRes;
    }

    private FilterOption(int titleRes) {
        this.titleRes = titleRes;
    }
}
