/*
 * Two font weights, bold and light, each paired with a lowercase label exposed through Labeled;
 * LOOKUP keeps every entry as Kotlin EnumEntries.
 */
package app.ads.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FontWeight implements Labeled {
    BOLD("bold"),
    LIGHT("light");

    // all entries of this enum
    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());
    private final String label;

    FontWeight(final String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

}
