/*
 * Picks the main-axis part of packed values. extractMainOffset and getMainPosition keep the low 32
 * bits for Vertical and the high 32 bits otherwise, so 0x0000000A00000014 gives 20 or 10.
 * getMainSize picks n_2.l or n_2.k on the same rule.
 */
package ui.layout.snap;

import e0.r_2;

import x.x_2;

import x2.n_2;

/**
 * 获取方向的主要偏移量
 */
public abstract class OrientationUtils {
    public static final int extractMainOffset(r_2 $this$mainOffset) {
        return (int)($this$mainOffset.getOrientation() == x_2.Vertical ? $this$mainOffset.a() & 4294967295L : $this$mainOffset.a() >> 32);
    }

    public static final int getMainSize(e0.j_2 $this$mainSize, x_2 orientation) {
        return orientation == x_2.Vertical ? n_2.l($this$mainSize.n()) : n_2.k($this$mainSize.n());
    }

    public static final int getMainPosition(e0.j_2 $this$mainPosition, x_2 orientation) {
        return (int)(orientation == x_2.Vertical ? $this$mainPosition.e() & 4294967295L : $this$mainPosition.e() >> 32);
    }
}
