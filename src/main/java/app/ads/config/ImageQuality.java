/*
 * Two image quality levels, max and medium, each paired with a lowercase label that getLabel
 * returns for the Labeled interface.
 */
package app.ads.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageQuality implements Labeled {
    MAX("max"),
    MEDIUM("medium");

    // all entries of this enum
    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());
    private final String label;

    ImageQuality(final String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
