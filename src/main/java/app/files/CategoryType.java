/*
 * Enumerates five file categories, each bundling a title string, a description string and an icon
 * drawable resource ID.
 */
package app.files;

import com.trustedapp.photo.video.recovery.R;

public enum CategoryType {

    LARGE(R.string.large_files, R.string.large_files_content, R.drawable.large_files_icon),
    TEMPORARY(R.string.temporary_files, R.string.temporary_files_content, R.drawable.temporary_files_icon),
    SCREENSHOT(R.string.screenshot, R.string.screenshot_content, R.drawable.screenshot_icon),
    TRASH(R.string.trash, R.string.trash_content, R.drawable.trash_icon),
    DOWNLOAD(R.string.download, R.string.download_content, R.drawable.download_icon);

    private final int titleRes;
    /**
     * No accessor is declared for descriptionRes, so only code inside this enum can read it.
     */
    private final int descriptionRes;
    private final int iconRes;

    public final int getIconRes() {
        return iconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    /**
     * Arguments are title, description, then icon, matching the order of each constant's three
     * resources.
     */
    private CategoryType(int titleRes, int descriptionRes, int iconRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
    }
}
