/*
 * Enumerates three ad fill modes, each carrying a lowercase string label returned through the
 * Labeled interface; LOOKUP holds all entries as Kotlin EnumEntries.
 */
package app.ads.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdFillMode implements Labeled {
    ONLY_META("only_meta"),
    FULL_META("full_meta"),
    FULL_ADMOB("full_admob");

    // all entries of this enum
    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());

    private final String label;

    AdFillMode(final String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
