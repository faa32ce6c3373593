/*
 * Subclass of i_2 that keeps the x_2 passed in and returns it from b().
 */
package androidx.compose.animation;

import u.x_2;

final class j_2 extends i_2 {

    private final x_2 d;

    public j_2(x_2 spec) {
        super(null);
        this.d = spec;
    }

    @Override
    public x_2 b() {
        return this.d;
    }
}
