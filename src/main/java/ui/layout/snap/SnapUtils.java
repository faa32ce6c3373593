/*
 * resolveFlingDirection reports stationary when the speed is below
 * SnapAnimations.minFlingVelocity() passed through the receiver's n1, and otherwise positive or
 * negative by sign. getMainOffset keeps the low 32 bits for Vertical and the high bits otherwise.
 */
package ui.layout.snap;

import d0.o_2;

import x.x_2;

/**
 * 根据给定的速度解析[FlingDirection]
 */
public abstract class SnapUtils {
    public static final int resolveFlingDirection(x2.d_2 $this$resolveFlingDirection, float velocity) {
        return Math.abs(velocity) < $this$resolveFlingDirection.n1(SnapAnimations.minFlingVelocity()) ? FlingDirection.Companion.getStationary() : (velocity > 0.0F ? FlingDirection.Companion.getPositive() : FlingDirection.Companion.getNegative());
    }

    /**
     * 获取方向的主要偏移量
     */
    public static final int getMainOffset(o_2 $this$mainOffset) {
        return (int)($this$mainOffset.getOrientation() == x_2.Vertical ? $this$mainOffset.a() & 4294967295L : $this$mainOffset.a() >> 32);
    }
}
