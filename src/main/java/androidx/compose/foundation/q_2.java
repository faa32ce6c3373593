/*
 * Builds a scrollable container modifier. b() applies the mask default, setting bringIntoViewSpec
 * to null when bit 256 is set. a() then applies w.l_2.a with the orientation and appends a
 * ScrollingContainerElement that gets every argument except the modifier.
 */
package androidx.compose.foundation;

import w.k0_2;

import x.i0_2;
import x.x_2;

public abstract class q_2 {
    public static androidx.compose.ui.d_2 b(androidx.compose.ui.d_2 modifier, i0_2 state, x_2 orientation, boolean enabled, boolean reverseScrolling, x.p_2 flingBehavior, z.k_2 interactionSource, boolean useLocalOverscroll, k0_2 overscrollEffect, x.d_2 bringIntoViewSpec, int mask, Object marker) {
        if ((mask & 256) != 0) {
            bringIntoViewSpec = null;
        }
        return a(modifier, state, orientation, enabled, reverseScrolling, flingBehavior, interactionSource, useLocalOverscroll, overscrollEffect, bringIntoViewSpec);
    }

    public static final androidx.compose.ui.d_2 a(androidx.compose.ui.d_2 modifier, i0_2 state, x_2 orientation, boolean enabled, boolean reverseScrolling, x.p_2 flingBehavior, z.k_2 interactionSource, boolean useLocalOverscroll, k0_2 overscrollEffect, x.d_2 bringIntoViewSpec) {
        // The element takes bringIntoViewSpec before useLocalOverscroll and overscrollEffect, an
        // order that differs from this method's parameter list.
        return w.l_2.a(modifier, orientation).h(new ScrollingContainerElement(state, orientation, enabled, reverseScrolling, flingBehavior, interactionSource, bringIntoViewSpec, useLocalOverscroll, overscrollEffect));
    }
}
