/*
 * Holds one delegate node. m2 detaches the current delegate with j2 before storing and attaching
 * the replacement with g2.
 */
package androidx.compose.foundation;

final class n_2 extends c2.m_2 {
    private c2.j_2 r;

    public n_2(c2.j_2 delegate) {
        this.r = delegate;
        g2(delegate);
    }

    public final void m2(c2.j_2 delegate) {
        j2(this.r);
        this.r = delegate;
        g2(delegate);
    }
}
