/*
 * Snap animator that runs a decay using the v.i_2 spec given at construction. animate unboxes the
 * generic velocity arguments and calls animateFloats. animateFloats builds a new value from
 * v.l_2.c with 0 and the threshold and passes it to SnapAnimations.animateDecay. The coroutine
 * suspension marker is returned unchanged, and any other result is cast to SnapState.
 */
package ui.layout.snap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import x.c0_2;

/**
 * Decay 滑动动画器。
 */
final class DecaySnapAnimator implements SnapAnimator {
    private final v.i_2 decay;

    public DecaySnapAnimator(v.i_2 decay) {
        this.decay = decay;
    }

    @Override
    public Object animate(c0_2 scrollState, Object initialVelocity, Object snapVelocityThreshold, Function1 onAnimationStep, Continuation continuation) {
        return this.animateFloats(scrollState, ((Number)initialVelocity).floatValue(), ((Number)snapVelocityThreshold).floatValue(), onAnimationStep, continuation);
    }

    public Object animateFloats(c0_2 scrollState, float velocity, float snapVelocityThreshold, Function1 onAnimationStep, Continuation continuation) {
        v.k_2 animationState = v.l_2.c(0.0F, snapVelocityThreshold, 0L, 0L, false, 28, null);
        // The second argument takes the velocity's magnitude with the threshold's sign: velocity
        // -300 with threshold 5 gives 300, and threshold 0 gives 0.
        Object result = SnapAnimations.animateDecay(scrollState, Math.abs(velocity) * Math.signum(snapVelocityThreshold), velocity, animationState, this.decay, onAnimationStep, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
        ? result
        : (SnapState)result;
    }
}
