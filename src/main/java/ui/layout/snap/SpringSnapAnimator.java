/*
 * Snap animator driven by the y_2 spring given at construction. animate unboxes the velocity
 * arguments and calls animateFloats, which builds a new value from v.l_2.c with 0 and the
 * threshold. It passes that value, the raw velocity and the spring to
 * SnapAnimations.animateToTarget. A suspension marker is returned unchanged, and anything else is
 * cast to SnapState.
 */
package ui.layout.snap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import v.y_2;

import x.c0_2;

/**
 * Spring snap animation
 */
final class SpringSnapAnimator implements SnapAnimator {
    private final y_2 spring;

    public SpringSnapAnimator(y_2 spring) {
        this.spring = spring;
    }

    @Override
    public Object animate(c0_2 scrollState, Object initialVelocity, Object snapVelocityThreshold, Function1 onAnimationStep, Continuation continuation) {
        return animateFloats(scrollState, ((Number)initialVelocity).floatValue(), ((Number)snapVelocityThreshold).floatValue(), onAnimationStep, continuation);
    }

    public Object animateFloats(c0_2 scrollState, float velocity, float snapVelocityThreshold, Function1 onAnimationStep, Continuation continuation) {
        v.k_2 animationSpec = v.l_2.c(0.0F, snapVelocityThreshold, 0L, 0L, false, 28, null);
        Object result = SnapAnimations.animateToTarget(scrollState, velocity, animationSpec, spring, onAnimationStep, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : (SnapState)result;
    }
}
