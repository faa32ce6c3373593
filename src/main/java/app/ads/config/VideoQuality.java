/*
 * Two video quality levels, max and medium, with the same labels as ImageQuality, each returned by
 * getLabel for Labeled.
 */
package app.ads.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoQuality implements Labeled {
    MAX("max"),
    MEDIUM("medium");

    // all entries of this enum
    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());
    private final String label;

    VideoQuality(final String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
