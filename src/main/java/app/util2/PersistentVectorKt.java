/*
 * Bit helpers for indexing in 32-wide, five-bit chunks.
 */
package app.util2;

public abstract class PersistentVectorKt {
    public static final int indexAtShift(int index, int shift) {
        return (index >> shift) & 31;
    }

    public static final zm.c_2 emptyNode() {
        return j_2.c.a();
    }

    public static final int tailOffset(int size) {
        // Rounds size - 1 down to a multiple of 32: size 70 gives 64, and size 0 gives -32.
        return (size - 1) & -32;
    }
}
