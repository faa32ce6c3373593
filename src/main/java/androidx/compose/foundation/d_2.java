/*
 * Builds a marquee modifier and the repeating animation spec it uses. c() fills in the arguments
 * its bit mask marks as omitted, then b() appends a MarqueeModifierElement. a() and d() build a
 * repeatable spec from a tween whose length comes from distance and velocity.
 */
package androidx.compose.foundation;

import v.e0_2;
import v.g1_2;
import v.n1_2;

import w.b0_2;
import w.d0_2;

public abstract class d_2 {
    public static final androidx.compose.ui.d_2 b(androidx.compose.ui.d_2 modifier, int iterations, int animationMode, int repeatDelayMillis, int initialDelayMillis, d0_2 spacing, float velocity) {
        return modifier.h(new MarqueeModifierElement(iterations, animationMode, repeatDelayMillis, initialDelayMillis, spacing, velocity, null));
    }

    private static final v.i_2 d(int iterations, float distance, int initialDelayMillis, int delayMillis, float velocity, x2.d_2 density) {
        // Math.abs drops the sign of the converted velocity, so the duration worked out below
        // stays positive for either direction.
        n1_2 animationSpec = e(Math.abs(density.n1(velocity)), distance, delayMillis);
        // The offset passed on is initialDelayMillis minus delayMillis: an initial delay of 0 and
        // a delay of 1200 give -1200.
        long startOffset = g1_2.c((-delayMillis) + initialDelayMillis, 0, 2, null);
        // Integer.MAX_VALUE iterations selects v.j_2.e; any other count goes to the counted
        // v.j_2.h with that number.
        if (iterations == Integer.MAX_VALUE) {
            return v.j_2.e(animationSpec, null, startOffset, 2, null);
        }
        return v.j_2.h(iterations, animationSpec, null, startOffset, 4, null);
    }

    public static final v.i_2 a(int iterations, float distance, int initialDelayMillis, int delayMillis, float velocity, x2.d_2 density) {
        return d(iterations, distance, initialDelayMillis, delayMillis, velocity, density);
    }

    private static final n1_2 e(float velocityPx, float distance, int delayMillis) {
        // Dividing the velocity by 1000 gives a per-millisecond rate: distance 300 at velocity 150
        // gives 300 / 0.15 = 2000 ms, and Math.ceil rounds a fractional result such as 1999.2 up
        // to 2000.
        float durationMillis = distance / (velocityPx / 1000.0f);
        return v.j_2.k((int) ((float) Math.ceil(durationMillis)), delayMillis, e0_2.d());
    }

    public static androidx.compose.ui.d_2 c(androidx.compose.ui.d_2 modifier, int iterations, int animationMode, int repeatDelayMillis, int initialDelayMillis, d0_2 spacing, float velocity, int mask, Object marker) {
        if ((mask & 1) != 0) {
            iterations = b0_2.a.a();
        }
        int mode = (mask & 2) != 0 ? o_2.b.a() : animationMode;
        int delay = (mask & 4) != 0 ? b0_2.a.b() : repeatDelayMillis;
        // When bit 8 marks the initial delay as omitted, it equals the repeat delay if the mode
        // matches o_2.b.a(), and is 0 for any other mode.
        int initialDelay = (mask & 8) != 0 ? (o_2.f(mode, o_2.b.a())) ? delay : 0 : initialDelayMillis;
        return b(modifier, iterations, mode, delay, initialDelay, (mask & 16) != 0 ? b0_2.a.c() : spacing, (mask & 32) != 0 ? b0_2.a.d() : velocity);
    }
}
