/*
 * Adds a HoverableElement for the given interaction source when enabled, and otherwise appends the
 * empty d_2.a_5 element, leaving the modifier chain unchanged.
 */
package androidx.compose.foundation;

public abstract class j_2 {
    public static androidx.compose.ui.d_2 b(androidx.compose.ui.d_2 modifier, z.k_2 interactionSource, boolean enabled, int mask, Object marker) {
        // Bit 2 of the mask marks enabled as omitted, so it defaults to true.
        if ((mask & 2) != 0) {
            enabled = true;
        }
        return a(modifier, interactionSource, enabled);
    }

    public static final androidx.compose.ui.d_2 a(androidx.compose.ui.d_2 modifier, z.k_2 interactionSource, boolean enabled) {
        return modifier.h(enabled ? new HoverableElement(interactionSource) : androidx.compose.ui.d_2.a_5);
    }
}
