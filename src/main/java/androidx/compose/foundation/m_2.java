/*
 * Implements h1.g_2 by handing every draw scope passed to C() to the stored z_2.
 */
package androidx.compose.foundation;

import w.z_2;

final class m_2 implements h1.g_2 {

    private final z_2 b;

    public m_2(z_2 drawer) {
        this.b = drawer;
    }

    @Override
    public void C(m1.c_2 drawScope) {
        this.b.a(drawScope);
    }
}
