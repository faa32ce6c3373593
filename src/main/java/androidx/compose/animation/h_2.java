/*
 * Subclass of g_2 that keeps the x_2 passed in and returns it from b().
 */
package androidx.compose.animation;

import u.x_2;

final class h_2 extends g_2 {

    private final x_2 c;

    public h_2(x_2 spec) {
        super(null);
        this.c = spec;
    }

    @Override
    public x_2 b() {
        return this.c;
    }
}
