/*
 * Works out where a snapping list should settle. createSnapOffset returns an anonymous
 * SnapOffsetProvider bound to one c0_2 state. Its getSnapOffset finds the nearest snap distance on
 * each side among visible items, zeroes sides using the state's d() and c() flags and the scroll
 * direction, lets the caller's function pick one, and maps infinite results to 0. Its
 * getFlingOffset turns an estimated fling distance into a whole-item offset. chooseSnapTarget
 * separately picks forward or backward from fling direction, position and layout direction.
 */
package ui.layout.snap;

import g0.a0_2;
import g0.c0_2;
import g0.o_2;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

import x.x_2;

import x2.t_2;

public abstract class SnapCalculator {
    public static final SnapOffsetProvider createSnapOffset(c0_2 $this$createSnapOffset, a0_2 snapSpec, Function3 offsetFunction) {
        return (SnapOffsetProvider)(new SnapOffsetProvider() {
            public final g0.n_2 getLayoutInfo() {
                return $this$createSnapOffset.C();
            }

            @Override
            public float getSnapOffset(float velocity) {
                Pair snapBounds = this.computeSnapBounds(this.getLayoutInfo().k(), velocity);
                float lowerBound = ((Number)snapBounds.component1()).floatValue();
                float upperBound = ((Number)snapBounds.component2()).floatValue();
                Object offsetValue = offsetFunction.invoke(velocity, lowerBound, upperBound);
                float finalOffset = ((Number)offsetValue).floatValue();
                // The caller's function must return one of the two bounds or 0; any other value
                // makes this code pass a0.a_2.c a message naming the allowed values.
                boolean isValidOffset = finalOffset == lowerBound || finalOffset == upperBound || finalOffset == 0.0F;
                if (!isValidOffset) {
                    String message = "Final Snapping Offset Should Be one of " + lowerBound + ", " + upperBound + " or 0.0";
                    a0.a_2.c(message);
                }

                // An infinite offset, left when no visible item produced a bound, becomes 0.
                float result = this.isFiniteValue(finalOffset) ? finalOffset : 0.0F;
                return result;
            }

            @Override
            public float getFlingOffset(float velocity, float estimatedPosition) {
                // Space per item is I() plus K(); when that is zero, the method returns 0 before
                // the division below.
                int itemSpace = $this$createSnapOffset.I() + $this$createSnapOffset.K();
                if (itemSpace == 0) {
                    return 0.0F;
                } else {
                    int offset = $this$createSnapOffset.y() + (velocity < 0.0F ? 1 : 0);
                    int lastIndex = RangesKt.coerceIn((int)(estimatedPosition / itemSpace) + offset, 0, $this$createSnapOffset.H());
                    int finalIndex = RangesKt.coerceIn(snapSpec.a(offset, lastIndex, velocity, $this$createSnapOffset.I(), $this$createSnapOffset.K()), 0, $this$createSnapOffset.H());
                    // Example with item space 100, y() = 3, velocity 500, estimatedPosition 450
                    // and H() of at least 7: lastIndex is 4+3 = 7. If snapSpec.a also returns 7,
                    // the distance is 400-100 = 300, and 300 is returned. Results below zero clamp
                    // to 0.
                    int targetDistance = Math.abs((finalIndex - offset) * itemSpace) - itemSpace;
                    int snapOffset = RangesKt.coerceAtLeast(targetDistance, 0);
                    return snapOffset == 0 ? snapOffset : Math.signum(velocity) * snapOffset;
                }
            }

            // For each visible item, takes its signed distance to its snap position. It keeps the
            // largest non-positive distance as lower and the smallest non-negative one as upper,
            // so an item at exactly 0 counts for both; distances -120, -30, 40 and 200 give -30
            // and 40.
            private final Pair computeSnapBounds(ItemPositionResolver $this$compute, float velocity) {
                List visibleItems = this.getLayoutInfo().h();
                c0_2 state = $this$createSnapOffset;
                int index = 0;
                float maxLower = Float.NEGATIVE_INFINITY;
                float minUpper = Float.POSITIVE_INFINITY;

                for(int count = visibleItems.size(); index < count; ++index) {
                    g0.f_2 it = (g0.f_2)visibleItems.get(index);
                    float absPosition = SnapPositions.distanceToSnapPosition(o_2.a(this.getLayoutInfo()), this.getLayoutInfo().d(), this.getLayoutInfo().b(), this.getLayoutInfo().g(), it.a(), it.getIndex(), $this$compute, state.H());
                    maxLower = absPosition <= 0.0F && absPosition > maxLower ? absPosition : maxLower;
                    minUpper = absPosition >= 0.0F && absPosition < minUpper ? absPosition : minUpper;
                }

                // A side that found nothing borrows the other side's bound, so only-positive
                // distances make both equal to upper, and only-negative ones make both equal to
                // lower. With no visible items, both stay positive infinity.
                float lower = maxLower == Float.NEGATIVE_INFINITY ? minUpper : maxLower;
                float upper = minUpper == Float.POSITIVE_INFINITY ? lower : minUpper;
                // When d() is false, a forward snap zeroes both bounds and any other snap zeroes
                // only upper.
                if (!$this$createSnapOffset.d()) {
                    if (SnapCalculator.shouldSnapForward($this$createSnapOffset, velocity)) {
                        lower = 0.0F;
                        upper = 0.0F;
                    } else {
                        upper = 0.0F;
                    }
                }

                float resultLower;
                // When c() is false, lower becomes 0, and upper is also zeroed unless snapping
                // forward.
                if (!$this$createSnapOffset.c()) {
                    resultLower = 0.0F;
                    if (!SnapCalculator.shouldSnapForward($this$createSnapOffset, velocity)) {
                        upper = 0.0F;
                    }
                } else {
                    resultLower = lower;
                }

                return TuplesKt.to(resultLower, upper);
            }

            public final boolean isFiniteValue(float $this$isFinite) {
                return $this$isFinite != Float.POSITIVE_INFINITY && $this$isFinite != Float.NEGATIVE_INFINITY;
            }
        });
    }

    public static final float chooseSnapTarget(c0_2 $this$chooseSnapTarget, t_2 layoutDirection, float sizePx, float velocity, float forward, float backward) {
        boolean shouldSnapForward = isForwardScroll($this$chooseSnapTarget, velocity);
        // horizontal layouts that are not left-to-right flip the direction
        if ($this$chooseSnapTarget.C().getOrientation() != x_2.Vertical && layoutDirection != t_2.Ltr) {
            shouldSnapForward = !shouldSnapForward;
        }
        int itemsCount = $this$chooseSnapTarget.C().g();
        // position is the U()-derived scroll position divided by the item count g(), or 0 with no
        // items. positionFloor is its fractional part: 7.25 gives 0.25, and -1.5 gives -0.5
        // because the int cast truncates toward zero.
        float position = itemsCount == 0 ? 0.0F : getCurrentPosition($this$chooseSnapTarget) / (float)itemsCount;
        float positionFloor = position - (float)((int)position);
        int direction = SnapUtils.resolveFlingDirection($this$chooseSnapTarget.x(), velocity);
        float target;
        if (FlingDirection.isSame(direction, FlingDirection.Companion.getStationary())) {
            // Stationary case: if the fraction exceeds sizePx, forward is chosen only when not
            // scrolling forward. Otherwise, if the position is at least N() in magnitude, forward
            // is chosen only when scrolling forward. Otherwise the smaller offset wins, so forward
            // 30 and backward -80 give 30.
            target = (Math.abs(positionFloor) > sizePx ? !shouldSnapForward : (Math.abs(position) >= Math.abs($this$chooseSnapTarget.N()) ? shouldSnapForward : Math.abs(forward) < Math.abs(backward))) ? forward : backward;
        } else if (FlingDirection.isSame(direction, FlingDirection.Companion.getPositive())) {
            target = backward;
        } else if (FlingDirection.isSame(direction, FlingDirection.Companion.getNegative())) {
            target = forward;
        } else {
            target = 0.0F;
        }

        return target;
    }

    private static final float getCurrentPosition(c0_2 $this$currentPosition) {
        // U() holds two floats as raw bits in one long; the high 32 bits are read for Horizontal
        // and the low 32 bits otherwise.
        return $this$currentPosition.C().getOrientation() == x_2.Horizontal ? Float.intBitsToFloat((int)($this$currentPosition.U() >> 32)) : Float.intBitsToFloat((int)($this$currentPosition.U() & 4294967295L));
    }

    private static final boolean isForwardScroll(c0_2 $this$isForwardScroll, float velocity) {
        boolean outerDirection = $this$isForwardScroll.C().f();
        // When W() is true the negated velocity gives the sign, otherwise the current position
        // does. The scroll counts as forward when "positive" matches f(), so velocity -10 with W()
        // true gives +10, which is forward only if f() is true.
        float currentPosition = $this$isForwardScroll.W() ? -velocity : getCurrentPosition($this$isForwardScroll);
        boolean isPositive = currentPosition > 0.0F;
        return isPositive && outerDirection || !isPositive && !outerDirection;
    }

    public static final boolean shouldSnapForward(c0_2 $this$shouldSnapForward, float velocity) {
        return isForwardScroll($this$shouldSnapForward, velocity);
    }
}
